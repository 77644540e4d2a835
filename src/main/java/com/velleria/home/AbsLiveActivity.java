/*
 * Extends the base screen with three hooks that subclasses fill: onLayoutReady after creation,
 * onPermissionsGranted once recording audio is allowed, and onKeyboardHeightChanged on each
 * keyboard change. The keyboard listener and the confirm dialog are owned here and released in
 * onDestroy, while the network receiver and the loading dialog are switched on and off by explicit
 * calls from the subclass. Confirm dialogs replace each other, so at most one is held.
 */
package com.velleria.home;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dc.NetworkUtils;
import toast.ToastUtils;

/**
 * Base of the voice room screens: the microphone permission before a room starts, the status-bar
 * offset of the room's top bar, keyboard height changes for the message bar, and the room's one
 * confirm dialog.
 */
public abstract class AbsLiveActivity extends BaseAppCompactActivity {

    /**
     * Ties the permission answer back to this class; onRequestPermissionsResult ignores any other
     * code.
     */
    public static final int REQUEST_CODE_RECORD_AUDIO = 0x0A1;

    /**
     * Height of the status bar that the room draws under; subclasses add it to the top bar's margin.
     */
    public int displayType;
    /**
     * The confirm dialog shown last by showConfirmDialog.
     */
    public Dialog mConfirmDialog;
    public boolean mKeyboardVisible;
    public ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Framework dimension looked up by name; a device without it gives an offset of 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        displayType = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posted to the decor view so onLayoutReady runs on a later main-thread turn, after the
        // content is set up; it is skipped if the screen is finishing by then.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onLayoutReady();
                }
            }
        });
    }

    /**
     * Starts the room once the microphone may be used; asks for it first when it may not.
     */
    public void checkPermissionsThenStart() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Already granted: the room starts at once, without a round trip through
            // onRequestPermissionsResult.
            onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_RECORD_AUDIO) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a refusal: the user
        // is told the microphone is needed and the screen closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted();
        } else {
            ToastUtils.show("需要麦克风权限才能进入房间");
            finish();
        }
    }

    /**
     * Reports the soft keyboard's height to onKeyboardHeightChanged whenever it opens, closes or
     * changes height.
     */
    public void addKeyboardListener() {
        final View root = getWindow().getDecorView();
        // A second call does nothing, so the listener is never registered twice.
        if (mKeyboardListener != null) {
            return;
        }
        mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 matches no real height, so the first layout always reports once.
            int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // The window part hidden below the visible frame: on a 2000 px root a frame ending
                // at 1200 gives 800, above 400, so a keyboard; a 120 px navigation bar stays below
                // and reports 0.
                int height = root.getRootView().getHeight() - r.bottom;
                // Less than a fifth of the screen is the navigation bar, not a keyboard.
                boolean visible = height > root.getRootView().getHeight() / 5;
                if (!visible) {
                    height = 0;
                }
                // Only changes are reported, since global layout fires on every layout pass.
                if (height != lastHeight) {
                    lastHeight = height;
                    mKeyboardVisible = visible;
                    onKeyboardHeightChanged(visible, height);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    /**
     * Shows a two-button dialog; the left button runs leftAction, the right one rightAction, and
     * either closes it. Returns the dialog shown.
     */
    public Dialog showConfirmDialog(String title, String content, String leftText, String rightText,
                                    final Runnable leftAction, final Runnable rightAction) {
        // Any confirm dialog still showing is closed first, so the field holds only the new one.
        dismissDialog();
        mConfirmDialog = createDialog(title, content, leftText, rightText, leftAction, rightAction);
        mConfirmDialog.show();
        return mConfirmDialog;
    }

    /**
     * Builds without showing or storing, so a subclass can override it and showConfirmDialog still
     * manages the result. Not cancelable: back and outside taps leave it open, only the buttons
     * close it; a null action just closes it.
     */
    public Dialog createDialog(String title, String content, String leftText, String rightText,
                               final Runnable leftAction, final Runnable rightAction) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton(leftText, (d, w) -> {
                    if (leftAction != null) {
                        leftAction.run();
                    }
                })
                .setPositiveButton(rightText, (d, w) -> {
                    if (rightAction != null) {
                        rightAction.run();
                    }
                })
                .create();
    }

    /**
     * The room's waiting indicator while a request runs.
     */
    public android.app.ProgressDialog mLoadingDialog;

    public void setLoading(boolean loading) {
        if (loading) {
            // Created on first use and reused after; the user cannot cancel it, so
            // setLoading(false) or hideLoading must close it.
            if (mLoadingDialog == null) {
                mLoadingDialog = new android.app.ProgressDialog(this);
                mLoadingDialog.setCancelable(false);
            }
            mLoadingDialog.show();
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void dismissDialog() {
        // The field is cleared even when the dialog is no longer showing.
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the decor view's observer stops calling into a
        // destroyed screen.
        if (mKeyboardListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
            mKeyboardListener = null;
        }
        dismissDialog();
        super.onDestroy();
    }

    public BroadcastReceiver mNetworkReceiver;

    /**
     * While the room is in front, tells the user when the network connection is lost.
     */
    public void registerNetworkReceiver() {
        // A second register is skipped; each register must be paired with
        // unregisterNetworkReceiver, which onDestroy does not call.
        if (mNetworkReceiver != null) {
            return;
        }
        mNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every connectivity broadcast runs the check; only a lost connection shows the
                // notice.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show("网络连接已断开，请检查网络");
                }
            }
        };
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkReceiver() {
        // The null check and reset make a second unregister, or one without a register, do nothing
        // instead of throwing.
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
    }

    /**
     * Called once the microphone permission is granted: the room joins its channel here.
     */
    public abstract void onPermissionsGranted();

    /**
     * Called once after the first layout of the screen.
     */
    public abstract void onLayoutReady();

    /**
     * On closing, visible is false and height 0; otherwise height is the keyboard's height in
     * pixels.
     */
    public abstract void onKeyboardHeightChanged(boolean visible, int height);
}
