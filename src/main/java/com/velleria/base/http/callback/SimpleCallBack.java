/*
 * Gives CallBack's start and completion hooks empty bodies, so subclasses write only the remaining
 * callbacks.
 */
package com.velleria.base.http.callback;

/** A CallBack whose callers only need onSuccess and onError. */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
