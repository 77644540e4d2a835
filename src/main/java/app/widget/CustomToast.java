/*
 * Builds a centered toast that shows text in an inflated custom layout instead of the platform's
 * default toast view.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velleria.base.ui.R;

public class CustomToast extends Toast {
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;
    public static int TYPE_6 = 6;


    public CustomToast(Context context) {
        super(context);
    }


    /**
     * Returns a plain Toast rather than a CustomToast, with its duration set, the layout's
     * toast_text view filled with the text, and gravity centered at zero offset; the caller must
     * still call show().
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast mToast =new Toast(context);
        mToast.setDuration(duration);
        View view = LayoutInflater.from(context).inflate(R.layout.velleria_toast_layout, null, false);
        TextView tvText = view.findViewById(R.id.toast_text);
        tvText.setText(text);
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER,0,0);
        return mToast;
    }
}
