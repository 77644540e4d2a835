/*
 * Inflates a test layout and shows the message's text field, or a fixed upgrade prompt when the
 * entity is null. The whole bind runs in a try/catch that only prints failures.
 */
package app.chat.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velleria.base.http.api.apibeans.CustomHelloMessage;
import com.velleria.home.R;

import util.ResourceUtils;

import im.CustomMessageContainer;

public class TestCustomMessageRenderer {

    public static final String TAG = "d";

    public static void bindHelloMessage(CustomMessageContainer item, CustomHelloMessage messageEntity) {
        try {
            View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.test_custom_message_layout1, null, false);
            // The new view replaces the container's content before the text is set, so a failure
            // after this point leaves the new layout in place.
            item.setContentView(customMessageLayout);
            TextView nameTxt = (TextView) customMessageLayout.findViewById(R.id.test_custom_message_tv);

            // A null entity shows the fixed prompt instead of throwing.
            if (messageEntity == null) {
                nameTxt.setText("不支持的自定义消息, 请升级最新版本");
            } else {
                nameTxt.setText(messageEntity.text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
