/*
 * Binds consult_order_tip_view_layout and exposes a FrameLayout root plus nine views beneath it:
 * two ImageButtons, an ImageView, two TextViews, an inner FrameLayout and three LinearLayouts.
 * inflate builds the tree from the layout resource and hands it to bind, which looks up the nine
 * children by id and uses the root itself as outerLayout. The binding is constructed only when
 * every lookup succeeds, so each field stays non-null for the instance's lifetime. A missing view
 * produces a NullPointerException naming the first absent id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultOrderTipViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton callingBtn;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final FrameLayout containerInner;

  @NonNull
  public final LinearLayout orderContentLayout;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderStatusDes;

  @NonNull
  public final TextView orderTipTv;

  @NonNull
  public final ImageButton txtBtn;

  @NonNull
  public final LinearLayout txtOrderLayout;

  @NonNull
  public final LinearLayout voiceOrderLayout;

  public ConsultOrderTipViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton callingBtn, @NonNull FrameLayout outerLayout,
      @NonNull FrameLayout containerInner, @NonNull LinearLayout orderContentLayout,
      @NonNull ImageView orderIcon, @NonNull TextView orderStatusDes,
      @NonNull TextView orderTipTv, @NonNull ImageButton txtBtn,
      @NonNull LinearLayout txtOrderLayout, @NonNull LinearLayout voiceOrderLayout) {
    this.rootView = rootView;
    this.callingBtn = callingBtn;
    this.outerLayout = outerLayout;
    this.containerInner = containerInner;
    this.orderContentLayout = orderContentLayout;
    this.orderIcon = orderIcon;
    this.orderStatusDes = orderStatusDes;
    this.orderTipTv = orderTipTv;
    this.txtBtn = txtBtn;
    this.txtOrderLayout = txtOrderLayout;
    this.voiceOrderLayout = voiceOrderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultOrderTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultOrderTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent supplies layout params, and addView
    // runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.consult_order_tip_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultOrderTipViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first null, and id keeps that view's id. For example, if order_tip_tv is
    // missing, calling_btn through order_status_des are found, id is left at R.id.order_tip_tv,
    // and txt_btn and the later ids are never searched.
    missingId: {
      id = R.id.calling_btn;
      ImageButton callingBtn = rootView.findViewById(id);
      if (callingBtn == null) {
        break missingId;
      }

      // Taking the root as outerLayout needs no lookup and cannot fail, so id is not reassigned
      // here.
      FrameLayout outerLayout = (FrameLayout) rootView;

      id = R.id.container_inner;
      FrameLayout containerInner = rootView.findViewById(id);
      if (containerInner == null) {
        break missingId;
      }

      id = R.id.order_content_layout;
      LinearLayout orderContentLayout = rootView.findViewById(id);
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.order_icon;
      ImageView orderIcon = rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.order_status_des;
      TextView orderStatusDes = rootView.findViewById(id);
      if (orderStatusDes == null) {
        break missingId;
      }

      id = R.id.order_tip_tv;
      TextView orderTipTv = rootView.findViewById(id);
      if (orderTipTv == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      ImageButton txtBtn = rootView.findViewById(id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_order_layout;
      LinearLayout txtOrderLayout = rootView.findViewById(id);
      if (txtOrderLayout == null) {
        break missingId;
      }

      id = R.id.voice_order_layout;
      LinearLayout voiceOrderLayout = rootView.findViewById(id);
      if (voiceOrderLayout == null) {
        break missingId;
      }

      // The root goes in as both rootView and outerLayout. Both casts assume a FrameLayout root,
      // and any other type throws ClassCastException.
      return new ConsultOrderTipViewLayoutBinding((FrameLayout) rootView, callingBtn, outerLayout,
          containerInner, orderContentLayout, orderIcon, orderStatusDes, orderTipTv, txtBtn,
          txtOrderLayout, voiceOrderLayout);
    }
    // getResourceName gives the entry name for id, so the exception message identifies which
    // required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
