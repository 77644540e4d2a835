/*
 * Shows a centred, cancelable gift dialog with an expiry date. showExpireDate is the entry point:
 * it fills in the date, shows the dialog and logs a display event. The close button and the
 * next-time text only dismiss the dialog, while the confirm area dismisses it and then calls the
 * optional MoodGiftClickListener. Views are found in initViews and listeners are attached in
 * bindViews, which depends on those fields being set.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.home.R;

import analytics.AnalyticsTracker;
import app.dialog3.BaseFullscreenDialog;
import util.DateUtils;
import utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class MoodGiftDialog extends BaseFullscreenDialog {

    public MoodGiftDialog(Context context) {
        super(context);
    }
    private FrameLayout sureLayout;
    private FrameLayout closeLayout;
    private TextView expiredDateView;
    private TextView nextTimeView;
    private MoodGiftClickListener listener;
    @Override
    public int getWidthMargin() {
        return DensityUtils.dpToPx(60);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mood_gift_dialog;
    }

    @Override
    public void bindViews() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        nextTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public void initViews() {
        sureLayout = contentView.findViewById(R.id.sure_layout);
        closeLayout = contentView.findViewById(R.id.close_btn);
        expiredDateView = contentView.findViewById(R.id.expired_date_tv);
        nextTimeView = contentView.findViewById(R.id.next_time_chose);
    }

    public void setListener(MoodGiftClickListener listener) {
        this.listener = listener;
    }

    public void showExpireDate(PayUserCounponBean.DataBean dataBean) {
        // dataBean must not be null. The expire time is scaled by 1000L before formatting; the
        // long literal makes the product a long, so a value such as 2,000,000,000 does not
        // overflow int when multiplied.
        String dateString = DateUtils.formatDate(dataBean.getExpireTime() * 1000L);
        expiredDateView.setText("有效期至:"+dateString);
        show();
        // Tracking runs after show, and any exception from it is caught and printed, so a failing
        // analytics call cannot stop the dialog from appearing.
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("diary_view_action","gift_dialog_show");
            AnalyticsTracker.getInstance().trackObjectEvent("diary_event",param);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    public interface MoodGiftClickListener{
        void onClick();

    }
}
