/*
 * Inflates the find_me_fragment_back_up layout, whose root is a FrameLayout, and binds 27 of its
 * views: mostly LinearLayout rows, plus number TextViews, an image header, a name view and two
 * plain Views. Callers use inflate, which hands the new root to bind. bind walks the ids in a
 * fixed order and constructs the binding only when every lookup succeeds. If any view is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a partial
 * binding. All fields are final references set once by the constructor, so one binding always
 * points at one view tree; inflating again yields a fresh tree and a fresh binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindMeFragmentBackUpBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a FrameLayout; bind casts to it, so changing the
   * layout's root type breaks binding with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView gotoHomePageBtn;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final LinearLayout headerNickLayout;

  /**
   * Typed as ImageView despite its name. The assignment in bind casts whatever the id resolves to,
   * so the layout must place an ImageView or subclass there.
   */
  @NonNull
  public final ImageView identificationTv;

  @NonNull
  public final LinearLayout myConsultLayout;

  @NonNull
  public final LinearLayout myCouponLayout;

  @NonNull
  public final LinearLayout myFeedAppliedLayout;

  @NonNull
  public final LinearLayout myFeedListLayout;

  @NonNull
  public final SimpleDraweeView myHeader;

  @NonNull
  public final LinearLayout myLiveLayout;

  @NonNull
  public final LinearLayout myMoodLayout;

  @NonNull
  public final LinearLayout myOrderLayout;

  @NonNull
  public final LinearLayout myPointLayout;

  @NonNull
  public final LinearLayout mySettingLayout;

  @NonNull
  public final LinearLayout myShareLayout;

  @NonNull
  public final LinearLayout myWalletLayout;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final LinearLayout otherGroupLayout;

  @NonNull
  public final LinearLayout payGroupLayout;

  /**
   * Declared only as View, so the layout may use any view type at this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View redDotCoupon;

  /**
   * Like redDotCoupon, kept as a plain View.
   */
  @NonNull
  public final View redDotScore;

  @NonNull
  public final LinearLayout topGroupLayout;

  /**
   * Takes the root followed by the 27 children in the same order bind resolves them. It only
   * stores references and performs no checks of its own.
   */
  public FindMeFragmentBackUpBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fansLayout, @NonNull TextView fansNum,
      @NonNull LinearLayout followLayout, @NonNull TextView followNum,
      @NonNull TextView gotoHomePageBtn, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupNum, @NonNull LinearLayout headerNickLayout,
      @NonNull ImageView identificationTv, @NonNull LinearLayout myConsultLayout,
      @NonNull LinearLayout myCouponLayout, @NonNull LinearLayout myFeedAppliedLayout,
      @NonNull LinearLayout myFeedListLayout, @NonNull SimpleDraweeView myHeader,
      @NonNull LinearLayout myLiveLayout, @NonNull LinearLayout myMoodLayout,
      @NonNull LinearLayout myOrderLayout, @NonNull LinearLayout myPointLayout,
      @NonNull LinearLayout mySettingLayout, @NonNull LinearLayout myShareLayout,
      @NonNull LinearLayout myWalletLayout, @NonNull EmojiTextView nickTv,
      @NonNull LinearLayout otherGroupLayout, @NonNull LinearLayout payGroupLayout,
      @NonNull View redDotCoupon, @NonNull View redDotScore,
      @NonNull LinearLayout topGroupLayout) {
    this.rootView = rootView;
    this.fansLayout = fansLayout;
    this.fansNum = fansNum;
    this.followLayout = followLayout;
    this.followNum = followNum;
    this.gotoHomePageBtn = gotoHomePageBtn;
    this.groupLayout = groupLayout;
    this.groupNum = groupNum;
    this.headerNickLayout = headerNickLayout;
    this.identificationTv = identificationTv;
    this.myConsultLayout = myConsultLayout;
    this.myCouponLayout = myCouponLayout;
    this.myFeedAppliedLayout = myFeedAppliedLayout;
    this.myFeedListLayout = myFeedListLayout;
    this.myHeader = myHeader;
    this.myLiveLayout = myLiveLayout;
    this.myMoodLayout = myMoodLayout;
    this.myOrderLayout = myOrderLayout;
    this.myPointLayout = myPointLayout;
    this.mySettingLayout = mySettingLayout;
    this.myShareLayout = myShareLayout;
    this.myWalletLayout = myWalletLayout;
    this.nickTv = nickTv;
    this.otherGroupLayout = otherGroupLayout;
    this.payGroupLayout = payGroupLayout;
    this.redDotCoupon = redDotCoupon;
    this.redDotScore = redDotScore;
    this.topGroupLayout = topGroupLayout;
  }

  /**
   * Narrows the ViewBinding contract's View return to FrameLayout, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeFragmentBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeFragmentBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. Had it been true, inflate would return the
    // parent instead of the root, and bind would then search and cast the wrong view. The parent
    // is still used here for layout parameters.
    View root = inflater.inflate(R.layout.find_me_fragment_back_up, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, and only on request; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeFragmentBackUpBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so its value at the break is the id whose view was not found.
    int id;
    // A labeled block lets any failed lookup jump straight to the error path after it, skipping
    // the return. The order of the steps decides which id is reported: if fans_layout and
    // top_group_layout are both absent, only fans_layout appears in the message.
    missingId: {
      id = R.id.fans_layout;
      LinearLayout fansLayout = rootView.findViewById(id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = rootView.findViewById(id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.goto_home_page_btn;
      TextView gotoHomePageBtn = rootView.findViewById(id);
      if (gotoHomePageBtn == null) {
        break missingId;
      }

      id = R.id.group_layout;
      LinearLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_num;
      TextView groupNum = rootView.findViewById(id);
      if (groupNum == null) {
        break missingId;
      }

      id = R.id.header_nick_layout;
      LinearLayout headerNickLayout = rootView.findViewById(id);
      if (headerNickLayout == null) {
        break missingId;
      }

      id = R.id.identification_tv;
      ImageView identificationTv = rootView.findViewById(id);
      if (identificationTv == null) {
        break missingId;
      }

      id = R.id.my_consult_layout;
      LinearLayout myConsultLayout = rootView.findViewById(id);
      if (myConsultLayout == null) {
        break missingId;
      }

      id = R.id.my_coupon_layout;
      LinearLayout myCouponLayout = rootView.findViewById(id);
      if (myCouponLayout == null) {
        break missingId;
      }

      id = R.id.my_feed_applied_layout;
      LinearLayout myFeedAppliedLayout = rootView.findViewById(id);
      if (myFeedAppliedLayout == null) {
        break missingId;
      }

      id = R.id.my_feed_list_layout;
      LinearLayout myFeedListLayout = rootView.findViewById(id);
      if (myFeedListLayout == null) {
        break missingId;
      }

      id = R.id.my_header;
      // findViewById returns the first match in the tree, so an id repeated in an included layout
      // would bind to whichever view comes first.
      SimpleDraweeView myHeader = rootView.findViewById(id);
      if (myHeader == null) {
        break missingId;
      }

      id = R.id.my_live_layout;
      LinearLayout myLiveLayout = rootView.findViewById(id);
      if (myLiveLayout == null) {
        break missingId;
      }

      id = R.id.my_mood_layout;
      LinearLayout myMoodLayout = rootView.findViewById(id);
      if (myMoodLayout == null) {
        break missingId;
      }

      id = R.id.my_order_layout;
      LinearLayout myOrderLayout = rootView.findViewById(id);
      if (myOrderLayout == null) {
        break missingId;
      }

      id = R.id.my_point_layout;
      LinearLayout myPointLayout = rootView.findViewById(id);
      if (myPointLayout == null) {
        break missingId;
      }

      id = R.id.my_setting_layout;
      LinearLayout mySettingLayout = rootView.findViewById(id);
      if (mySettingLayout == null) {
        break missingId;
      }

      id = R.id.my_share_layout;
      LinearLayout myShareLayout = rootView.findViewById(id);
      if (myShareLayout == null) {
        break missingId;
      }

      id = R.id.my_wallet_layout;
      LinearLayout myWalletLayout = rootView.findViewById(id);
      if (myWalletLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      EmojiTextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.other_group_layout;
      LinearLayout otherGroupLayout = rootView.findViewById(id);
      if (otherGroupLayout == null) {
        break missingId;
      }

      id = R.id.pay_group_layout;
      LinearLayout payGroupLayout = rootView.findViewById(id);
      if (payGroupLayout == null) {
        break missingId;
      }

      id = R.id.red_dot_coupon;
      // Accepts any view type, since the target is plain View; only absence fails this step.
      View redDotCoupon = rootView.findViewById(id);
      if (redDotCoupon == null) {
        break missingId;
      }

      id = R.id.red_dot_score;
      View redDotScore = rootView.findViewById(id);
      if (redDotScore == null) {
        break missingId;
      }

      id = R.id.top_group_layout;
      LinearLayout topGroupLayout = rootView.findViewById(id);
      if (topGroupLayout == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null views. The cast succeeds only when the
      // view passed to bind is itself a FrameLayout.
      return new FindMeFragmentBackUpBinding((FrameLayout) rootView, fansLayout, fansNum,
          followLayout, followNum, gotoHomePageBtn, groupLayout, groupNum, headerNickLayout,
          identificationTv, myConsultLayout, myCouponLayout, myFeedAppliedLayout, myFeedListLayout,
          myHeader, myLiveLayout, myMoodLayout, myOrderLayout, myPointLayout, mySettingLayout,
          myShareLayout, myWalletLayout, nickTv, otherGroupLayout, payGroupLayout, redDotCoupon,
          redDotScore, topGroupLayout);
    }
    // getResourceName gives the package:type/entry form of the id, e.g. text ending in
    // id/red_dot_score. The exception is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
