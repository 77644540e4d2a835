/*
 * Shows a cancelable loading dialog with a message and an image that spins continuously while the
 * dialog is visible. Every constructor chains into the context-only one, which sets the layout and
 * the default text; later steps replace that text or hide it. Cancelling the dialog cancels the
 * attached AsyncTask and notifies the optional cancel callback.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.we4.whisper.ui.dialog.R;

import tasks.Cancellation;

public class FlippingLoadingDialog extends Dialog {

    public AsyncTask task = null;
    public Cancellation.CancelCallback cancelCallback = null;
    public View imageView = null;

    @Deprecated
    public void setTask(AsyncTask task) {
        this.task = task;
    }

    public void setCancelCallback(Cancellation.CancelCallback callback) {
        this.cancelCallback = callback;
    }

    /**
     * Every other constructor runs this one first, so the press string stays the message unless a
     * later step replaces or hides it.
     */
    public FlippingLoadingDialog(Context context) {
        super(context, R.style.AppTheme_Light_CustomDialog_Blue);

        setCancelable(true);
        setContentView(R.layout.common_flipping_loading_diloag);

        ((TextView) findViewById(R.id.textview)).setText(R.string.press);
        imageView = findViewById(R.id.imageview);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // AsyncTask.cancel(true) also allows the thread of a running task to be
                // interrupted.
                if (task != null) {
                    task.cancel(true);
                }
                if (cancelCallback != null) {
                    cancelCallback.cancel(true);
                }
            }
        });
    }

    public FlippingLoadingDialog(Context context, int resId) {
        this(context);
        ((TextView) findViewById(R.id.textview)).setText(resId);
    }

    @Deprecated
    public FlippingLoadingDialog(Context context, CharSequence message, AsyncTask task) {
        // This delegates to the text constructor, so an empty message is hidden here as well.
        this(context, message);
        setTask(task);
    }

    public FlippingLoadingDialog(Context context, AsyncTask task) {
        this(context);
        setTask(task);
    }

    public void setMessageResId(int resId) {
        ((TextView) findViewById(R.id.textview)).setText(resId);
    }
    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.textview)).setText(message);
    }

    public FlippingLoadingDialog(Context context, CharSequence msg, Cancellation.CancelCallback callback) {
        this(context, msg);
        setCancelCallback(callback);
    }

    /**
     * A null or empty message hides the text view instead of showing a blank line.
     */
    public FlippingLoadingDialog(Context context, CharSequence text) {
        this(context);

        TextView tv = ((TextView) findViewById(R.id.textview));
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // Stops the spin after the window closes; any Exception is caught, so dismiss does not
            // propagate it.
            imageView.clearAnimation();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        try {
            super.show();

            // One turn from 0 to 359 degrees around the view's centre every 600 ms, at constant
            // speed, repeating until dismiss clears it.
            RotateAnimation ra = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setInterpolator(new LinearInterpolator());
            ra.setDuration(600);
            ra.setRepeatCount(Animation.INFINITE);

            imageView.startAnimation(ra);
        } catch (Exception e) {

        }
    }
}
