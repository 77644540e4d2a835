/*
 * Wires the views of a MyConsultUserProfileActivity layout into the activity's fields and attaches
 * click handlers, then undoes both in unbind. The two-argument constructor looks up each required
 * view by resource id under a source root and casts it to the field's declared type. Four of those
 * views are also kept in fields here and given a debouncing listener that calls a method on the
 * activity. unbind may run only once, after construction. It nulls every field it set on the
 * activity and detaches the four listeners through the stored views, so the views no longer reach
 * the activity.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileHeaderView;

/**
 * A non-null target means the bindings are live; unbind sets it to null, and a second call is
 * rejected.
 */
public class MyConsultUserProfileActivity_ViewBinding implements Unbinder {
  public MyConsultUserProfileActivity target;

  /**
   * Kept only so unbind can clear the listener set on bg_img; the four view fields are assigned in
   * the constructor and nulled in unbind.
   */
  public View viewBgImg;

  public View viewModifyMyAudio;

  public View viewAudioLayout;

  public View viewAddAudio;

  @UiThread
  public MyConsultUserProfileActivity_ViewBinding(MyConsultUserProfileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultUserProfileActivity_ViewBinding(final MyConsultUserProfileActivity target,
      View source) {
    this.target = target;

    // Reused for each of the four clickable views: it holds the untyped lookup result so the same
    // View can be cast into the activity field, saved for unbind and given a listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field in
    // its message, if the id is absent under source or the view is not of the given class;
    // assignments made before the failure stay on the activity.
    target.mHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'mHeaderToolbar'", Toolbar.class);
    target.mAppBarInHeader = Utils.findRequiredViewAsType(source, R.id.app_bar_in_header, "field 'mAppBarInHeader'", AppBarLayout.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackLayout'", FrameLayout.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'mMenuLayout'", FrameLayout.class);
    target.mHeaderInfoInHeader = Utils.findRequiredViewAsType(source, R.id.header_info_layout, "field 'mHeaderInfoInHeader'", FrameLayout.class);
    target.mHeaderInHeader = Utils.findRequiredViewAsType(source, R.id.avatar_in_header, "field 'mHeaderInHeader'", SimpleDraweeView.class);
    target.mNickInHeader = Utils.findRequiredViewAsType(source, R.id.nick_in_header, "field 'mNickInHeader'", EmojiTextView.class);
    target.mSupportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout, "field 'mSupportLayout'", FrameLayout.class);
    target.mSupportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'mSupportTv'", TextView.class);
    target.mHeaderTotalView = Utils.findRequiredViewAsType(source, R.id.header_total_view, "field 'mHeaderTotalView'", FrameLayout.class);
    target.mHeaderInContent = Utils.findRequiredViewAsType(source, R.id.avatar_in_content, "field 'mHeaderInContent'", SimpleDraweeView.class);
    target.mNickInContent = Utils.findRequiredViewAsType(source, R.id.nick_tv_in_content, "field 'mNickInContent'", EmojiTextView.class);
    target.mSexIconInContent = Utils.findRequiredViewAsType(source, R.id.sex_icon_in_content, "field 'mSexIconInContent'", ImageView.class);
    target.mHelpsInContent = Utils.findRequiredViewAsType(source, R.id.help_num_tv, "field 'mHelpsInContent'", TextView.class);
    target.mHelpsInContent2 = Utils.findRequiredViewAsType(source, R.id.help_num_tv2, "field 'mHelpsInContent2'", TextView.class);
    // Divider views are bound as plain View, so a widget of any type with this id is accepted.
    target.mHelpFansDivider = Utils.findRequiredView(source, R.id.help_divider_fan, "field 'mHelpFansDivider'");
    target.mFansInContent = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'mFansInContent'", TextView.class);
    target.mFansScoreDivider = Utils.findRequiredView(source, R.id.score_divider_fan, "field 'mFansScoreDivider'");
    target.mScoreImg = Utils.findRequiredViewAsType(source, R.id.score_img, "field 'mScoreImg'", ImageView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_num_tv, "field 'mScoreTv'", TextView.class);
    target.mRenzhengV = Utils.findRequiredViewAsType(source, R.id.consult_renzheng, "field 'mRenzhengV'", TextView.class);
    target.mIntroduceInContent = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'mIntroduceInContent'", EmojiTextView.class);
    target.mUserProfileHeaderView = Utils.findRequiredViewAsType(source, R.id.user_header_view, "field 'mUserProfileHeaderView'", UserProfileHeaderView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the click method, so a missing bg_img reports both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.bg_img, "field 'mBgView' and method 'gotoChooseCoverImage'");
    // castView fails if the found view is not a SimpleDraweeView, and the listener below is
    // attached only after this check passes.
    target.mBgView = Utils.castView(view, R.id.bg_img, "field 'mBgView'", SimpleDraweeView.class);
    viewBgImg = view;
    // The listener holds the final target parameter, not this.target, so it keeps calling the
    // activity after this.target is nulled unless it is removed, which unbind does. A
    // DebouncingOnClickListener ignores further clicks on any view using it until a re-enable
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoChooseCoverImage();
      }
    });
    target.mZheZhaoView = Utils.findRequiredView(source, R.id.zhezhao_view, "field 'mZheZhaoView'");
    target.mLevelLayou = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'mLevelLayou'", FrameLayout.class);
    target.mLevelIcon = Utils.findRequiredViewAsType(source, R.id.level_icon, "field 'mLevelIcon'", SimpleDraweeView.class);
    target.mMyTotalAudio = Utils.findRequiredViewAsType(source, R.id.total_audio_layout, "field 'mMyTotalAudio'", FrameLayout.class);
    // Same pattern as bg_img: find, cast, keep the view for unbind, then attach the click that
    // calls modifyAudioInfo.
    view = Utils.findRequiredView(source, R.id.modify_my_audio, "field 'mModifyAudioTv' and method 'modifyAudioInfo'");
    target.mModifyAudioTv = Utils.castView(view, R.id.modify_my_audio, "field 'mModifyAudioTv'", TextView.class);
    viewModifyMyAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyAudioInfo();
      }
    });
    target.mMainTainLayout = Utils.findRequiredViewAsType(source, R.id.maintain_audio, "field 'mMainTainLayout'", LinearLayout.class);
    // The click listener goes on the whole audio_layout container; mAudioGif and mAudioTime are
    // looked up separately after it.
    view = Utils.findRequiredView(source, R.id.audio_layout, "field 'mAudioLayout' and method 'playAudioInfo'");
    target.mAudioLayout = Utils.castView(view, R.id.audio_layout, "field 'mAudioLayout'", FrameLayout.class);
    viewAudioLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAudioInfo();
      }
    });
    target.mAudioGif = Utils.findRequiredViewAsType(source, R.id.audio_gif, "field 'mAudioGif'", ImageView.class);
    target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_audio, "field 'mAddAudioTv' and method 'addAudioInfo'");
    target.mAddAudioTv = Utils.castView(view, R.id.add_audio, "field 'mAddAudioTv'", TextView.class);
    viewAddAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAudioInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the null check and the clearing act on the same reference and
    // this.target can be nulled before the activity fields are touched.
    MyConsultUserProfileActivity target = this.target;
    // A second unbind call fails here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order; a field added to the
    // constructor must also be cleared here, or the activity keeps that view after unbind.
    target.mHeaderToolbar = null;
    target.mAppBarInHeader = null;
    target.mBackLayout = null;
    target.mMenuLayout = null;
    target.mHeaderInfoInHeader = null;
    target.mHeaderInHeader = null;
    target.mNickInHeader = null;
    target.mSupportLayout = null;
    target.mSupportTv = null;
    target.mHeaderTotalView = null;
    target.mHeaderInContent = null;
    target.mNickInContent = null;
    target.mSexIconInContent = null;
    target.mHelpsInContent = null;
    target.mHelpsInContent2 = null;
    target.mHelpFansDivider = null;
    target.mFansInContent = null;
    target.mFansScoreDivider = null;
    target.mScoreImg = null;
    target.mScoreTv = null;
    target.mRenzhengV = null;
    target.mIntroduceInContent = null;
    target.mUserProfileHeaderView = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mBgView = null;
    target.mZheZhaoView = null;
    target.mLevelLayou = null;
    target.mLevelIcon = null;
    target.mMyTotalAudio = null;
    target.mModifyAudioTv = null;
    target.mMainTainLayout = null;
    target.mAudioLayout = null;
    target.mAudioGif = null;
    target.mAudioTime = null;
    target.mAddAudioTv = null;

    // Removing the listener drops the link this binding made from the view to the activity. The
    // stored view is non-null here because the constructor either set all four or threw.
    viewBgImg.setOnClickListener(null);
    viewBgImg = null;
    viewModifyMyAudio.setOnClickListener(null);
    viewModifyMyAudio = null;
    viewAudioLayout.setOnClickListener(null);
    viewAudioLayout = null;
    viewAddAudio.setOnClickListener(null);
    viewAddAudio = null;
  }
}
