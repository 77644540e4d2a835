/*
 * Shows a cancelable loading dialog in a fullscreen loading style, with a spinning image and an
 * optional message. Cancelling it cancels the AsyncTask assigned through the public task field and
 * notifies the optional cancel callback.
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

public class SimpleLoadingDialog extends Dialog {

    public AsyncTask task = null;
    public Cancellation.CancelCallback cancelCallback = null;
    public View imageView = null;

    public void setCancelCallback(Cancellation.CancelCallback callback) {
        this.cancelCallback = callback;
    }

    /**
     * Unlike the flipping dialog, this sets no default text; the message comes only from the
     * resource or text constructors or the setters.
     */
    public SimpleLoadingDialog(Context context) {
        super(context, R.style.Loading_Fullscreen);

        setCancelable(true);
        setContentView(R.layout.wj_loading_diloag);

        imageView = findViewById(R.id.imageview);
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (task != null) {
                    task.cancel(true);
                }
                if (cancelCallback != null) {
                    cancelCallback.cancel(true);
                }
            }
        });
    }

    public SimpleLoadingDialog(Context context, int resId) {
        this(context);
        ((TextView) findViewById(R.id.textview)).setText(resId);
    }

    /**
     * Hides the message view; setMessage and setMessageResId change only the text, so the view
     * stays hidden.
     */
    public void hideMessage() {
        findViewById(R.id.textview).setVisibility(View.GONE);
    }

    public void setMessageResId(int resId) {
        ((TextView) findViewById(R.id.textview)).setText(resId);
    }
    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.textview)).setText(message);
    }

    /**
     * This runs the text constructor first, so empty text is already hidden before the callback is
     * attached.
     */
    public SimpleLoadingDialog(Context context, CharSequence msg, Cancellation.CancelCallback callback) {
        this(context, msg);
        setCancelCallback(callback);
    }

    /**
     * Null or empty text hides the message view; any other text is shown.
     */
    public SimpleLoadingDialog(Context context, CharSequence text) {
        this(context);

        TextView tv = (TextView) findViewById(R.id.textview);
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
            // Clears the spin after the window closes; any Exception is caught, so dismiss does
            // not propagate it.
            imageView.clearAnimation();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        try {
            super.show();

            // Rotates the image around its centre from 0 to 359 degrees, one turn every 600 ms at
            // constant speed, repeating until dismiss clears it.
            RotateAnimation ra = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setInterpolator(new LinearInterpolator());
            ra.setDuration(600);
            ra.setRepeatCount(Animation.INFINITE);

            imageView.startAnimation(ra);
        } catch (Exception e) {

        }
    }
}
