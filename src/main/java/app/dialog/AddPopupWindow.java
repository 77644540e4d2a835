/*
 * A 100 by 100 dp drop-down popup with two mutually exclusive options, text order and voice order.
 * It sends the chosen option's stored string to a PopupActionListener. The constructor inflates
 * the layout, then sizes and configures the window, then wires both options. setOrderValues
 * supplies the strings the options report, and toggle shows the popup under an anchor or hides it
 * if it is already showing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velleria.home.R;

import utils.DensityUtils;

public class AddPopupWindow extends PopupWindow {

    public interface PopupActionListener {
        void onTextOrder(String text);

        void onVoiceOrder(String text);
    }

    public TextView txtOrderView, voiceOrderView;
    public View contentView;
    public PopupActionListener listener;

    public String orderText;
    public String voiceOrderText;

    public PopupActionListener getListener() {
        return listener;
    }

    public void setListener(PopupActionListener listener) {
        this.listener = listener;
    }

    public AddPopupWindow(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.add_popup_dialog, null);

        int h = DensityUtils.dp2px(100.0F);
        int w = DensityUtils.dp2px(100.0F);
        setContentView(contentView);
        setWidth(w);
        setHeight(h);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.AnimationPreview);

        txtOrderView = (TextView) contentView.findViewById(R.id.txt_order_layout);
        voiceOrderView = (TextView) contentView.findViewById(R.id.voice_order_layout);

        // The tapped option is disabled and the other is enabled, so the disabled view marks the
        // current choice and no longer fires clicks until the other option is picked.
        txtOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceOrderView.setEnabled(true);
                txtOrderView.setEnabled(false);
                // This sends orderText as given to setOrderValues, not the view's own label, so it
                // is null if setOrderValues was never called.
                if(listener!=null)
                    listener.onTextOrder(orderText);
            }
        });

        voiceOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceOrderView.setEnabled(false);
                txtOrderView.setEnabled(true);
                if(listener!=null)
                    listener.onVoiceOrder(voiceOrderText);
            }
        });

    }


    public void setOrderValues(String text, String voiceText) {
        orderText = text;
        voiceOrderText = voiceText;
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            // The horizontal offset is half the anchor's layout width: 200 px gives 100. For
            // MATCH_PARENT (-1) or WRAP_CONTENT (-2), integer division gives 0 or -1.
            int pos = anchor.getLayoutParams().width / 2;
            // showAsDropDown takes pixels, so this 18 is not scaled by screen density.
            int yOffset = 18;
            showAsDropDown(anchor, pos, yOffset);
        } else {
            dismiss();
        }
    }
}
