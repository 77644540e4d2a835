/*
 * A single hook with no arguments, called to run a task when triggered.
 */
package app.callback;

public interface TaskCallback {

    void execute();

}
