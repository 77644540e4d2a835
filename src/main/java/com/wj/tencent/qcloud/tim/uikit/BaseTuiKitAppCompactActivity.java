package com.wj.tencent.qcloud.tim.uikit;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat kit's screens.
 */
public class BaseTuiKitAppCompactActivity extends AppCompatActivity {
}
