/*
 * Moves every progress step onto the main thread so subclasses can touch views there.
 */
package com.velleria.base.http.body;

import android.os.Handler;
import android.os.Looper;

/** Upload progress delivered on the main thread. */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    /**
     * Built on the main looper, so the class can be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(final long bytesWritten, final long contentLength, final boolean done) {
        // Each step becomes its own posted task, run in posting order; no step is dropped or
        // merged.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIResponseProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
