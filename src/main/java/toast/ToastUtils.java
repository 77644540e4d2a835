/*
 * Shows toasts from any thread. Each call checks the application context and the text, then either
 * shows the toast at once on the main thread or posts the same toast to a main-looper Handler.
 * Every public form shows a short toast except showLong.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import util.ResourceUtils;

/**
 * Shows a toast from any thread with the application context; empty texts are skipped.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        final Context context = ResourceUtils.getContext();
        // With no context yet set, or with a null or empty text, the call is dropped silently.
        if (context == null || TextUtils.isEmpty(text)) return;
        // Posting to MAIN lets background threads that have no looper still show a toast on the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    public static void showShort(CharSequence text) { show(text); }

    public static void showLong(CharSequence text) { show(text, Toast.LENGTH_LONG); }

    public static void showToast(CharSequence text) { show(text); }

    public static void showMessage(CharSequence text) { show(text); }

    public static void showError(CharSequence text) { show(text); }

    public static void showNotice(CharSequence text) { show(text); }

    public static void showTip(CharSequence text) { show(text); }

    public static void showWarning(CharSequence text) { show(text); }
}
