/*
 * Declares the callback a loading dialog uses to report that the user cancelled work.
 */
package tasks;

/**
 * Cancelling of running work from a loading dialog.
 */
public class Cancellation {

    /** Told that the user cancelled; mayInterrupt as in Future.cancel. */
    public interface CancelCallback {
        void cancel(boolean mayInterrupt);
    }
}
