/*
 * Each call to onResult delivers one result as a single string.
 */
package web;

/** Receives the data a web session has for its page (JsBridge getDiffData / testInvoked). */
public interface ResultListener {
    void onResult(String result);
}
