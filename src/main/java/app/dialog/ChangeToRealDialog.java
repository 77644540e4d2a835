/*
 * A centered, cancelable dialog with a confirm button, a close icon and a tips line that reports
 * confirmation through ChangeToRealListener. initViews finds the three views in contentView and
 * wires their clicks. setListener either stores a listener or, when given null, switches the
 * confirm button to a submitted look.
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
import util.ResourceUtils;

public class ChangeToRealDialog extends BaseFullscreenDialog {

    public interface ChangeToRealListener {
        void onConfirm();
    }

    public ImageView closeIcon;
    public TextView sureButton;
    public TextView tipsView;

    public ChangeToRealListener listener;


    public ChangeToRealDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dp2px(60.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.change_to_real_4_both_dialog;
    }

    @Override
    public void initViews() {
        closeIcon = contentView.findViewById(R.id.close_icon);
        sureButton = contentView.findViewById(R.id.sure_btn);
        tipsView = contentView.findViewById(R.id.tips_words);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // The dialog dismisses after the callback whether or not a listener is set.
                dismiss();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * This reads sureButton and tipsView, so it must run after initViews has assigned them.
     */
    public void setListener(ChangeToRealListener listener) {
        this.listener = listener;

        // 没有监听时按钮显示为已提交状态
        if (listener == null) {
            sureButton.setSelected(true);
            sureButton.setText("已提交");
            sureButton.setTextColor(ResourceUtils.getColor(R.color.wj_hight_cancle_word_color));
            tipsView.setVisibility(listener != null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void bindViews() {

    }

}
