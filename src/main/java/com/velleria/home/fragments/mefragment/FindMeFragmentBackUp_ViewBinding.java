/*
 * Connects a FindMeFragmentBackUp instance to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up each view by id in source and assigns it to the matching
 * field on the target, and unbind later clears all of them. Binding happens once at construction,
 * and unbind may run only once; a second call throws. The findRequiredView lookups fail instead of
 * returning null when an id is missing from source.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public class FindMeFragmentBackUp_ViewBinding implements Unbinder {
    /**
     * The bound fragment. The constructor sets it and unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    public FindMeFragmentBackUp target;

    /**
     * Marked to run on the UI thread, because it reads the view tree. Each string argument names
     * the field it fills and appears in the error raised when that view is missing.
     */
    @UiThread
    public FindMeFragmentBackUp_ViewBinding(FindMeFragmentBackUp target, View source) {
        this.target = target;

        target.mGotoMyHomePageBtn = Utils.findRequiredViewAsType(source, R.id.goto_home_page_btn,
                "field 'mGotoMyHomePageBtn'", TextView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.my_header,
                "field 'mHeaderView'", SimpleDraweeView.class);
        target.mNick = Utils.findRequiredViewAsType(source, R.id.nick_tv,
                "field 'mNick'", EmojiTextView.class);
        target.mIdentityVimg = Utils.findRequiredViewAsType(source, R.id.identification_tv,
                "field 'mIdentityVimg'", ImageView.class);
        target.mFollowLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout,
                "field 'mFollowLayout'", LinearLayout.class);
        target.mFanLayout = Utils.findRequiredViewAsType(source, R.id.fans_layout,
                "field 'mFanLayout'", LinearLayout.class);
        target.mGroupLayou = Utils.findRequiredViewAsType(source, R.id.group_layout,
                "field 'mGroupLayou'", LinearLayout.class);
        target.mFansNumTV = Utils.findRequiredViewAsType(source, R.id.fans_num,
                "field 'mFansNumTV'", TextView.class);
        target.mGroupNumTV = Utils.findRequiredViewAsType(source, R.id.group_num,
                "field 'mGroupNumTV'", TextView.class);
        target.mFollerNumTV = Utils.findRequiredViewAsType(source, R.id.follow_num,
                "field 'mFollerNumTV'", TextView.class);
        // From this point on, the lookups cover the feed, live, mood, wallet, order, coupon,
        // share, point, consult and setting rows, each one typed as LinearLayout.
        target.mMyFeedListLayout = Utils.findRequiredViewAsType(source, R.id.my_feed_list_layout,
                "field 'mMyFeedListLayout'", LinearLayout.class);
        target.mMyFeedAppliedLayout = Utils.findRequiredViewAsType(source, R.id.my_feed_applied_layout,
                "field 'mMyFeedAppliedLayout'", LinearLayout.class);
        target.mMyLiveLayout = Utils.findRequiredViewAsType(source, R.id.my_live_layout,
                "field 'mMyLiveLayout'", LinearLayout.class);
        target.mMyMoodLayout = Utils.findRequiredViewAsType(source, R.id.my_mood_layout,
                "field 'mMyMoodLayout'", LinearLayout.class);
        target.mWalletLayout = Utils.findRequiredViewAsType(source, R.id.my_wallet_layout,
                "field 'mWalletLayout'", LinearLayout.class);
        target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.my_order_layout,
                "field 'mOrderLayout'", LinearLayout.class);
        target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.my_coupon_layout,
                "field 'mCouponLayout'", LinearLayout.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.my_share_layout,
                "field 'mShareLayout'", LinearLayout.class);
        target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.my_point_layout,
                "field 'mPointLayout'", LinearLayout.class);
        target.mConsultLayout = Utils.findRequiredViewAsType(source, R.id.my_consult_layout,
                "field 'mConsultLayout'", LinearLayout.class);
        target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.my_setting_layout,
                "field 'mSettingLayout'", LinearLayout.class);
        // The two red dot views are fetched as plain View, with no type check, unlike the typed
        // lookups above.
        target.mRedDotScore = Utils.findRequiredView(source, R.id.red_dot_score,
                "field 'mRedDotScore'");
        target.mRedDotCoupon = Utils.findRequiredView(source, R.id.red_dot_coupon,
                "field 'mRedDotCoupon'");
    }

    /**
     * Marked CallSuper, so an override must call this method. The target is copied to a local and
     * this.target is cleared before any field is nulled, so a second unbind finds null and throws.
     * After it returns, the fragment holds no reference to any of these views.
     */
    @CallSuper
    @Override
    public void unbind() {
        FindMeFragmentBackUp target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGotoMyHomePageBtn = null;
        target.mHeaderView = null;
        target.mNick = null;
        target.mIdentityVimg = null;
        target.mFollowLayout = null;
        target.mFanLayout = null;
        target.mGroupLayou = null;
        target.mFansNumTV = null;
        target.mGroupNumTV = null;
        target.mFollerNumTV = null;
        target.mMyFeedListLayout = null;
        target.mMyFeedAppliedLayout = null;
        target.mMyLiveLayout = null;
        target.mMyMoodLayout = null;
        target.mWalletLayout = null;
        target.mOrderLayout = null;
        target.mCouponLayout = null;
        target.mShareLayout = null;
        target.mPointLayout = null;
        target.mConsultLayout = null;
        target.mSettingLayout = null;
        target.mRedDotScore = null;
        target.mRedDotCoupon = null;
    }
}
