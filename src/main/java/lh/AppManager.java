/*
 * Eagerly created singleton that forwards the top-activity query to AppContext and keeps no state
 * of its own.
 */
package lh;

import android.app.Activity;

import util.AppContext;

/**
 * The activity on top, from the app's activity stack ({@link AppContext}).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return AppContext.getInstance().getCurrentActivity();
    }
}
