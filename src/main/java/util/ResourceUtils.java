/*
 * Stores one application context in a static field and reads colors, drawables and strings through
 * it. init is package-private; setDebug calls it, and AppContext calls it as a fallback when the
 * first activity is created.
 */
package util;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds the application context (set at start by App.onCreate) and reads resources through it.
 */
public class ResourceUtils {

    private static Context appContext;
    private static boolean debug;

    public static void setDebug(Context context, boolean isDebug) {
        init(context);
        debug = isDebug;
    }

    static void init(Context context) {
        // The application context is preferred so that no activity is held for the app's lifetime.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Application getApplication() {
        // The cast assumes the stored context is the Application. These getters need init to have
        // run first.
        return (Application) appContext;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(appContext, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(appContext, drawableRes);
    }

    public static String getString(int stringRes) {
        return appContext.getString(stringRes);
    }
}
