/*
 * Registration happens in onPostCreate and is undone in onDestroy, both guarded by isRegistered,
 * while the IM check runs on every onResume. Subclasses change behaviour through needsIMLogin and
 * by overriding onCustomMessageEvent.
 */
package com.velleria.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.UserSession;
import event.BaseEvent;
import z9.ImInitializer;

/**
 * Base of the app's screens: subscribes the screen to EventBus for its whole life, so that
 * {@link #onCustomMessageEvent} receives every BaseEvent posted while it exists, and signs a
 * signed-in user in to IM when a screen that needs it comes up.
 */
public class BaseAppCompactActivity extends AppCompatActivity {

    /** Posts delayed work of the screen on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The guard avoids EventBus's error on a second registration; register also needs at least
        // one @Subscribe method in the class, which onCustomMessageEvent supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** A signed-in user without IM gets the IM sign-in here, on any screen that needs it. */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a screen returning with its IM login dropped starts the
        // sign-in again; screens not needing IM, or no signed-in user, skip it.
        if (needsIMLogin() && UserSession.getInstance().isLoggedIn()
                && V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ImInitializer.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded for a screen destroyed before onPostCreate registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Receives posted events on the main thread; screens override it to react by type code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomMessageEvent(BaseEvent event) {
    }

    /** Whether the screen needs the IM sign-in; screens reachable before login answer false. */
    public boolean needsIMLogin() {
        return true;
    }

    /** Whether the screen follows the IM connection state. */
    public boolean needConnectEvent() {
        // false here; screens override it to opt in.
        return false;
    }
}
