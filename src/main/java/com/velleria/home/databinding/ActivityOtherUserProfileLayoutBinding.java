/*
 * Holds typed references to the views of the activity_other_user_profile_layout layout so callers
 * need no repeated ID lookups. Callers either inflate the layout through one of the inflate
 * methods, which hand the new tree to bind, or call bind directly on a tree they already have.
 * bind looks up twenty-one child views by ID in a fixed order and passes them, with the root, to
 * the constructor, which only stores them. A missing view makes bind throw before any binding
 * exists, so a binding returned by bind has every field non-null, and all fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileHeaderView;

public final class ActivityOtherUserProfileLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, which must be a FrameLayout for the cast there to succeed; getRoot
   * returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout;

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

  @NonNull
  public final View zhezhaoView;

  public ActivityOtherUserProfileLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout,
      @NonNull AppBarLayout appBarInHeader, @NonNull SimpleDraweeView avatarInHeader,
      @NonNull FrameLayout backIcon, @NonNull SimpleDraweeView bgImg, @NonNull TextView dialogTv,
      @NonNull TextView dialogTv4Luren, @NonNull FrameLayout followLayoutInHeader,
      @NonNull FrameLayout headerInfoLayout, @NonNull Toolbar headerToolbar,
      @NonNull FrameLayout menuIcon, @NonNull EmojiTextView nickInHeader, @NonNull TextView orderTv,
      @NonNull TextView removeFromBlockTv, @NonNull TextView removeFromBlockTv2,
      @NonNull LinearLayout socialLayout4Consult, @NonNull FrameLayout supportLayout,
      @NonNull TextView supportTv, @NonNull UserProfileHeaderView userHeaderView,
      @NonNull ViewPager vpLayout, @NonNull View zhezhaoView) {
    this.rootView = rootView;
    this.AppFragmentCollapsingToolbarLayout = AppFragmentCollapsingToolbarLayout;
    this.appBarInHeader = appBarInHeader;
    this.avatarInHeader = avatarInHeader;
    this.backIcon = backIcon;
    this.bgImg = bgImg;
    this.dialogTv = dialogTv;
    this.dialogTv4Luren = dialogTv4Luren;
    this.followLayoutInHeader = followLayoutInHeader;
    this.headerInfoLayout = headerInfoLayout;
    this.headerToolbar = headerToolbar;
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
   * Returns the stored FrameLayout, narrowing the View type declared by ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against, and the
   * view is returned detached.
   */
  @NonNull
  public static ActivityOtherUserProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // the parent still supplies layout parameters; attaching is then done by hand, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_other_user_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding, or throws
   * NullPointerException naming the first ID, in the order below, that has no view.
   */
  @NonNull
  public static ActivityOtherUserProfileLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null, for the message at the end.
    int id;
    // Any lookup that finds nothing breaks out of this block and skips the return. Example: if
    // both back_icon and bg_img are absent, the walk stops at back_icon because it is checked
    // first, and bg_img is never searched.
    missingId: {
      id = R.id.AppFragment_CollapsingToolbarLayout;
      // findViewById matches rootView itself as well as anything in its subtree, so a view with
      // this ID at any depth satisfies the check.
      CollapsingToolbarLayout AppFragmentCollapsingToolbarLayout = rootView.findViewById(id);
      if (AppFragmentCollapsingToolbarLayout == null) {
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
      // The lookup's return type follows the variable, so a view of another class carrying this ID
      // fails with ClassCastException here instead of reaching the missing-ID path.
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
      View zhezhaoView = rootView.findViewById(id);
      if (zhezhaoView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityOtherUserProfileLayoutBinding((FrameLayout) rootView,
          AppFragmentCollapsingToolbarLayout, appBarInHeader, avatarInHeader, backIcon, bgImg,
          dialogTv, dialogTv4Luren, followLayoutInHeader, headerInfoLayout, headerToolbar, menuIcon,
          nickInHeader, orderTv, removeFromBlockTv, removeFromBlockTv2, socialLayout4Consult,
          supportLayout, supportTv, userHeaderView, vpLayout, zhezhaoView);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message ends in, for example, id/back_icon when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
