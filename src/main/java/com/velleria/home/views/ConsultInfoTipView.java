/*
 * Shows a fans count and a help count, each as a label followed by a number drawn in a highlight
 * colour, plus a check button whose click handler the caller supplies. Every constructor calls
 * initView, which inflates the layout into this LinearLayout and stores the child views, so the
 * public fields are set before any setter runs.
 */
package com.velleria.home.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

import util.ResourceUtils;

public class ConsultInfoTipView extends LinearLayout {
    public FrameLayout container;
    public FrameLayout containerInner;
    public TextView helpTv;
    public TextView fansTv;
    public TextView checkBtn;

    public ConsultInfoTipView(Context context) {
        super(context);

        initView(context);
    }

    public ConsultInfoTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ConsultInfoTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public ConsultInfoTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children to it, so the
        // lookups below search inside this view.
        View rootView = inflate(context, R.layout.consult_info_tip_view_layout, this);
        container = rootView.findViewById(R.id.container);
        containerInner = rootView.findViewById(R.id.container_inner);
        helpTv = rootView.findViewById(R.id.help_tv);
        fansTv = rootView.findViewById(R.id.fans_tv);
        checkBtn = rootView.findViewById(R.id.check_btn);
    }

    /**
     * Replaces any listener already on the check button, and passing null removes it, as with any
     * View.
     */
    public void setCheckClicke(OnClickListener onClickListener) {
        checkBtn.setOnClickListener(onClickListener);
    }

    /**
     * Builds text of the form label, space, number, space, unit, and sets colour spans by fixed
     * offsets. str must be non-null because its length decides where those spans end.
     */
    public void setFansTv(String str) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("粉丝").append(" ").append(str).append(" ").append("人");

        int blackColor = ResourceUtils.getColor(R.color.wj_black_color);
        int funsNumColor = ResourceUtils.getColor(R.color.wj_hight_light_color);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(blackColor);
        ForegroundColorSpan spanNumColor = new ForegroundColorSpan(funsNumColor);

        span.setSpan(spanColor, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The label is two characters plus a space, so the number starts at index 3 and ends at 3
        // + str.length(). For str "12" the text is 7 characters long: the number covers 3 to 5,
        // and the trailing space and unit cover 5 to 7.
        span.setSpan(spanNumColor, 3, 3 + str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(spanColor, 3 + str.length(), 3 + str.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        fansTv.setText(span);
    }

    /**
     * Uses the same construction and offsets as setFansTv. Its label is also two characters long,
     * so the start at index 3 still holds; a label of another length would need new offsets.
     */
    public void setHelpTv(String str) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("帮助").append(" ").append(str).append(" ").append("人");

        int blackColor = ResourceUtils.getColor(R.color.wj_black_color);
        int helpNumColor = ResourceUtils.getColor(R.color.wj_hight_light_color);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(blackColor);
        ForegroundColorSpan spanNumColor = new ForegroundColorSpan(helpNumColor);

        span.setSpan(spanColor, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(spanNumColor, 3, 3 + str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(spanColor, 3 + str.length(), 3 + str.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        helpTv.setText(span);
    }
}
