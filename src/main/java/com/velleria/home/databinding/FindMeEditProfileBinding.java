/*
 * Inflates the find_me_edit_profile layout and keeps direct references to twelve of its views, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every view by id and only then calls the constructor. A binding therefore
 * exists only when all twelve views were found and the root is a LinearLayout. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedMeEditItemView;

public final class FindMeEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedMeEditItemView ageView;

  @NonNull
  public final TitleBarLayout editToolbar;

  @NonNull
  public final FeedMeEditItemView industryView;

  @NonNull
  public final FeedMeEditItemView introduceView;

  @NonNull
  public final SimpleDraweeView myHeader;

  @NonNull
  public final EmojiEditText nickEv;

  @NonNull
  public final FrameLayout nickLayout;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final FeedMeEditItemView sexView;

  @NonNull
  public final FeedMeEditItemView tmpNickView;

  @NonNull
  public final FeedMeEditItemView xzView;

  @NonNull
  public final FeedMeEditItemView zoneView;

  public FindMeEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FeedMeEditItemView ageView, @NonNull TitleBarLayout editToolbar,
      @NonNull FeedMeEditItemView industryView, @NonNull FeedMeEditItemView introduceView,
      @NonNull SimpleDraweeView myHeader, @NonNull EmojiEditText nickEv,
      @NonNull FrameLayout nickLayout, @NonNull EmojiTextView nickTv,
      @NonNull FeedMeEditItemView sexView, @NonNull FeedMeEditItemView tmpNickView,
      @NonNull FeedMeEditItemView xzView, @NonNull FeedMeEditItemView zoneView) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.editToolbar = editToolbar;
    this.industryView = industryView;
    this.introduceView = introduceView;
    this.myHeader = myHeader;
    this.nickEv = nickEv;
    this.nickLayout = nickLayout;
    this.nickTv = nickTv;
    this.sexView = sexView;
    this.tmpNickView = tmpNickView;
    this.xzView = xzView;
    this.zoneView = zoneView;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to. The parent still supplies
    // the root's layout parameters, and the explicit addView below does the attaching. This way
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.find_me_edit_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so attaching requires a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditProfileBinding bind(@NonNull View rootView) {
    // Each step assigns id before calling findViewById, so a break leaves it naming exactly the
    // view that was absent.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block, so only that one is
    // reported even if later ones are also missing.
    missingId: {
      id = R.id.age_view;
      FeedMeEditItemView ageView = rootView.findViewById(id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      TitleBarLayout editToolbar = rootView.findViewById(id);
      if (editToolbar == null) {
        break missingId;
      }

      id = R.id.industry_view;
      FeedMeEditItemView industryView = rootView.findViewById(id);
      if (industryView == null) {
        break missingId;
      }

      id = R.id.introduce_view;
      FeedMeEditItemView introduceView = rootView.findViewById(id);
      if (introduceView == null) {
        break missingId;
      }

      id = R.id.my_header;
      SimpleDraweeView myHeader = rootView.findViewById(id);
      if (myHeader == null) {
        break missingId;
      }

      id = R.id.nick_ev;
      EmojiEditText nickEv = rootView.findViewById(id);
      if (nickEv == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      FrameLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      EmojiTextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.sex_view;
      FeedMeEditItemView sexView = rootView.findViewById(id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.tmp_nick_view;
      FeedMeEditItemView tmpNickView = rootView.findViewById(id);
      if (tmpNickView == null) {
        break missingId;
      }

      id = R.id.xz_view;
      FeedMeEditItemView xzView = rootView.findViewById(id);
      if (xzView == null) {
        break missingId;
      }

      id = R.id.zone_view;
      FeedMeEditItemView zoneView = rootView.findViewById(id);
      if (zoneView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new FindMeEditProfileBinding((LinearLayout) rootView, ageView, editToolbar,
          industryView, introduceView, myHeader, nickEv, nickLayout, nickTv, sexView, tmpNickView,
          xzView, zoneView);
    }
    // getResourceName turns the int into its package:type/entry form. For example, a missing
    // age_view yields a message ending in id/age_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
