package com.wj.tencent.qcloud.tim.uikit;

import androidx.appcompat.app.AppCompatActivity;

import event.BaseEvent;

/**
 * Base of the chat kit's screens.
 */
public class BaseTuiKitAppCompactActivity extends AppCompatActivity {

    /** Screens override it to react to the app's events by type code. */
    public void onEvent(BaseEvent event) {
    }
}
