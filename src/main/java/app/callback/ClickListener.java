/*
 * A single-method listener, called with no arguments when a click is handled.
 */
package app.callback;

public interface ClickListener {
    void onClick();
}
