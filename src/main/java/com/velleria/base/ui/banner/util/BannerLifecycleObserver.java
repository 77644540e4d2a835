/*
 * Defines the callbacks for start, stop and destroy lifecycle events, each receiving the
 * LifecycleOwner the event came from.
 */
package com.velleria.base.ui.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
