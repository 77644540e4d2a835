/*
 * Binds the views of an OtherUserProfileActivity layout into that activity's fields through
 * ButterKnife, with the same flow as the consult profile binding. The set is smaller: it leaves
 * out the score divider, score image, score text and RecyclerView lookups. The constructor
 * resolves each id in a root view and assigns it to the activity, and keeps the audio layout view
 * so its click listener can be removed later. unbind may run only once: it nulls every field the
 * constructor set, detaches the listener and clears the activity reference.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileHeaderView;

public class OtherUserProfileActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind. unbind uses null here to detect a repeated
	 * call.
	 */
	public OtherUserProfileActivity activity;
	/**
	 * Retained so unbind can detach the playAudioInfo listener without depending on
	 * activity.mAudioLayout, which unbind nulls first.
	 */
	public View audioLayoutView;

	/**
	 * Searches from the decor view, so the activity's content view must be set before this runs.
	 * Otherwise findRequiredViewAsType fails on the toolbar lookup.
	 */
	@UiThread
	public OtherUserProfileActivity_ViewBinding(OtherUserProfileActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	/**
	 * Any id missing from source, or bound to an incompatible widget type, throws
	 * IllegalStateException with the quoted description. Bindings made before that point are left
	 * in place on the activity.
	 */
	@UiThread
	public OtherUserProfileActivity_ViewBinding(final OtherUserProfileActivity activity, View source) {
		this.activity = activity;
		activity.mHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'mHeaderToolbar'", Toolbar.class);
		activity.mAppBarInHeader = Utils.findRequiredViewAsType(source, R.id.app_bar_in_header, "field 'mAppBarInHeader'", AppBarLayout.class);
		activity.mBackLayout = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'mBackLayout'", FrameLayout.class);
		activity.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'mMenuLayout'", FrameLayout.class);
		activity.mHeaderInfoInHeader = Utils.findRequiredViewAsType(source, R.id.header_info_layout, "field 'mHeaderInfoInHeader'", FrameLayout.class);
		activity.mHeaderInHeader = Utils.findRequiredViewAsType(source, R.id.avatar_in_header, "field 'mHeaderInHeader'", SimpleDraweeView.class);
		activity.mNickInHeader = Utils.findRequiredViewAsType(source, R.id.nick_in_header, "field 'mNickInHeader'", EmojiTextView.class);
		activity.mFollowLayoutInHeader = Utils.findRequiredViewAsType(source, R.id.follow_layout_in_header, "field 'mFollowLayoutInHeader'", FrameLayout.class);
		activity.mSupportLayout = Utils.findRequiredViewAsType(source, R.id.support_layout, "field 'mSupportLayout'", FrameLayout.class);
		activity.mSupportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'mSupportTv'", TextView.class);
		activity.mHeaderTotalView = Utils.findRequiredViewAsType(source, R.id.header_total_view, "field 'mHeaderTotalView'", FrameLayout.class);
		activity.mHeaderInContent = Utils.findRequiredViewAsType(source, R.id.avatar_in_content, "field 'mHeaderInContent'", SimpleDraweeView.class);
		activity.mFollowLayoutInContent = Utils.findRequiredViewAsType(source, R.id.follow_layout_in_content, "field 'mFollowLayoutInContent'", FrameLayout.class);
		activity.mNotFollowedLayoutInContent = Utils.findRequiredViewAsType(source, R.id.not_follow_layout_in_content, "field 'mNotFollowedLayoutInContent'", LinearLayout.class);
		activity.mFollowedLayoutInContent = Utils.findRequiredViewAsType(source, R.id.followed_layout_in_content, "field 'mFollowedLayoutInContent'", TextView.class);
		activity.mNickInContent = Utils.findRequiredViewAsType(source, R.id.nick_tv_in_content, "field 'mNickInContent'", EmojiTextView.class);
		activity.mSexIconInContent = Utils.findRequiredViewAsType(source, R.id.sex_icon_in_content, "field 'mSexIconInContent'", ImageView.class);
		activity.mHelpsInContent = Utils.findRequiredViewAsType(source, R.id.help_num_tv, "field 'mHelpsInContent'", TextView.class);
		activity.mHelpsInContent2 = Utils.findRequiredViewAsType(source, R.id.help_num_tv2, "field 'mHelpsInContent2'", TextView.class);
		// Untyped lookup: the field is a plain View, so no cast check is applied to
		// help_divider_fan.
		activity.mHelpFansDivider = Utils.findRequiredView(source, R.id.help_divider_fan, "field 'mHelpFansDivider'");
		activity.mFansInTipContent = Utils.findRequiredViewAsType(source, R.id.fans_num_tip_tv, "field 'mFansInTipContent'", TextView.class);
		activity.mFansInContent = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'mFansInContent'", TextView.class);
		activity.mRenzhengV = Utils.findRequiredViewAsType(source, R.id.consult_renzheng, "field 'mRenzhengV'", TextView.class);
		activity.mIntroduceInContent = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'mIntroduceInContent'", EmojiTextView.class);
		activity.mSocialLayout4Consult = Utils.findRequiredViewAsType(source, R.id.social_layout_4_consult, "field 'mSocialLayout4Consult'", LinearLayout.class);
		activity.mDialog4Consult = Utils.findRequiredViewAsType(source, R.id.dialog_tv, "field 'mDialog4Consult'", TextView.class);
		activity.mOrder4Consult = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'mOrder4Consult'", TextView.class);
		activity.mDialog4Luren = Utils.findRequiredViewAsType(source, R.id.dialog_tv_4_luren, "field 'mDialog4Luren'", TextView.class);
		activity.mRemoveBlockConsultTv = Utils.findRequiredViewAsType(source, R.id.remove_from_block_tv, "field 'mRemoveBlockConsultTv'", TextView.class);
		activity.mRemoveBlockLurenTv = Utils.findRequiredViewAsType(source, R.id.remove_from_block_tv2, "field 'mRemoveBlockLurenTv'", TextView.class);
		activity.mUserProfileHeaderView = Utils.findRequiredViewAsType(source, R.id.user_header_view, "field 'mUserProfileHeaderView'", UserProfileHeaderView.class);
		activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", ViewPager.class);
		activity.mBgView = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgView'", SimpleDraweeView.class);
		// Also untyped, so zhezhao_view may be any widget class.
		activity.mZheZhaoView = Utils.findRequiredView(source, R.id.zhezhao_view, "field 'mZheZhaoView'");
		activity.mLiveOpeningView = Utils.findRequiredViewAsType(source, R.id.live_opening_layout, "field 'mLiveOpeningView'", FrameLayout.class);
		activity.mLiveOpeningGif = Utils.findRequiredViewAsType(source, R.id.live_opening_gif, "field 'mLiveOpeningGif'", ImageView.class);
		activity.mLevelLayou = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'mLevelLayou'", FrameLayout.class);
		activity.mLevelIcon = Utils.findRequiredViewAsType(source, R.id.level_icon, "field 'mLevelIcon'", SimpleDraweeView.class);
		// One lookup serves both the mAudioLayout field and the click handler, which is why the
		// description mentions both.
		audioLayoutView = Utils.findRequiredView(source, R.id.audio_layout, "field 'mAudioLayout' and method 'playAudioInfo'");
		// Reuses the view found above. It throws if audio_layout is not a FrameLayout.
		activity.mAudioLayout = Utils.castView(audioLayoutView, R.id.audio_layout, "field 'mAudioLayout'", FrameLayout.class);
		// The debouncing listener drops extra clicks until it re-enables itself on the main
		// thread, so rapid taps trigger playAudioInfo once.
		audioLayoutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Captures the final activity parameter. The reference lives as long as this
				// listener stays on the view.
				activity.playAudioInfo();
			}
		});
		activity.mAudioGif = Utils.findRequiredViewAsType(source, R.id.audio_gif, "field 'mAudioGif'", ImageView.class);
		activity.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OtherUserProfileActivity target = this.activity;
		// Throws on a repeated unbind, since the first call has already set activity to null.
		if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
		// Set before clearing, so the binding counts as spent even if a later line fails.
		this.activity = null;

		// Every field assigned in the constructor is nulled here. Adding a binding there needs a
		// matching line here so the old view is not kept alive.
		target.mHeaderToolbar = null;
		target.mAppBarInHeader = null;
		target.mBackLayout = null;
		target.mMenuLayout = null;
		target.mHeaderInfoInHeader = null;
		target.mHeaderInHeader = null;
		target.mNickInHeader = null;
		target.mFollowLayoutInHeader = null;
		target.mSupportLayout = null;
		target.mSupportTv = null;
		target.mHeaderTotalView = null;
		target.mHeaderInContent = null;
		target.mFollowLayoutInContent = null;
		target.mNotFollowedLayoutInContent = null;
		target.mFollowedLayoutInContent = null;
		target.mNickInContent = null;
		target.mSexIconInContent = null;
		target.mHelpsInContent = null;
		target.mHelpsInContent2 = null;
		target.mHelpFansDivider = null;
		target.mFansInTipContent = null;
		target.mFansInContent = null;
		target.mRenzhengV = null;
		target.mIntroduceInContent = null;
		target.mSocialLayout4Consult = null;
		target.mDialog4Consult = null;
		target.mOrder4Consult = null;
		target.mDialog4Luren = null;
		target.mRemoveBlockConsultTv = null;
		target.mRemoveBlockLurenTv = null;
		target.mUserProfileHeaderView = null;
		target.mViewPager = null;
		target.mBgView = null;
		target.mZheZhaoView = null;
		target.mLiveOpeningView = null;
		target.mLiveOpeningGif = null;
		target.mLevelLayou = null;
		target.mLevelIcon = null;
		target.mAudioLayout = null;
		target.mAudioGif = null;
		target.mAudioTime = null;

		// Detaching the listener releases the captured activity from the view, so a retained view
		// does not keep the finished activity reachable.
		audioLayoutView.setOnClickListener(null);
		audioLayoutView = null;
	}
}
