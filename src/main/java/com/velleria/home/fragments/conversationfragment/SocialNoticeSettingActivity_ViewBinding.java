/*
 * Wires the views of a SocialNoticeSettingActivity to its fields. The constructor looks up the
 * title bar, the three FrameLayout rows and the three WJToggleButton switches by id in a source
 * view and assigns them to the activity; unbind() later nulls them again. The one-argument
 * constructor uses the activity's window decor view as that source, so it must run after the
 * content view is set. Each lookup is required, so a missing id or a view of the wrong class fails
 * at bind time instead of leaving a null field.
 */
package com.velleria.home.fragments.conversationfragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;

public class SocialNoticeSettingActivity_ViewBinding implements Unbinder {
    public SocialNoticeSettingActivity target;

    @UiThread
    public SocialNoticeSettingActivity_ViewBinding(SocialNoticeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialNoticeSettingActivity_ViewBinding(SocialNoticeSettingActivity target, View source) {
        this.target = target;
        // Each lookup passes a description of the target field, which Utils puts in the exception
        // it raises when the view is absent or of another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.sys_notice_title, "field 'mTitleBar'", TitleBarLayout.class);
        target.mBaobaoLayout = Utils.findRequiredViewAsType(source, R.id.baobao_layout, "field 'mBaobaoLayout'", FrameLayout.class);
        target.mBeizanLayout = Utils.findRequiredViewAsType(source, R.id.beizan_layout, "field 'mBeizanLayout'", FrameLayout.class);
        target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'mReplyLayout'", FrameLayout.class);
        target.mBaobaoToggle = Utils.findRequiredViewAsType(source, R.id.baobao_toggle, "field 'mBaobaoToggle'", WJToggleButton.class);
        target.mBeizanToggle = Utils.findRequiredViewAsType(source, R.id.beizan_toggle, "field 'mBeizanToggle'", WJToggleButton.class);
        target.mReplyToggle = Utils.findRequiredViewAsType(source, R.id.reply_toggle, "field 'mReplyToggle'", WJToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialNoticeSettingActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind() call hits the check above and throws
        // rather than silently doing nothing.
        this.target = null;
        target.mTitleBar = null;
        target.mBaobaoLayout = null;
        target.mBeizanLayout = null;
        target.mReplyLayout = null;
        target.mBaobaoToggle = null;
        target.mBeizanToggle = null;
        target.mReplyToggle = null;
    }
}
