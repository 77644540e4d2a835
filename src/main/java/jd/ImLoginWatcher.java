/*
 * Queues callbacks until loggedIn is called. observe runs a callback at once when the IM SDK
 * already reports the logged-in status. Each callback runs on the thread that called observe or
 * loggedIn.
 */
package jd;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs callbacks once the user is logged in to IM: at once if that is already so, otherwise when
 * the login completes.
 */
public class ImLoginWatcher {

    public interface Callback {
        void onLogin();
    }

    private static final List<Callback> waiting = new ArrayList<>();

    public static void observe(Callback callback) {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            callback.onLogin();
        } else {
            synchronized (waiting) {
                waiting.add(callback);
            }
        }
    }

    /** Called when the IM login has completed. */
    public static void loggedIn() {
        List<Callback> run;
        synchronized (waiting) {
            // Copies and clears the queue under the lock, then runs the callbacks outside it. Each
            // queued callback therefore runs once, and one added while they run waits for the next
            // loggedIn.
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback c : run) {
            c.onLogin();
        }
    }
}
