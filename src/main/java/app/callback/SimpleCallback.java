/*
 * A callback with no arguments and no result, used to signal that something happened.
 */
package app.callback;

public interface SimpleCallback {

    public void callback();

}
