/*
 * Inflates the image-message layout, loads the image URL and the title from the element's content,
 * and makes the whole card route the content's goTo URI through ArouterManager when tapped. The
 * URL and the title are set only when they are non-empty; otherwise those views keep whatever the
 * layout defines.
 */
package app.chat.message;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.CustomNewImgMessage;
import com.velleria.home.R;

import app.push.ArouterManager;
import util.ResourceUtils;
import util.StringUtils;

import im.CustomMessageContainer;

public class NewImgMessageRenderer {

    public static final String TAG = "e";

    /**
     * 绑定“带图片的消息”
     */
    public static void bindNewImgMessage(CustomMessageContainer item, CustomNewImgMessage newImgMessageParam) {

        // inflate view
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_new_img_message_layout,
                null, false);
        // A new view replaces the container's content on every bind; getElement().getContent() is
        // chained without null checks, so both must be present.
        item.setContentView(customMessageLayout);

        // get views
        SimpleDraweeView icon = (SimpleDraweeView) customMessageLayout.findViewById(R.id.icon);
        TextView title = (EmojiTextView) customMessageLayout.findViewById(R.id.content);

        // bind view data
        if (StringUtils.isNotEmpty(newImgMessageParam.getElement().getContent().getUrl())) {
            // With an empty URL, the image view is not hidden; it keeps its layout default.
            icon.setImageURI(newImgMessageParam.getElement().getContent().getUrl());
        }

        if (StringUtils.isNotEmpty(newImgMessageParam.getElement().getContent().getTitle())) {
            title.setText(newImgMessageParam.getElement().getContent().getTitle());
        }

        // set click event
        customMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // goTo is read when the tap happens, not at bind time. Failures from parsing
                    // or routing are caught and only printed, so a bad link does nothing visible.
                    if (StringUtils.isNotEmpty(newImgMessageParam.getElement().getContent().getGoTo())) {
                        ArouterManager.getInstance().handleUri(Uri.parse(newImgMessageParam.getElement().getContent().getGoTo()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
