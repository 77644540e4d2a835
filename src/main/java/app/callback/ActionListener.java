/*
 * A pair of hooks that report when some action begins and when it finishes.
 */
package app.callback;

public interface ActionListener {

    void onStart();

    void onFinish();

}
