/*
 * Connects the finish page's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it into the activity field and attaches debounced listeners to the
 * support, follow and close views. unbind clears those fields and detaches the listeners. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.velleria.home.live.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public class VoiceLiveRoomFinishPageActivity_ViewBinding implements Unbinder {

  /**
   * Non-null until unbind; a second unbind finds it null and throws.
   */
  public VoiceLiveRoomFinishPageActivity target;
  /**
   * Views that carry click listeners, held so unbind can remove those listeners.
   */
  public View supportLayoutView;
  public View followLayoutView;
  public View closeIconView;

  @UiThread
  public VoiceLiveRoomFinishPageActivity_ViewBinding(VoiceLiveRoomFinishPageActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceLiveRoomFinishPageActivity_ViewBinding(final VoiceLiveRoomFinishPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with the quoted description
    // in its message, and castView throws when the view has another type.
    view = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = Utils.castView(view, R.id.bg, "field 'mBg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.consult_icon, "field 'mConsultV'");
    target.mConsultV = Utils.castView(view, R.id.consult_icon, "field 'mConsultV'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = Utils.castView(view, R.id.name, "field 'mName'", EmojiTextView.class);
    view = Utils.findRequiredView(source, R.id.user_level, "field 'mUserLevel'");
    target.mUserLevel = Utils.castView(view, R.id.user_level, "field 'mUserLevel'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.owner_view, "field 'mOwnerLayout'");
    target.mOwnerLayout = Utils.castView(view, R.id.owner_view, "field 'mOwnerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_total, "field 'mTimeTotalTv'");
    target.mTimeTotalTv = Utils.castView(view, R.id.time_total, "field 'mTimeTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linker_total, "field 'mLinkerTotalTv'");
    target.mLinkerTotalTv = Utils.castView(view, R.id.linker_total, "field 'mLinkerTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audience_total, "field 'mAudienceTotalTv'");
    target.mAudienceTotalTv = Utils.castView(view, R.id.audience_total, "field 'mAudienceTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_total, "field 'mIncomingTotalTv'");
    target.mIncomingTotalTv = Utils.castView(view, R.id.income_total, "field 'mIncomingTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audience_view, "field 'mAudienceLayout'");
    target.mAudienceLayout = Utils.castView(view, R.id.audience_view, "field 'mAudienceLayout'", LinearLayout.class);
    // support_layout fills mSupportLayout and routes debounced taps to supportLayoutClick, which
    // sends a request only when support is not already set.
    view = Utils.findRequiredView(source, R.id.support_layout, "field 'mSupportLayout' and method 'supportLayoutClick'");
    target.mSupportLayout = Utils.castView(view, R.id.support_layout, "field 'mSupportLayout'", FrameLayout.class);
    supportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supportLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_tv, "field 'mSupportTv'");
    target.mSupportTv = Utils.castView(view, R.id.support_tv, "field 'mSupportTv'", TextView.class);
    // Taps on follow_layout go to followLayoutClick, which chooses between follow and unfollow
    // based on the host profile.
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'mFollowLayout' and method 'followLayoutClick'");
    target.mFollowLayout = Utils.castView(view, R.id.follow_layout, "field 'mFollowLayout'", FrameLayout.class);
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'mFollowTv'");
    target.mFollowTv = Utils.castView(view, R.id.follow_tv, "field 'mFollowTv'", TextView.class);
    // close_icon has no activity field; it is bound only so that taps call closePage, and it is
    // kept in closeIconView for unbind.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closePage'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLiveRoomFinishPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before anything else is cleared, so the guard above rejects every later call.
    this.target = null;

    target.mBg = null;
    target.mAvatar = null;
    target.mConsultV = null;
    target.mName = null;
    target.mUserLevel = null;
    target.mOwnerLayout = null;
    target.mTimeTotalTv = null;
    target.mLinkerTotalTv = null;
    target.mAudienceTotalTv = null;
    target.mIncomingTotalTv = null;
    target.mAudienceLayout = null;
    target.mSupportLayout = null;
    target.mSupportTv = null;
    target.mFollowLayout = null;
    target.mFollowTv = null;

    // With the listeners removed, a tap after unbind no longer reaches the activity through the
    // captured target.
    supportLayoutView.setOnClickListener(null);
    supportLayoutView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
