/*
 * Runs the single test method LaunchSession.run through JUnit as a console program. An optional
 * first argument is passed on in the launch.uri system property. Every failure's trace goes to
 * stderr, and the JUnit result becomes the process exit code: 0 on success, 1 otherwise.
 */
package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (its host here): `mvn -q test-compile exec:java` (see README).
 * An optional argument is a deep link (e.g. wujiansay://com.velleria.im/my/mySet) handed to MainActivity, which
 * routes links only for a signed-in user: the start is a new user, so it opens nothing.
 */
public class Launcher {
    public static void main(String[] args) {
        // A value given on the command line is kept; pre-instrumented jars are turned off only
        // when none was set.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) {
            System.setProperty("launch.uri", args[0]);
        }
        Result r = new JUnitCore().run(Request.method(LaunchSession.class, "run"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon main thread behind: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
