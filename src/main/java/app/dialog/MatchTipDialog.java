/*
 * Shows a full-screen, cancelable tip dialog with a 60 dp width margin, whose close icon dismisses
 * it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velleria.home.R;

import app.dialog3.BaseFullscreenDialog;
import utils.DensityUtils;

public class MatchTipDialog extends BaseFullscreenDialog {
    public ImageView closeIcon;
    public MatchTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        // Converted from 60 dp to pixels on each call, so the margin scales with screen density.
        return DensityUtils.dp2px(60.0F);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.match_tip_detail_dialog;
    }

    @Override
    public void bindViews() {
        // Relies on initViews having found closeIcon first.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        closeIcon=(ImageView)contentView.findViewById(R.id.close_icon);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return 16;
    }
}
