/*
 * Tracks the app's activities as weak references in creation order, plus a count of started
 * activities; lifecycle callbacks that the app forwards here feed both. Lookups walk the list from
 * the newest end to find the top activity still in use, and fall back to the application context
 * held by ResourceUtils. The first created activity also initializes ResourceUtils if it was not
 * set yet.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the activity stack (fed by the app's ActivityLifecycleCallbacks).
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    /**
     * Weak references keep this list from holding a destroyed activity in memory. Cleared entries
     * are skipped on reads and removed on destroy.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private int startedCount;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ResourceUtils.getContext();
    }

    /** The top living activity, or null. */
    public Activity getCurrentActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a != null && !a.isFinishing()) return a;
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /** The top activity, else the application context. */
    public Context getCurrentContext() {
        Activity a = getCurrentActivity();
        return a != null ? a : getContext();
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (ResourceUtils.getContext() == null) ResourceUtils.init(activity.getApplicationContext());
        synchronized (activities) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    public void onActivityStopped(Activity activity) {
        // Guarded so that an unmatched stop cannot drive the count below zero.
        if (startedCount > 0) startedCount--;
    }

    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            // Walks backwards so that removing an entry does not shift the ones still to visit;
            // cleared references are removed too.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a == null || a == activity) activities.remove(i);
            }
        }
    }
}
