/*
 * A centered confirmation dialog with confirm, cancel and close controls that reports the user's
 * choice through AcqConfirmListener. The overridden getters give the base fullscreen dialog its
 * cancelable flag, side margin, gravity and layout. initViews then finds the three controls in
 * contentView and wires their clicks. Confirm and cancel each notify the listener, if one is set,
 * before dismissing. The close icon dismisses without any callback, so a listener hears nothing
 * when the dialog is closed that way.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velleria.home.R;

import app.dialog3.BaseFullscreenDialog;
import utils.DensityUtils;

public class AcqConfirmDialog extends BaseFullscreenDialog {

    public ImageView closeIcon;
    public TextView sureButton;
    public TextView cancelButton;

    public AcqConfirmListener listener;

    public AcqConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getWidthMargin() {
        // Side margin handed to the base class: 60 dp converted to pixels for the current screen
        // density.
        return DensityUtils.dp2px(60.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.change_to_real_4_both_acq_dialog;
    }

    @Override
    public void initViews() {
        closeIcon = contentView.findViewById(R.id.close_icon);
        sureButton = contentView.findViewById(R.id.sure_btn);
        cancelButton = contentView.findViewById(R.id.cancel_btn);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * This can be called before or after initViews, because the click handlers read the field only
     * when a click happens.
     */
    public void setListener(AcqConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViews() {

    }

    public interface AcqConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
