/*
 * Type 19 event with no payload; its arrival is the whole signal.
 */
package event;

/**
 * Type 19: the user signed in.
 */
public class LoginSuccessEvent extends BaseEvent {

    public LoginSuccessEvent() {
        super(19);
    }
}
