/*
 * Renders a single-line text message. It shows plain content when there is no link text; otherwise
 * it shows the content, a space and the link text in two colours and adds a click handler. The
 * click acts on the sid: "5001" opens a private chat with the other user from an id pair, and
 * "5003" posts a SingleLineMessageClickEvent on the default EventBus. Plain mode gets no click
 * handler.
 */
package app.chat.message;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velleria.base.http.api.apibeans.CustomSingleLineMessage;
import com.velleria.home.R;

import app.chat.ChatRequestHelper;
import app.prefs.UserSession;
import util.AppContext;
import util.ResourceUtils;
import util.StringUtils;
import event.SingleLineMessageClickEvent;

import im.CustomMessageContainer;

import org.greenrobot.eventbus.EventBus;

public class SingleLineMessageRenderer {

    public static final String TAG = "a";

    public static void bindSingleLineMessage(CustomMessageContainer item, CustomSingleLineMessage singleLineMessage) {
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_single_line_txt_message_layout, null, false);
        // A new view is inflated and set as the container's content on every call.
        item.setContentView(customMessageLayout);
        TextView contentTxt = (TextView) customMessageLayout.findViewById(R.id.content_tv);
        // The coloured branch runs when content is empty or link text is present; a null content
        // becomes "" there.
        if (!StringUtils.isEmpty(singleLineMessage.getValue().getContent()) && StringUtils.isEmpty(singleLineMessage.getValue().getLinkContent())) {
            contentTxt.setText(singleLineMessage.getValue().getContent());
        } else {
            String content = singleLineMessage.getValue().getContent() == null ? "" : singleLineMessage.getValue().getContent();
            SpannableString spannableString = new SpannableString(content + " " + singleLineMessage.getValue().getLinkContent());

            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.wj_text_color));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.wj_hight_light_color2));
            // Worked example: empty content and link "Open" give " Open". The first span covers
            // only the space (0..1), and the second covers 1..5.
            spannableString.setSpan(foregroundColorSpan1, 0, content.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan2, content.length() + 1, content.length() + 1 + singleLineMessage.getValue().getLinkContent().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentTxt.setText(spannableString);
            contentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (singleLineMessage != null && StringUtils.isEqual(singleLineMessage.getSid(), "5001") && singleLineMessage.getValue() != null) {
                        String gotoStr = singleLineMessage.getValue().getGotoStr();
                        if (!StringUtils.isEmpty(gotoStr)) {
                            // The pipe is escaped because split takes a regex. Exactly two ids are
                            // required, e.g. "u1|u2" while signed in as u1 opens a chat with u2;
                            // if neither id matches the user, the first one is chosen.
                            String args[] = gotoStr.split("\\|");
                            if (args != null && args.length == 2) {
                                String partnerUserId = StringUtils.isEqual(args[0], UserSession.getInstance().getAvailableUserId()) ? args[1] : args[0];
                                new ChatRequestHelper().openPrivateChat(AppContext.getInstance().getCurrentActivity(), partnerUserId, "");
                            }
                        }
                    } else if (singleLineMessage != null && StringUtils.isEqual(singleLineMessage.getSid(), "5003")) {
                        // For sid "5003" the click only posts an event; whatever handles it
                        // subscribes elsewhere.
                        EventBus.getDefault().post(new SingleLineMessageClickEvent());
                    }
                }
            });
        }
    }
}
