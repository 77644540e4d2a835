/*
 * Binds the conversation list layout, the outer title bar and the root LinearLayout of a
 * TempChatGroupConversationActivity to its fields by id, searching the activity's decor view when
 * no source view is given. unbind() releases those references and may be called only once: a
 * second call finds target null and throws.
 */
package com.velleria.home.fragments.conversationfragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.velleria.home.R;

public class TempChatGroupConversationActivity_ViewBinding implements Unbinder {
    public TempChatGroupConversationActivity target;

    @UiThread
    public TempChatGroupConversationActivity_ViewBinding(TempChatGroupConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempChatGroupConversationActivity_ViewBinding(TempChatGroupConversationActivity target, View source) {
        this.target = target;
        // All three views are required; a missing id or a wrong view class makes the constructor
        // throw, so the layout set as content view must contain them before binding.
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
        target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.conversation_title_outer, "field 'mTitleBarLayout'", TitleBarLayout.class);
        target.mBaseView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mBaseView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TempChatGroupConversationActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mConversationLayout = null;
        target.mTitleBarLayout = null;
        target.mBaseView = null;
    }
}
