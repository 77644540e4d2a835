package stream;

/**
 * A handle on a remote stream that a room subscribes to (CoreService.subscribeStream).
 */
public interface StreamHandle {
}
