/*
 * Renders a one-line notice in one of two modes. When there is notice text and no link text, it
 * shows the plain notice, which is clickable only if a goTo URI exists. Otherwise it shows the
 * notice, a space and the link text with two colour spans, and a tap routes goTo through
 * ArouterManager when present. Routing errors are caught and printed.
 */
package app.chat.message;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velleria.base.http.api.apibeans.CustomNewNoticekMessage;
import com.velleria.home.R;

import app.push.ArouterManager;
import util.ResourceUtils;
import util.StringUtils;

import im.CustomMessageContainer;

public class NewNoticeMessageRenderer {

    public static final String TAG = "f";

    public static void bindNewNoticeMessage(CustomMessageContainer item, CustomNewNoticekMessage newNoticeMessageParam) {

        // inflate view
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_single_line_txt_message_layout,
                null, false);
        // A new view is inflated and set as the container's content on every call.
        item.setContentView(customMessageLayout);
        // get views
        TextView contentTxt = (TextView) customMessageLayout.findViewById(R.id.content_tv);
        //bind view data
        if (StringUtils.isNotEmpty(newNoticeMessageParam.getElement().getContent().getNotice()) && StringUtils.isEmpty(newNoticeMessageParam.getElement().getContent().getLinkContent())) {
            contentTxt.setText(newNoticeMessageParam.getElement().getContent().getNotice());

            if (StringUtils.isNotEmpty(newNoticeMessageParam.getElement().getContent().getGoTo())) {
                contentTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ArouterManager.getInstance().handleUri(Uri.parse(newNoticeMessageParam.getElement().getContent().getGoTo()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Clears any listener, so a plain notice without goTo is not clickable.
                contentTxt.setOnClickListener(null);
            }
        } else {
            // Combines notice, a space and link text; a null notice or link text is treated as empty.
            String notice = newNoticeMessageParam.getElement().getContent().getNotice() == null ? "" : newNoticeMessageParam.getElement().getContent().getNotice();
            String linkContent = newNoticeMessageParam.getElement().getContent().getLinkContent() == null ? "" : newNoticeMessageParam.getElement().getContent().getLinkContent();
            SpannableString spannableString = new SpannableString(notice +
                    " " + linkContent);

            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.wj_text_color));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.wj_hight_light_color2));
            // Worked example: notice "Hi" and link "Go" give "Hi Go" (length 5). The first span
            // covers 0..3 ("Hi " with the space), the second covers 3..5 ("Go").
            // EXCLUSIVE_INCLUSIVE makes text inserted at a span's end take that span's colour.
            spannableString.setSpan(foregroundColorSpan1, 0, notice.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(foregroundColorSpan2, notice.length() + 1, notice.length() + 1
                    + linkContent.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            contentTxt.setText(spannableString);
            // The coloured mode is always clickable; the goTo check sits inside onClick, so an
            // empty goTo turns the tap into a no-op.
            contentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isNotEmpty(newNoticeMessageParam.getElement().getContent().getGoTo())) {
                            ArouterManager.getInstance().handleUri(Uri.parse(newNoticeMessageParam.getElement().getContent().getGoTo()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
