/*
 * Bridges AndroidX lifecycle events to a BannerLifecycleObserver. Once this object is added as an
 * observer to a Lifecycle, the annotated methods run on ON_START, ON_STOP and ON_DESTROY, log the
 * event name and forward the call. Each forwarded call passes the owner that was stored at
 * construction, so the observer always sees that owner.
 */
package com.velleria.base.ui.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import util.Logger;

public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    public final LifecycleOwner lifecycleOwner;
    public final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
        this.lifecycleOwner = owner;
        this.observer = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.log("onDestroy");
        observer.onDestroy(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.log("onStart");
        observer.onStart(lifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.log("onStop");
        observer.onStop(lifecycleOwner);
    }
}
