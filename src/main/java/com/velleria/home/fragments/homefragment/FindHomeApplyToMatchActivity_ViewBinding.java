/*
 * Binds seven views of FindHomeApplyToMatchActivity through Butter Knife. The constructor looks
 * each id up under a source view and writes the result into a field of the activity, and unbind
 * sets those fields back to null. The binding keeps a reference to the activity until unbind.
 * Unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedTalkIdentitytemView;
import com.velleria.home.views.FeedTalkTagItemView;

public class FindHomeApplyToMatchActivity_ViewBinding implements Unbinder {
  public FindHomeApplyToMatchActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public FindHomeApplyToMatchActivity_ViewBinding(FindHomeApplyToMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHomeApplyToMatchActivity_ViewBinding(FindHomeApplyToMatchActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class throws rather than leaving
    // the field null, and the quoted text names the field in that error.
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.apply_match_toolbar, "field 'mTitleBarLayout'", TitleBarLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'mTitleTv'", TextView.class);
    target.mItemTag = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mItemTag'", FeedTalkTagItemView.class);
    target.mItemIdentity = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'mItemIdentity'", FeedTalkIdentitytemView.class);
    target.mChatWithLR = Utils.findRequiredViewAsType(source, R.id.chat_with_luren, "field 'mChatWithLR'", FrameLayout.class);
    target.mChatWithLRResidueTv = Utils.findRequiredViewAsType(source, R.id.free_time_tip, "field 'mChatWithLRResidueTv'", TextView.class);
    target.mChatWithZXS = Utils.findRequiredViewAsType(source, R.id.chat_with_zxs, "field 'mChatWithZXS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeApplyToMatchActivity target = this.target;
    // A second unbind throws here. Clearing target first is what marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mTitleTv = null;
    target.mItemTag = null;
    target.mItemIdentity = null;
    target.mChatWithLR = null;
    target.mChatWithLRResidueTv = null;
    target.mChatWithZXS = null;
  }
}
