/*
 * Wraps a profile screen whose layout has a collapsing app bar, a header, a list, a pager and
 * several text actions. The 22 child views are resolved once and held as typed final fields. Both
 * inflate overloads lead into bind, and bind leads into the constructor. bind can also take a view
 * that is already inflated, as long as it contains every listed id. If any id is missing, bind
 * throws and names the first one it could not find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileHeaderView;

/**
 * Meets the AndroidX ViewBinding contract through getRoot. Every field is final and set once, in
 * the constructor.
 */
public final class ActivityOtherConsultUserProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is a FrameLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the id AppFragment_CollapsingToolbarLayout, whose spelling differs from the field
   * name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppBarLayout appBarInHeader;

  @NonNull
  public final SimpleDraweeView avatarInHeader;

  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final SimpleDraweeView bgImg;

  @NonNull
  public final TextView dialogTv;

  @NonNull
  public final TextView dialogTv4Luren;

  @NonNull
  public final FrameLayout followLayoutInHeader;

  @NonNull
  public final FrameLayout headerInfoLayout;

  @NonNull
  public final Toolbar headerToolbar;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final FrameLayout menuIcon;

  @NonNull
  public final EmojiTextView nickInHeader;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView removeFromBlockTv;

  @NonNull
  public final TextView removeFromBlockTv2;

  @NonNull
  public final LinearLayout socialLayout4Consult;

  @NonNull
  public final FrameLayout supportLayout;

  @NonNull
  public final TextView supportTv;

  @NonNull
  public final UserProfileHeaderView userHeaderView;

  @NonNull
  public final ViewPager vpLayout;

  /**
   * Typed as a plain View, so any widget carrying the id zhezhao_view passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View zhezhaoView;

  /**
   * Stores the arguments as they are given, without checks. Several parameters share a type, such
   * as the TextView and FrameLayout ones, so passing them in the wrong order would still compile.
   */
  public ActivityOtherConsultUserProfileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppBarLayout appBarInHeader, @NonNull SimpleDraweeView avatarInHeader,
      @NonNull FrameLayout backIcon, @NonNull SimpleDraweeView bgImg, @NonNull TextView dialogTv,
      @NonNull TextView dialogTv4Luren, @NonNull FrameLayout followLayoutInHeader,
      @NonNull FrameLayout headerInfoLayout, @NonNull Toolbar headerToolbar,
      @NonNull RecyclerView listLayout, @NonNull FrameLayout menuIcon,
      @NonNull EmojiTextView nickInHeader, @NonNull TextView orderTv,
      @NonNull TextView removeFromBlockTv, @NonNull TextView removeFromBlockTv2,
      @NonNull LinearLayout socialLayout4Consult, @NonNull FrameLayout supportLayout,
      @NonNull TextView supportTv, @NonNull UserProfileHeaderView userHeaderView,
      @NonNull ViewPager vpLayout, @NonNull View zhezhaoView) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.appBarInHeader = appBarInHeader;
    this.avatarInHeader = avatarInHeader;
    this.backIcon = backIcon;
    this.bgImg = bgImg;
    this.dialogTv = dialogTv;
    this.dialogTv4Luren = dialogTv4Luren;
    this.followLayoutInHeader = followLayoutInHeader;
    this.headerInfoLayout = headerInfoLayout;
    this.headerToolbar = headerToolbar;
    this.listLayout = listLayout;
    this.menuIcon = menuIcon;
    this.nickInHeader = nickInHeader;
    this.orderTv = orderTv;
    this.removeFromBlockTv = removeFromBlockTv;
    this.removeFromBlockTv2 = removeFromBlockTv2;
    this.socialLayout4Consult = socialLayout4Consult;
    this.supportLayout = supportLayout;
    this.supportTv = supportTv;
    this.userHeaderView = userHeaderView;
    this.vpLayout = vpLayout;
    this.zhezhaoView = zhezhaoView;
  }

  /**
   * Returns the FrameLayout stored by the constructor, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityOtherConsultUserProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherConsultUserProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the root of the layout
    // file. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_other_consult_user_profile_layout, parent, false);
    // Attaching happens after inflation, so bind always gets the root of the layout and never the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 22 ids in a fixed order with findViewById, which also searches nested children. It
   * returns a binding only when all of them resolve, and it requires rootView to be a FrameLayout.
   */
  @NonNull
  public static ActivityOtherConsultUserProfileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block to the error path below. That path reports
    // whichever id was assigned last, which is the first one that was missing.
    missingId: {
      // A view found under this id that is not a CollapsingToolbarLayout fails the cast when it is
      // assigned, rather than being reported as missing.
      id = R.id.AppFragment_CollapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_in_header;
      AppBarLayout appBarInHeader = rootView.findViewById(id);
      if (appBarInHeader == null) {
        break missingId;
      }

      id = R.id.avatar_in_header;
      SimpleDraweeView avatarInHeader = rootView.findViewById(id);
      if (avatarInHeader == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FrameLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bg_img;
      SimpleDraweeView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.dialog_tv;
      TextView dialogTv = rootView.findViewById(id);
      if (dialogTv == null) {
        break missingId;
      }

      id = R.id.dialog_tv_4_luren;
      TextView dialogTv4Luren = rootView.findViewById(id);
      if (dialogTv4Luren == null) {
        break missingId;
      }

      id = R.id.follow_layout_in_header;
      FrameLayout followLayoutInHeader = rootView.findViewById(id);
      if (followLayoutInHeader == null) {
        break missingId;
      }

      id = R.id.header_info_layout;
      FrameLayout headerInfoLayout = rootView.findViewById(id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      Toolbar headerToolbar = rootView.findViewById(id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RecyclerView listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      FrameLayout menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.nick_in_header;
      EmojiTextView nickInHeader = rootView.findViewById(id);
      if (nickInHeader == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = rootView.findViewById(id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.remove_from_block_tv;
      TextView removeFromBlockTv = rootView.findViewById(id);
      if (removeFromBlockTv == null) {
        break missingId;
      }

      id = R.id.remove_from_block_tv2;
      TextView removeFromBlockTv2 = rootView.findViewById(id);
      if (removeFromBlockTv2 == null) {
        break missingId;
      }

      id = R.id.social_layout_4_consult;
      LinearLayout socialLayout4Consult = rootView.findViewById(id);
      if (socialLayout4Consult == null) {
        break missingId;
      }

      id = R.id.support_layout;
      FrameLayout supportLayout = rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.support_tv;
      TextView supportTv = rootView.findViewById(id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.user_header_view;
      UserProfileHeaderView userHeaderView = rootView.findViewById(id);
      if (userHeaderView == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      ViewPager vpLayout = rootView.findViewById(id);
      if (vpLayout == null) {
        break missingId;
      }

      id = R.id.zhezhao_view;
      // Even with no type constraint, a missing view under this id still ends on the error path.
      View zhezhaoView = rootView.findViewById(id);
      if (zhezhaoView == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast to FrameLayout happens here, after
      // the children have been found.
      return new ActivityOtherConsultUserProfileLayoutBinding((FrameLayout) rootView,
          collapsingToolbarLayout, appBarInHeader, avatarInHeader, backIcon, bgImg, dialogTv,
          dialogTv4Luren, followLayoutInHeader, headerInfoLayout, headerToolbar, listLayout,
          menuIcon, nickInHeader, orderTv, removeFromBlockTv, removeFromBlockTv2,
          socialLayout4Consult, supportLayout, supportTv, userHeaderView, vpLayout, zhezhaoView);
    }
    // Reports the id by its resource name rather than as a number, so the message shows which
    // entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
