/*
 * Shows a centred, cancelable notice with two controls, a confirm area and a close button, and
 * both of them only dismiss it. There is no listener, so nothing outside the dialog learns which
 * one was tapped. initViews looks up both views and bindViews attaches the handlers, so bindViews
 * needs initViews to have run first.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.velleria.home.R;

import app.dialog3.BaseFullscreenDialog;
import utils.DensityUtils;

public class MoodNoGiftDialog extends BaseFullscreenDialog {

    public MoodNoGiftDialog(Context context) {
        super(context);
    }
    private FrameLayout sureLayout;
    private FrameLayout closeLayout;
    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mood_no_gift_dialog;
    }

    @Override
    public void bindViews() {
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        sureLayout = contentView.findViewById(R.id.sure_layout);
        closeLayout = contentView.findViewById(R.id.close_btn);
    }


    @Override
    public boolean isCancelable() {
        // Returns true, unlike the mood list dialogs, which report false.
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

}
