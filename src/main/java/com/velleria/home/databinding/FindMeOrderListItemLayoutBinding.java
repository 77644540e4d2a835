/*
 * Binds the find_me_order_list_item_layout layout, whose CardView root holds four TextViews and a
 * FrameLayout. Both inflate variants end in bind, which looks up created_time, goto_click_layout,
 * media_type_des, order_status_des and order_tips_tv in that order. The first null result stops
 * the chain and is reported by resource name in a NullPointerException. Only if all five exist is
 * the root cast to CardView and the binding built.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindMeOrderListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView createdTime;

  /**
   * Unlike the text fields this is a FrameLayout; the type is fixed by the assignment from
   * findViewById, so a view of another type under that id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout gotoClickLayout;

  @NonNull
  public final TextView mediaTypeDes;

  @NonNull
  public final TextView orderStatusDes;

  @NonNull
  public final TextView orderTipsTv;

  public FindMeOrderListItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView createdTime, @NonNull FrameLayout gotoClickLayout,
      @NonNull TextView mediaTypeDes, @NonNull TextView orderStatusDes,
      @NonNull TextView orderTipsTv) {
    this.rootView = rootView;
    this.createdTime = createdTime;
    this.gotoClickLayout = gotoClickLayout;
    this.mediaTypeDes = mediaTypeDes;
    this.orderStatusDes = orderStatusDes;
    this.orderTipsTv = orderTipsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the CardView root and not the parent;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.find_me_order_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeOrderListItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // Each step writes id before its lookup. If, say, media_type_des is absent, the break leaves
    // id at that value and the two later ids are never checked.
    missingId: {
      id = R.id.created_time;
      TextView createdTime = rootView.findViewById(id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.goto_click_layout;
      FrameLayout gotoClickLayout = rootView.findViewById(id);
      if (gotoClickLayout == null) {
        break missingId;
      }

      id = R.id.media_type_des;
      TextView mediaTypeDes = rootView.findViewById(id);
      if (mediaTypeDes == null) {
        break missingId;
      }

      id = R.id.order_status_des;
      TextView orderStatusDes = rootView.findViewById(id);
      if (orderStatusDes == null) {
        break missingId;
      }

      id = R.id.order_tips_tv;
      TextView orderTipsTv = rootView.findViewById(id);
      if (orderTipsTv == null) {
        break missingId;
      }

      return new FindMeOrderListItemLayoutBinding((CardView) rootView, createdTime,
          gotoClickLayout, mediaTypeDes, orderStatusDes, orderTipsTv);
    }
    // Builds a message of the form "Missing required view with ID: " followed by the
    // package:id/entry name of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
