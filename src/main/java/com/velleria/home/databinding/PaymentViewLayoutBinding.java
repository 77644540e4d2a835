/*
 * Binds the payment_view_layout layout, whose FrameLayout root holds three pay rows named ali, wj
 * and wx with a checkbox each, a coupon area, price texts, a RecyclerView of products, a wallet
 * icon and tip, and a go-to-pay text. bind looks up all seventeen fields by id in a fixed order,
 * throws naming the first one absent, and casts the root last. The binding only holds references:
 * it sets no listeners, adapters or checked states.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class PaymentViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliPay;

  /**
   * The three AppCompatCheckBox fields are independent views. Nothing in this binding makes
   * checking one clear the others.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAli;

  @NonNull
  public final AppCompatCheckBox checkboxWj;

  @NonNull
  public final AppCompatCheckBox checkboxWx;

  @NonNull
  public final TextView chosedTips;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponPriceTv;

  @NonNull
  public final TextView dPriceTv;

  @NonNull
  public final TextView goToPay;

  @NonNull
  public final FrameLayout morePayLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView priceDes;

  /**
   * bind only finds this view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout wjPay;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final TextView walletMoneyTip;

  @NonNull
  public final LinearLayout wxPay;

  /**
   * Parameters are positional. checkboxAli, checkboxWj and checkboxWx share a type, as do many
   * TextViews and LinearLayouts, so a swapped argument compiles and binds the wrong view.
   */
  public PaymentViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliPay,
      @NonNull AppCompatCheckBox checkboxAli, @NonNull AppCompatCheckBox checkboxWj,
      @NonNull AppCompatCheckBox checkboxWx, @NonNull TextView chosedTips,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponPriceTv,
      @NonNull TextView dPriceTv, @NonNull TextView goToPay, @NonNull FrameLayout morePayLayout,
      @NonNull LinearLayout paymentLayout, @NonNull TextView priceDes,
      @NonNull RecyclerView productList, @NonNull LinearLayout wjPay, @NonNull ImageView walletIcon,
      @NonNull TextView walletMoneyTip, @NonNull LinearLayout wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.checkboxAli = checkboxAli;
    this.checkboxWj = checkboxWj;
    this.checkboxWx = checkboxWx;
    this.chosedTips = chosedTips;
    this.couponLayout = couponLayout;
    this.couponPriceTv = couponPriceTv;
    this.dPriceTv = dPriceTv;
    this.goToPay = goToPay;
    this.morePayLayout = morePayLayout;
    this.paymentLayout = paymentLayout;
    this.priceDes = priceDes;
    this.productList = productList;
    this.wjPay = wjPay;
    this.walletIcon = walletIcon;
    this.walletMoneyTip = walletMoneyTip;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout; after bind it is the same view bind received.
    return rootView;
  }

  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.ali_pay;
      LinearLayout aliPay = (LinearLayout) rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.checkbox_ali;
      AppCompatCheckBox checkboxAli = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkboxAli == null) {
        break missingId;
      }

      id = R.id.checkbox_wj;
      AppCompatCheckBox checkboxWj = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkboxWj == null) {
        break missingId;
      }

      id = R.id.checkbox_wx;
      AppCompatCheckBox checkboxWx = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkboxWx == null) {
        break missingId;
      }

      id = R.id.chosed_tips;
      TextView chosedTips = (TextView) rootView.findViewById(id);
      if (chosedTips == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = (LinearLayout) rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must declare coupon_price_Tv with the
      // capital T for this lookup to succeed.
      id = R.id.coupon_price_Tv;
      TextView couponPriceTv = (TextView) rootView.findViewById(id);
      if (couponPriceTv == null) {
        break missingId;
      }

      id = R.id.d_price_tv;
      TextView dPriceTv = (TextView) rootView.findViewById(id);
      if (dPriceTv == null) {
        break missingId;
      }

      id = R.id.go_to_pay;
      TextView goToPay = (TextView) rootView.findViewById(id);
      if (goToPay == null) {
        break missingId;
      }

      id = R.id.more_pay_layout;
      FrameLayout morePayLayout = (FrameLayout) rootView.findViewById(id);
      if (morePayLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.price_des;
      TextView priceDes = (TextView) rootView.findViewById(id);
      if (priceDes == null) {
        break missingId;
      }

      // If product_list is absent, the twelve lookups before it have already succeeded, and only
      // product_list appears in the error.
      id = R.id.product_list;
      RecyclerView productList = (RecyclerView) rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.wj_pay;
      LinearLayout wjPay = (LinearLayout) rootView.findViewById(id);
      if (wjPay == null) {
        break missingId;
      }

      // The fields walletIcon and walletMoneyTip come from ids velleria_icon and velleria_money_tip;
      // the layout keeps the id names, not the field names.
      id = R.id.velleria_icon;
      ImageView walletIcon = (ImageView) rootView.findViewById(id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.velleria_money_tip;
      TextView walletMoneyTip = (TextView) rootView.findViewById(id);
      if (walletMoneyTip == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      LinearLayout wxPay = (LinearLayout) rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      // The root cast comes only after all seventeen lookups succeed. A root that is not a
      // FrameLayout therefore raises ClassCastException, never the missing-view message.
      return new PaymentViewLayoutBinding((FrameLayout) rootView, aliPay, checkboxAli, checkboxWj,
          checkboxWx, chosedTips, couponLayout, couponPriceTv, dPriceTv, goToPay, morePayLayout,
          paymentLayout, priceDes, productList, wjPay, walletIcon, walletMoneyTip, wxPay);
    }
    // Turns the failing int id into its package:type/entry name, for example one ending in
    // id/wx_pay when wx_pay is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
