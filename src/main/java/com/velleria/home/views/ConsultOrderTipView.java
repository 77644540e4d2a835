/*
 * Shows the current consult order as a tip: an icon, a title and a description, and separate
 * text-order and voice-order entries; the whole view hides when there is no order. initView
 * inflates the layout and wires each clickable area to one of three OrderClickListener callbacks.
 * The icon and content area call onContentClick, the text layout and text button call
 * onTxtOrderClick, and the voice layout and calling button call onVoiceOrderClick. The listener is
 * read only when a click happens, so setViewOnClickEvent can come before or after setOrderData.
 * setOrderData picks which entries are visible from the order's TEXT and AUDIO parts.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.PayConsultCurrentBean;
import com.velleria.home.R;

import util.ResourceUtils;

public class ConsultOrderTipView extends LinearLayout {
    public FrameLayout container;
    public ImageView orderIcon;
    public FrameLayout containerInner;
    public LinearLayout orderContentLayout;
    public TextView orderStatusDes;
    public TextView orderTipTv;
    public LinearLayout txtOrderLayout;
    public LinearLayout voiceOrderLayout;
    public ImageButton txtBtn;
    public ImageButton callingBtn;

    /**
     * Holds the last value passed to setOrderData, which may be null.
     */
    public PayConsultCurrentBean.DataBean orderData;
    public OrderClickListener listener;

    public ConsultOrderTipView(Context context) {
        super(context);

        initView(context);
    }

    public ConsultOrderTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ConsultOrderTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public ConsultOrderTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(getContext(), R.layout.consult_order_tip_view_layout, this);
        container = rootView.findViewById(R.id.container);
        orderIcon = rootView.findViewById(R.id.order_icon);
        containerInner = rootView.findViewById(R.id.container_inner);
        orderContentLayout = rootView.findViewById(R.id.order_content_layout);
        orderStatusDes = rootView.findViewById(R.id.order_status_des);
        orderTipTv = rootView.findViewById(R.id.order_tip_tv);
        txtOrderLayout = rootView.findViewById(R.id.txt_order_layout);
        voiceOrderLayout = rootView.findViewById(R.id.voice_order_layout);
        txtBtn = rootView.findViewById(R.id.txt_btn);
        callingBtn = rootView.findViewById(R.id.calling_btn);

        // Each handler checks listener for null when clicked, so taps before setViewOnClickEvent
        // are ignored.
        orderIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick();
                }
            }
        });
        orderContentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick();
                }
            }
        });

        // The text layout and the text button fire the same callback, so a tap on either counts as
        // a text-order click.
        txtOrderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTxtOrderClick();
                }
            }
        });
        txtBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTxtOrderClick();
                }
            }
        });

        voiceOrderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoiceOrderClick();
                }
            }
        });
        callingBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVoiceOrderClick();
                }
            }
        });
    }

    /**
     * order data
     * @param orderData
     */
    public void setOrderData(PayConsultCurrentBean.DataBean orderData) {
        this.orderData = orderData;
        
        // Null data, or data with neither a TEXT nor an AUDIO part, hides the whole view and
        // returns before the child entries are touched, so they keep their earlier visibility.
        if ( orderData == null || (orderData.getTEXT()==null &&orderData.getAUDIO()==null)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        boolean isTxt = false;
        boolean isVoice = false;
        // Each kind of order is shown when its part is non-null. For example, data with only AUDIO
        // shows just the voice entry.
        if (this.orderData.getTEXT() != null) isTxt = true;
        if (this.orderData.getAUDIO() != null) isVoice = true;

        txtOrderLayout.setVisibility(isTxt ? VISIBLE : GONE);
        if (isTxt) {
            // The text button's background follows the TEXT part's isUse flag: the enable icon
            // when true, the plain icon otherwise. The voice entry has no matching state.
            txtBtn.setBackground(this.orderData.getTEXT().isUse()? ResourceUtils.getDrawable(R.mipmap.icon_consult_txt_enable) : ResourceUtils.getDrawable(R.mipmap.icon_consult_txt));
        }

        voiceOrderLayout.setVisibility(isVoice ? VISIBLE : GONE);
    }

    /**
     * layout click event
     * @param clickListener
     */
    public void setContentLayoutClick(OnClickListener clickListener) {
        // Replaces the handler that initView set on the content layout, so that layout no longer
        // calls onContentClick; the icon still does.
        orderContentLayout.setOnClickListener(clickListener);
    }
    /**
     * order status description
     * @param des
     */
    public void setOrderStatusDes(String des) {
        // Writes the description into orderTipTv, while setOrderStatusTitle writes into
        // orderStatusDes.
        orderTipTv.setText(des);
    }

    /**
     * order status title
     * @param title
     */
    public void setOrderStatusTitle(String title) {
        orderStatusDes.setText(title);
    }


    /**
     * view click event
     * @param listener
     */
    public void setViewOnClickEvent(OrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the three click targets the view reports; each method is called from a View click
     * handler on the UI thread.
     */
    public interface OrderClickListener {
        void onContentClick();
        void onTxtOrderClick();
        void onVoiceOrderClick();
    }
}
