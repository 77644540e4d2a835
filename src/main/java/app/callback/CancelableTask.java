/*
 * A contract for work that its holder can start and later cancel.
 */
package app.callback;

public interface CancelableTask {

    void start();

    void cancel();

}
