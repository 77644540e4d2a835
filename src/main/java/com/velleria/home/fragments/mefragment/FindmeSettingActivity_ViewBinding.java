/*
 * Connects FindmeSettingActivity to its layout: the constructor looks up each required view,
 * stores it in the activity's fields and attaches debounced click listeners that call the
 * activity's annotated handlers. Views that only carry a click handler are kept in this object so
 * that unbind can detach their listeners. unbind reverses the constructor, clearing the activity's
 * view fields and every listener, and may be called only once per binding.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public class FindmeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats it as a once-only flag.
     */
    public FindmeSettingActivity activity;

    public View memoryLayoutView;
    public View protocolUserView;
    public View matchSoonView;
    public View pushManagerView;
    public View logoutView;
    public View qaView;
    public View privateProtocolView;

    @UiThread
    public FindmeSettingActivity_ViewBinding(FindmeSettingActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindmeSettingActivity_ViewBinding(final FindmeSettingActivity target, View source) {
        activity = target;
        View view;
        // findRequiredView throws when the id is absent from the layout, quoting the given
        // description in the message, so a missing view fails at bind time instead of later as a
        // null field.
        target.mVersionCheckLayout = Utils.findRequiredViewAsType(source, R.id.version_check_layout, "field 'mVersionCheckLayout'", FrameLayout.class);
        target.mVersionRedView = Utils.findRequiredView(source, R.id.new_version_red_dot, "field 'mVersionRedView'");
        target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'mTitleBarLayout'", TitleBarLayout.class);
        target.mIdTv = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'mIdTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mPhoneTv'", TextView.class);
        target.mUsingMemory = Utils.findRequiredViewAsType(source, R.id.memory_using_tv, "field 'mUsingMemory'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a FrameLayout.
        view = Utils.findRequiredView(source, R.id.memory_layout, "field 'mMemoryLayout' and method 'clearMemoryUseingOfBitmap'");
        target.mMemoryLayout = Utils.castView(view, R.id.memory_layout, "field 'mMemoryLayout'", FrameLayout.class);
        this.memoryLayoutView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
        // listener is still pending, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMemoryUseingOfBitmap();
            }
        });
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'mVersionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.protocol_user, "field 'mProtocolAGreementTv' and method 'gotoProtocolUser'");
        target.mProtocolAGreementTv = Utils.castView(view, R.id.protocol_user, "field 'mProtocolAGreementTv'", TextView.class);
        this.protocolUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProtocolUser();
            }
        });
        // Views bound only for clicks get no activity field; the reference kept here is what
        // unbind needs.
        view = Utils.findRequiredView(source, R.id.match_soon_layout, "method 'gotoMatchrSetting'");
        this.matchSoonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMatchrSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.push_manager_layout, "method 'gotoPushManagerSetting'");
        this.pushManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPushManagerSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.log_out_layout, "method 'logoutRequest'");
        this.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutRequest();
            }
        });
        view = Utils.findRequiredView(source, R.id.qa_layout, "method 'gotoFQAH5Page'");
        this.qaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFQAH5Page();
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_private, "method 'gotoProtocolProvate'");
        this.privateProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoProtocolProvate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindmeSettingActivity target = this.activity;
        // A second unbind throws because the first one already set activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the fields lets the view hierarchy be released even if the activity object lives
        // on.
        target.mVersionCheckLayout = null;
        target.mVersionRedView = null;
        target.mTitleBarLayout = null;
        target.mIdTv = null;
        target.mPhoneTv = null;
        target.mUsingMemory = null;
        target.mMemoryLayout = null;
        target.mVersionTv = null;
        target.mProtocolAGreementTv = null;
        // Listeners are removed before the references are dropped, since each anonymous listener
        // captures target and would otherwise still reach the activity on a later click.
        this.memoryLayoutView.setOnClickListener(null);
        this.memoryLayoutView = null;
        this.protocolUserView.setOnClickListener(null);
        this.protocolUserView = null;
        this.matchSoonView.setOnClickListener(null);
        this.matchSoonView = null;
        this.pushManagerView.setOnClickListener(null);
        this.pushManagerView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
        this.qaView.setOnClickListener(null);
        this.qaView = null;
        this.privateProtocolView.setOnClickListener(null);
        this.privateProtocolView = null;
    }
}
