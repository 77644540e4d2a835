/*
 * Wraps ARouter's static setup. init starts the router on the application, and the two-argument
 * form first turns on logging and debug mode when debug is true. getInstance returns ARouter's own
 * router, which is used to build navigation paths.
 */
package f0;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: start-up, debug switches and the router used to build paths.
 */
public class AppInitializer {

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static void init(Application application, boolean debug) {
        if (debug) {
            enableLog();
            enableDebug();
        }
        init(application);
    }

    public static void enableLog() {
        ARouter.openLog();
    }

    public static void enableDebug() {
        ARouter.openDebug();
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
