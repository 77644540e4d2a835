/*
 * Fills the gift-or-words card layout from a CustomChatGiftMessage value: icon, title, subtitle,
 * goto text and an optional divider. Each optional field is hidden with GONE when it is empty.
 * When a goto string is present, tapping the body shows a fixed toast and navigates nowhere.
 */
package app.chat.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.CustomChatGiftMessage;
import com.velleria.home.R;

import util.ResourceUtils;
import util.StringUtils;

import toast.ToastUtils;

import im.CustomMessageContainer;

public class GiftOrWordsMessageRenderer {

    public static final String TAG = "c";

    /**
     * Inflates a new view on every call and sets it as the container's content. getValue() is read
     * without a null check, so it must be non-null.
     */
    public static void bindGiftMessage(CustomMessageContainer item, CustomChatGiftMessage giftMessage) {
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_gift_or_words_message_layout, null, false);
        item.setContentView(customMessageLayout);

        // get views
        View bodyLayout = customMessageLayout.findViewById(R.id.body_layout);
        SimpleDraweeView icon = (SimpleDraweeView) customMessageLayout.findViewById(R.id.icon);
        TextView titleTxt = (EmojiTextView) customMessageLayout.findViewById(R.id.title);
        TextView subTitleTxt = (TextView) customMessageLayout.findViewById(R.id.sub_title);
        View dividerView = customMessageLayout.findViewById(R.id.divider_view);
        TextView gotoTitleTxt = (TextView) customMessageLayout.findViewById(R.id.goto_tv);

        //bind view data
        if (!StringUtils.isEmpty(giftMessage.getValue().getIcon())) {
            icon.setImageURI(giftMessage.getValue().getIcon());
        } else {
            icon.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(giftMessage.getValue().getTitle())) {
            titleTxt.setText(giftMessage.getValue().getTitle());
        } else {
            titleTxt.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(giftMessage.getValue().getSubTitle())) {
            subTitleTxt.setText(giftMessage.getValue().getSubTitle());
        } else {
            subTitleTxt.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(giftMessage.getValue().getGotoTitle())) {
            gotoTitleTxt.setText(giftMessage.getValue().getGotoTitle());
        } else {
            gotoTitleTxt.setVisibility(View.GONE);
        }

        // The divider shows only when the divider value is "1" (any case); an empty value goes
        // straight to GONE.
        if (!StringUtils.isEmpty(giftMessage.getValue().getDivider()) && "1".equalsIgnoreCase(giftMessage.getValue().getDivider())) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        // The listener is attached only when gotoStr is non-empty. The tap shows fixed text and
        // never uses the value of gotoStr.
        if (!StringUtils.isEmpty(giftMessage.getValue().getGotoStr())) {
            bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.show("前往GOTO");
                }
            });
        }

    }
}
