/*
 * Holds direct references to the views of the find_me_fragment layout, so callers can reach its
 * counters, header, nickname and three RecyclerView lists without repeated lookups. Both inflate
 * overloads load the layout and hand its root to bind. bind resolves every child ID under that
 * root and builds the instance through the constructor. The object keeps no state beyond its final
 * view fields, so one instance stays usable for as long as that inflated tree is in use. bind
 * fails on the first absent ID rather than returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * Every field is final and non-null once construction succeeds. The root is a FrameLayout, so bind
 * and getRoot both depend on the layout's top element being that type.
 */
public final class FindMeFragmentBinding implements ViewBinding {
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

  @NonNull
  public final ImageView identificationTv;

  @NonNull
  public final SimpleDraweeView myHeader;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final LinearLayout otherGroupLayout;

  @NonNull
  public final RecyclerView otherGroupLayoutList;

  @NonNull
  public final LinearLayout payGroupLayout;

  @NonNull
  public final RecyclerView payGroupLayoutList;

  @NonNull
  public final FrameLayout topGroupLayout;

  @NonNull
  public final RecyclerView topGroupLayoutList;

  /**
   * Stores the eighteen views exactly as passed, without checking that they belong to rootView.
   * bind is the path that ensures they all come from one inflated tree.
   */
  public FindMeFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fansLayout,
      @NonNull TextView fansNum, @NonNull LinearLayout followLayout, @NonNull TextView followNum,
      @NonNull TextView gotoHomePageBtn, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupNum, @NonNull LinearLayout headerNickLayout,
      @NonNull ImageView identificationTv, @NonNull SimpleDraweeView myHeader,
      @NonNull EmojiTextView nickTv, @NonNull LinearLayout otherGroupLayout,
      @NonNull RecyclerView otherGroupLayoutList, @NonNull LinearLayout payGroupLayout,
      @NonNull RecyclerView payGroupLayoutList, @NonNull FrameLayout topGroupLayout,
      @NonNull RecyclerView topGroupLayoutList) {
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
    this.myHeader = myHeader;
    this.nickTv = nickTv;
    this.otherGroupLayout = otherGroupLayout;
    this.otherGroupLayoutList = otherGroupLayoutList;
    this.payGroupLayout = payGroupLayout;
    this.payGroupLayoutList = payGroupLayoutList;
    this.topGroupLayout = topGroupLayout;
    this.topGroupLayoutList = topGroupLayoutList;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent
   * and must be added somewhere by the caller.
   */
  @NonNull
  public static FindMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below. This keeps root as the layout's own top view,
    // which the cast in bind needs.
    View root = inflater.inflate(R.layout.find_me_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block, so the return inside it runs only when
    // all seventeen views are found. The label and the String declared after the block share a
    // name but live in separate namespaces.
    missingId: {
      id = R.id.fans_layout;
      // Lookups run in field order, so when several views are absent only the first one in this
      // order is reported. For example, if follow_layout and group_num are both missing, the break
      // after follow_layout leaves id at R.id.follow_layout.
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

      id = R.id.my_header;
      SimpleDraweeView myHeader = rootView.findViewById(id);
      if (myHeader == null) {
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

      id = R.id.other_group_layout_list;
      RecyclerView otherGroupLayoutList = rootView.findViewById(id);
      if (otherGroupLayoutList == null) {
        break missingId;
      }

      id = R.id.pay_group_layout;
      LinearLayout payGroupLayout = rootView.findViewById(id);
      if (payGroupLayout == null) {
        break missingId;
      }

      id = R.id.pay_group_layout_list;
      RecyclerView payGroupLayoutList = rootView.findViewById(id);
      if (payGroupLayoutList == null) {
        break missingId;
      }

      id = R.id.top_group_layout;
      FrameLayout topGroupLayout = rootView.findViewById(id);
      if (topGroupLayout == null) {
        break missingId;
      }

      id = R.id.top_group_layout_list;
      RecyclerView topGroupLayoutList = rootView.findViewById(id);
      if (topGroupLayoutList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FindMeFragmentBinding((FrameLayout) rootView, fansLayout, fansNum, followLayout,
          followNum, gotoHomePageBtn, groupLayout, groupNum, headerNickLayout, identificationTv,
          myHeader, nickTv, otherGroupLayout, otherGroupLayoutList, payGroupLayout,
          payGroupLayoutList, topGroupLayout, topGroupLayoutList);
    }
    // getResourceName turns the int ID into a readable full name ending in id/follow_layout or
    // similar, so the message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind, and of both inflate
    // overloads, always true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
