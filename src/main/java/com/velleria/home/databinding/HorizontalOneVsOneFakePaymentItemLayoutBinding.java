/*
 * Holds typed references to the views of the horizontal_one_vs_one_fake_payment_item_layout
 * resource. The inflate overloads inflate that layout and pass its root to bind. bind finds each
 * of the nineteen children by id and passes them, with the root cast to FrameLayout, to the
 * constructor. Every field is final and set once, and bind builds an instance only when all
 * lookups succeed, otherwise throwing with the first missing id's resource name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * Implements ViewBinding, so getRoot serves code written against that interface; the binding keeps
 * references only and adds no listeners or state.
 */
public final class HorizontalOneVsOneFakePaymentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final FrameLayout aliPay;

  @NonNull
  public final TextView aliTv;

  @NonNull
  public final SimpleDraweeView freshManGif;

  @NonNull
  public final LinearLayout freshManLayout;

  @NonNull
  public final TextView freshManPayConfirmId;

  @NonNull
  public final FrameLayout gotoChargeLayout;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView normalPayConfirmId;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payWjMoneyBtn;

  @NonNull
  public final TextView paymentProtocol;

  /**
   * Only the RecyclerView reference is stored here; no adapter or layout manager is set, so
   * whoever shows the product list must supply them.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView wjConsumeRulerTv;

  @NonNull
  public final TextView wjMoneyTotalNow;

  @NonNull
  public final LinearLayout wjPayLayout;

  @NonNull
  public final FrameLayout wxPay;

  @NonNull
  public final TextView wxTv;

  /**
   * Copies each argument into its field with no validation; bind is the path that ensures none is
   * null.
   */
  public HorizontalOneVsOneFakePaymentItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox agreeCheckbox, @NonNull FrameLayout aliPay, @NonNull TextView aliTv,
      @NonNull SimpleDraweeView freshManGif, @NonNull LinearLayout freshManLayout,
      @NonNull TextView freshManPayConfirmId, @NonNull FrameLayout gotoChargeLayout,
      @NonNull LinearLayout normalLayout, @NonNull TextView normalPayConfirmId,
      @NonNull TextView normalPrice, @NonNull LinearLayout payLayout,
      @NonNull TextView payWjMoneyBtn, @NonNull TextView paymentProtocol,
      @NonNull RecyclerView productList, @NonNull TextView wjConsumeRulerTv,
      @NonNull TextView wjMoneyTotalNow, @NonNull LinearLayout wjPayLayout,
      @NonNull FrameLayout wxPay, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.aliPay = aliPay;
    this.aliTv = aliTv;
    this.freshManGif = freshManGif;
    this.freshManLayout = freshManLayout;
    this.freshManPayConfirmId = freshManPayConfirmId;
    this.gotoChargeLayout = gotoChargeLayout;
    this.normalLayout = normalLayout;
    this.normalPayConfirmId = normalPayConfirmId;
    this.normalPrice = normalPrice;
    this.payLayout = payLayout;
    this.payWjMoneyBtn = payWjMoneyBtn;
    this.paymentProtocol = paymentProtocol;
    this.productList = productList;
    this.wjConsumeRulerTv = wjConsumeRulerTv;
    this.wjMoneyTotalNow = wjMoneyTotalNow;
    this.wjPayLayout = wjPayLayout;
    this.wxPay = wxPay;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from its XML layout_ attributes, and the
   * caller must add the returned view to a container.
   */
  @NonNull
  public static HorizontalOneVsOneFakePaymentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs LayoutParams during inflation, and attaching happens afterwards. With
   * attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static HorizontalOneVsOneFakePaymentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.horizontal_one_vs_one_fake_payment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the ids, and findViewById searches the whole subtree under
   * rootView. Example: if pay_layout and wx_tv are both absent, the exception names pay_layout,
   * since that check comes first. A view under a checked id with an unexpected class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static HorizontalOneVsOneFakePaymentItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break leaves id set to the lookup that just failed; falling off the end of the block
    // cannot happen, because its last statement returns.
    missingId: {
      id = R.id.agree_checkbox;
      CheckBox agreeCheckbox = rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      FrameLayout aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_tv;
      TextView aliTv = rootView.findViewById(id);
      if (aliTv == null) {
        break missingId;
      }

      id = R.id.fresh_man_gif;
      SimpleDraweeView freshManGif = rootView.findViewById(id);
      if (freshManGif == null) {
        break missingId;
      }

      id = R.id.fresh_man_layout;
      LinearLayout freshManLayout = rootView.findViewById(id);
      if (freshManLayout == null) {
        break missingId;
      }

      id = R.id.fresh_man_pay_confirm_id;
      TextView freshManPayConfirmId = rootView.findViewById(id);
      if (freshManPayConfirmId == null) {
        break missingId;
      }

      id = R.id.goto_charge_layout;
      FrameLayout gotoChargeLayout = rootView.findViewById(id);
      if (gotoChargeLayout == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.normal_pay_confirm_id;
      TextView normalPayConfirmId = rootView.findViewById(id);
      if (normalPayConfirmId == null) {
        break missingId;
      }

      id = R.id.normal_price;
      TextView normalPrice = rootView.findViewById(id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_wj_money_btn;
      TextView payWjMoneyBtn = rootView.findViewById(id);
      if (payWjMoneyBtn == null) {
        break missingId;
      }

      id = R.id.payment_protocol;
      TextView paymentProtocol = rootView.findViewById(id);
      if (paymentProtocol == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.wj_consume_ruler_tv;
      TextView wjConsumeRulerTv = rootView.findViewById(id);
      if (wjConsumeRulerTv == null) {
        break missingId;
      }

      id = R.id.wj_money_total_now;
      TextView wjMoneyTotalNow = rootView.findViewById(id);
      if (wjMoneyTotalNow == null) {
        break missingId;
      }

      id = R.id.wj_pay_layout;
      LinearLayout wjPayLayout = rootView.findViewById(id);
      if (wjPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      FrameLayout wxPay = rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a FrameLayout
      // surfaces as ClassCastException here.
      return new HorizontalOneVsOneFakePaymentItemLayoutBinding((FrameLayout) rootView,
          agreeCheckbox, aliPay, aliTv, freshManGif, freshManLayout, freshManPayConfirmId,
          gotoChargeLayout, normalLayout, normalPayConfirmId, normalPrice, payLayout, payWjMoneyBtn,
          paymentProtocol, productList, wjConsumeRulerTv, wjMoneyTotalNow, wjPayLayout, wxPay,
          wxTv);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly keeps a binding with a null field from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
