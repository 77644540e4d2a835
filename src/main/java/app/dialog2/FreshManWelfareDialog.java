/*
 * Shows a centred, cancelable dialog whose whole background image acts as one button. Tapping it
 * closes the dialog and then notifies an optional listener registered through setListener. The
 * view is looked up in initViews and the click handler is attached in bindViews, so bindViews
 * relies on initViews having run first.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import app.dialog3.BaseFullscreenDialog;
import utils.DensityUtils;

public class FreshManWelfareDialog extends BaseFullscreenDialog {

    private SimpleDraweeView bgView;

    public FreshManWelfareDialog(Context context) {
        super(context);
    }
    private FreshManWelfareClickListener listener;
    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fresh_man_fuli_dialog;
    }

    @Override
    public void bindViews() {
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; with a null listener the tap only closes it.
                dismiss();
                if(listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public void initViews() {
        bgView = contentView.findViewById(R.id.fuli_bg);
    }

    public void setListener(FreshManWelfareClickListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    public interface FreshManWelfareClickListener{
        void onClick();

    }
}
