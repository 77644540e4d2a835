/*
 * Displays profile details (age, city, ID, star and industry) from a UserProfileBean.DataBean, and
 * copies the ID to the clipboard with a toast when its row is tapped. Every constructor runs
 * initView to look up the text views, and setData fills them and attaches the copy handler.
 */
package com.velleria.home.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.home.R;

import util.ResourceUtils;

import toast.ToastUtils;

import feed.ui.FeedCallback;

public class ConsultProfileView extends FrameLayout {

    public TextView ageTv;
    public TextView cityTv;
    public TextView velleriaIdTv;
    public FrameLayout velleriaIdLayout;
    public TextView starTv;
    public TextView industryTv;

    //listener
    public FeedCallback listener;

    public ConsultProfileView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConsultProfileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConsultProfileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConsultProfileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(getContext(), R.layout.consult_profile_layout, this);
        ageTv = rootView.findViewById(R.id.age_tv);
        cityTv = rootView.findViewById(R.id.city_tv);
        velleriaIdTv = rootView.findViewById(R.id.velleria_id_tv);
        velleriaIdLayout = rootView.findViewById(R.id.velleria_id_layou);

        starTv = rootView.findViewById(R.id.star_tv);
        industryTv = rootView.findViewById(R.id.industry_tv);
    }

    /**
     * Null data leaves every field unchanged, and a null ext part leaves star and industry
     * unchanged.
     */
    public void setData(final UserProfileBean.DataBean dataBean) {
        if (dataBean != null) {
            // Concatenating with an empty string turns the age into a String, so it is shown as
            // text.
            ageTv.setText(dataBean.getAge() + "");
            cityTv.setText(dataBean.getCity());
            velleriaIdTv.setText(dataBean.getU_id());
            // The handler captures dataBean, which is why the parameter is final, and reads the ID
            // from that bean at click time.
            velleriaIdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                   copyVelleriaId(dataBean.getU_id());
                }
            });

            if (dataBean.getExt() != null) {
                starTv.setText(dataBean.getExt().getStar());
                industryTv.setText(dataBean.getExt().getIndustry());
            }
        }
    }

    private void copyVelleriaId(String velleriaId) {
        copyToClipboard(velleriaId);
    }

    public void setiConsultAdapterItemClick(FeedCallback iConsultAdapterItemClick) {
        this.listener = iConsultAdapterItemClick;
    }

    private void copyToClipboard(String text) {
        // Reaches the clipboard service through the context from ResourceUtils rather than this
        // view's own context.
        ClipboardManager clipboard = (ClipboardManager)ResourceUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Wraps the text as a plain-text clip with a fixed label. Setting it replaces the current
        // primary clip, and a confirmation toast follows.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);

        ToastUtils.show("复制无间号成功");
    }
}
