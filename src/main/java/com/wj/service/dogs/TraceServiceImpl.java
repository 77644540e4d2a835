/*
 * A started service that nobody binds to. While it runs, it keeps a repeating main-thread task
 * that only logs. The static field running holds the live instance so the static stopService() can
 * stop it. The stopRequested flag makes any later start command stop the service at once.
 */
package com.wj.service.dogs;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import daemon.ServiceLauncher;
import util.Logger;

/**
 * Keep-alive work service started during a voice call. While running it wakes up every
 * ServiceLauncher.wakeUpInterval ms; stopService() ends it.
 */
public class TraceServiceImpl extends Service {
    public static final String TAG = "TraceServiceImpl";
    /**
     * Nothing in this class clears it, so after stopService() every later start stops immediately.
     */
    public static boolean stopRequested;
    public static TraceServiceImpl running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable wakeUp = new Runnable() {
        @Override
        public void run() {
            Logger.info(TAG, "wake up");
            // Reschedules itself, waiting at least 1000 ms: a wakeUpInterval of 0 or 500 gives
            // 1000, and 3000 gives 3000.
            handler.postDelayed(this, Math.max(ServiceLauncher.wakeUpInterval, 1000));
        }
    };

    public static void stopService() {
        stopRequested = true;
        if (running != null) {
            running.stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (stopRequested) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Only the first start of an instance schedules wakeUp, so repeated start commands do not
        // add more loops.
        if (running == null) {
            running = this;
            handler.postDelayed(wakeUp, Math.max(ServiceLauncher.wakeUpInterval, 1000));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the pending task stops the loop, which would otherwise outlive the service on
        // the main looper.
        handler.removeCallbacks(wakeUp);
        running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
