/*
 * Builds a dialog whose window fills the screen height and sits at a gravity the subclass chooses,
 * wrapping a subclass layout inside a shared shell layout. The constructor inflates both layouts,
 * puts the subclass view into the shell's content container, and calls initViews and then
 * bindViews before it sizes the window. A tap on that container dismisses the dialog only when
 * isCancelable returns true, and the same answer sets back-key and outside-touch cancelling.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.we4.whisper.ui.dialog.R;

import utils.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseFullscreenDialog extends Dialog {
    public Context context;
    public View contentView;

    /**
     * Source-retained marker annotation for the gravity values below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Anchor {}

    public static final int GRAVITY_BOTTOM = Gravity.BOTTOM;
    public static final int GRAVITY_TOP = Gravity.TOP;
    public static final int GRAVITY_CENTER = Gravity.CENTER;
    public static final int GRAVITY_CENTER_VERTICAL = Gravity.CENTER_VERTICAL;
    public static final int GRAVITY_AXIS_SPECIFIED = Gravity.AXIS_SPECIFIED;
    public static final int GRAVITY_LEFT = Gravity.LEFT;
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;


    /**
     * getLayoutResId is called here, before the subclass constructor body runs, so its value must
     * not depend on subclass fields.
     */
    public BaseFullscreenDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);

        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.common_dialog_generic, null);


        ViewGroup layout = (ViewGroup) v.findViewById(R.id.dialog_layout_content);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        layout.setVisibility(View.VISIBLE);
        // Clears anything the shell layout put in the container, so the subclass view becomes its
        // only child.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable()) {
                    dismiss();
                }
            }
        });

        layout.addView(contentView);
        setContentView(v);
        setupWindow();
    }

    private void setupWindow() {
        initViews();
        bindViews();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        final int width, height, margin;

        // width
        margin = getWidthMargin();
        // The width is the shorter screen side minus the margin, so rotating the screen does not
        // widen the dialog; for example, a 1080 by 2340 screen with a margin of 40 gives 1040.
        width = DensityUtils.getScreenHeight() > DensityUtils.getScreenWidth() ? DensityUtils.getScreenWidth() : DensityUtils.getScreenHeight();
        lp.width = width - margin;

        // height
        DensityUtils.getScreenHeight();
        DensityUtils.getScreenWidth();
        height = DensityUtils.getScreenHeight();
        lp.height = height;

        // gravity
        lp.gravity = getGravity();

        getWindow().setAttributes(lp);

        // cancelable
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCancelable());
    }

    public abstract int getGravity();
    public abstract int getWidthMargin();
    public abstract boolean isCancelable();
    public abstract int getLayoutResId();
    public abstract void bindViews();
    public abstract void initViews();
}
