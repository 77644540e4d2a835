/*
 * Renders a message made of tagged elements. It picks the element tagged "text" and the one tagged
 * "link" from the list, then fills a text section (divider, icon, title, content) and a link
 * section. Each section is hidden when its element or that element's content is missing. Each
 * section routes its own goTo URI through ArouterManager on tap, with errors only printed.
 */
package app.chat.message;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.CustomNewTxtAndLinkMessage;
import com.velleria.home.R;

import app.push.ArouterManager;
import util.ResourceUtils;
import util.StringUtils;

import im.CustomMessageContainer;

public class NewTxtAndLinkMessageRenderer {

    public static final String TAG = "g";

    public static void bindTxtAndLinkMessage(CustomMessageContainer item, CustomNewTxtAndLinkMessage newTxtAndLinkMessage) {
        // inflate view
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_new_txt_link_message_layout, null, false);
        // Each call inflates a new view and replaces the container's content.
        item.setContentView(customMessageLayout);

        // get views
        LinearLayout txtLayout = (LinearLayout) customMessageLayout.findViewById(R.id.txt_layout);
        SimpleDraweeView icon = (SimpleDraweeView) customMessageLayout.findViewById(R.id.icon);
        TextView titleTxt = (EmojiTextView) customMessageLayout.findViewById(R.id.title);
        TextView subTitleTxt = (EmojiTextView) customMessageLayout.findViewById(R.id.sub_title);
        View dividerView = customMessageLayout.findViewById(R.id.divider_view);
        FrameLayout linkLayout = (FrameLayout) customMessageLayout.findViewById(R.id.link_layout);
        TextView gotoTv = (TextView) customMessageLayout.findViewById(R.id.goto_tv);

        // Both stay null unless a matching tag is found, and a null bean hides its section below.
        CustomNewTxtAndLinkMessage.ElementsBean textBean = null;
        CustomNewTxtAndLinkMessage.ElementsBean linkBean = null;
        // The loop does not stop at a match, so if several elements share a tag, the last one
        // wins. getElements() is iterated directly and must be non-null; null entries are skipped.
        for (CustomNewTxtAndLinkMessage.ElementsBean element : newTxtAndLinkMessage.getElements()) {
            if (element != null && StringUtils.isNotEmpty(element.getTag()) && StringUtils.isEqual("text", element.getTag())) {
                textBean = element;
            }
            if (element != null && StringUtils.isNotEmpty(element.getTag()) && StringUtils.isEqual("link", element.getTag())) {
                linkBean = element;
            }
        }

        // bind text view data
        if (textBean != null && textBean.getContent() != null) {
            txtLayout.setVisibility(View.VISIBLE);
            //divider
            if (StringUtils.isEqual("1", textBean.getDivider())) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
            //icon
            if (StringUtils.isNotEmpty(textBean.getContent().getIcon())) {
                // Each text-section view is set to VISIBLE or GONE explicitly, whatever the
                // layout's default is.
                icon.setImageURI(textBean.getContent().getIcon());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            //title
            if (StringUtils.isNotEmpty(textBean.getContent().getTitle())) {
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText(textBean.getContent().getTitle());
            } else {
                titleTxt.setVisibility(View.GONE);
            }
            //content
            if (StringUtils.isNotEmpty(textBean.getContent().getContent())) {
                subTitleTxt.setVisibility(View.VISIBLE);
                subTitleTxt.setText(textBean.getContent().getContent());
            } else {
                subTitleTxt.setVisibility(View.GONE);
            }
            // goTo is captured in a final local at bind time, so the listener uses the value as it
            // was when bound.
            final String goTo = textBean.getContent().getGoTo();
            txtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isNotEmpty(goTo)) {
                            ArouterManager.getInstance().handleUri(Uri.parse(goTo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Hiding the divider as well keeps a link-only message free of a leftover separator.
            txtLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // bind link view data
        if (linkBean != null && linkBean.getContent() != null) {
            linkLayout.setVisibility(View.VISIBLE);
            // The link text is set without an empty check; a null value shows as a blank text.
            gotoTv.setText(linkBean.getContent().getLinkContent());
            final String goTo = linkBean.getContent().getGoTo();
            // A tap with an empty goTo does nothing; exceptions from parsing or routing are
            // printed.
            linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isNotEmpty(goTo)) {
                            ArouterManager.getInstance().handleUri(Uri.parse(goTo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            linkLayout.setVisibility(View.GONE);
        }
    }
}
