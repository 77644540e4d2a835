/*
 * Renders a text message from the element's content: icon, title and body text. Each is set to
 * GONE when empty and explicitly to VISIBLE otherwise. A tap anywhere on the card routes the
 * content's goTo URI through ArouterManager, with failures only printed.
 */
package app.chat.message;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.CustomNewTxtMessage;
import com.velleria.home.R;

import app.push.ArouterManager;
import util.ResourceUtils;
import util.StringUtils;

import im.CustomMessageContainer;

public class NewTxtMessageRenderer {

    public static final String TAG = "h";

    /**
     * getElement().getContent() is chained without null checks, so both must exist when binding. A
     * new view replaces the container's content on each call.
     */
    public static void bindTxtMessage(CustomMessageContainer item, CustomNewTxtMessage newTxtMessageParam) {

        // inflate view
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_new_txt_message_layout, null, false);
        item.setContentView(customMessageLayout);

        // get views
        SimpleDraweeView icon = (SimpleDraweeView) customMessageLayout.findViewById(R.id.icon);
        TextView title = (EmojiTextView) customMessageLayout.findViewById(R.id.title);
        TextView sub_title = (EmojiTextView) customMessageLayout.findViewById(R.id.sub_title);

        // bind view data
        if (StringUtils.isNotEmpty(newTxtMessageParam.getElement().getContent().getIcon())) {
            // VISIBLE is set explicitly so the icon shows whatever the layout's default is.
            icon.setImageURI(newTxtMessageParam.getElement().getContent().getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(newTxtMessageParam.getElement().getContent().getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(newTxtMessageParam.getElement().getContent().getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(newTxtMessageParam.getElement().getContent().getContent())) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(newTxtMessageParam.getElement().getContent().getContent());
        } else {
            sub_title.setVisibility(View.GONE);
        }

        // set click event
        customMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // goTo is read again at tap time; an empty value is ignored, and exceptions
                    // from Uri.parse or routing are caught and printed.
                    if (StringUtils.isNotEmpty(newTxtMessageParam.getElement().getContent().getGoTo())) {
                        ArouterManager.getInstance().handleUri(Uri.parse(newTxtMessageParam.getElement().getContent().getGoTo()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
