/*
 * Binds the live_room_payment_dialog layout, a LinearLayout root that holds many child views.
 * Among them are three *_pay LinearLayouts with three checkbox_* boxes, fresh_man_* and normal_*
 * groups each with a layout and a confirm text, a product RecyclerView, price and tip texts, an
 * icon, a gif view and a cancel text. bind resolves seventeen ids in field order and returns a
 * holder with eighteen views plus the root. If an id is not found, it throws a
 * NullPointerException naming the first one missing. The inflate overloads only create the tree
 * and pass its root to bind.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class LiveRoomPaymentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliPay;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final AppCompatCheckBox checkboxAli;

  @NonNull
  public final AppCompatCheckBox checkboxWj;

  @NonNull
  public final AppCompatCheckBox checkboxWx;

  @NonNull
  public final SimpleDraweeView freshManGif;

  @NonNull
  public final LinearLayout freshManLayout;

  @NonNull
  public final TextView freshManPayConfirm;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final FrameLayout morePayLayout;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView normalPayConfirm;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout wjPay;

  @NonNull
  public final ImageView velleriaIcon;

  @NonNull
  public final TextView velleriaMoneyTip;

  @NonNull
  public final LinearLayout wxPay;

  public LiveRoomPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aliPay, @NonNull TextView cancelBtn,
      @NonNull AppCompatCheckBox checkboxAli, @NonNull AppCompatCheckBox checkboxWj,
      @NonNull AppCompatCheckBox checkboxWx, @NonNull SimpleDraweeView freshManGif,
      @NonNull LinearLayout freshManLayout, @NonNull TextView freshManPayConfirm,
      @NonNull LinearLayout rootAlias, @NonNull FrameLayout morePayLayout,
      @NonNull LinearLayout normalLayout, @NonNull TextView normalPayConfirm,
      @NonNull TextView normalPrice, @NonNull RecyclerView productList,
      @NonNull LinearLayout wjPay, @NonNull ImageView velleriaIcon,
      @NonNull TextView velleriaMoneyTip, @NonNull LinearLayout wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.cancelBtn = cancelBtn;
    this.checkboxAli = checkboxAli;
    this.checkboxWj = checkboxWj;
    this.checkboxWx = checkboxWx;
    this.freshManGif = freshManGif;
    this.freshManLayout = freshManLayout;
    this.freshManPayConfirm = freshManPayConfirm;
    this.rootAlias = rootAlias;
    this.morePayLayout = morePayLayout;
    this.normalLayout = normalLayout;
    this.normalPayConfirm = normalPayConfirm;
    this.normalPrice = normalPrice;
    this.productList = productList;
    this.wjPay = wjPay;
    this.velleriaIcon = velleriaIcon;
    this.velleriaMoneyTip = velleriaMoneyTip;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent, which bind casts to
    // LinearLayout; with attachToParent true, parent must be non-null since addView is called on
    // it.
    View root = inflater.inflate(R.layout.live_room_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPaymentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each findViewById searches the whole subtree from the root, so views nested inside groups
    // such as more_pay_layout are found too; if an id repeats, the first match found is taken.
    missingId: {
      id = R.id.ali_pay;
      LinearLayout aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_ali;
      AppCompatCheckBox checkboxAli = rootView.findViewById(id);
      if (checkboxAli == null) {
        break missingId;
      }

      id = R.id.checkbox_wj;
      AppCompatCheckBox checkboxWj = rootView.findViewById(id);
      if (checkboxWj == null) {
        break missingId;
      }

      id = R.id.checkbox_wx;
      AppCompatCheckBox checkboxWx = rootView.findViewById(id);
      if (checkboxWx == null) {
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

      // Ids and fields differ here: fresh_man_pay_confirm_id fills freshManPayConfirm, as
      // normal_pay_confirm_id below fills normalPayConfirm.
      id = R.id.fresh_man_pay_confirm_id;
      TextView freshManPayConfirm = rootView.findViewById(id);
      if (freshManPayConfirm == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first eight ids were found; a missing earlier id is
      // reported first.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.more_pay_layout;
      FrameLayout morePayLayout = rootView.findViewById(id);
      if (morePayLayout == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = rootView.findViewById(id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.normal_pay_confirm_id;
      TextView normalPayConfirm = rootView.findViewById(id);
      if (normalPayConfirm == null) {
        break missingId;
      }

      id = R.id.normal_price;
      TextView normalPrice = rootView.findViewById(id);
      if (normalPrice == null) {
        break missingId;
      }

      // Nothing here sets an adapter or layout manager on this list; the caller supplies both.
      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.wj_pay;
      LinearLayout wjPay = rootView.findViewById(id);
      if (wjPay == null) {
        break missingId;
      }

      id = R.id.velleria_icon;
      ImageView velleriaIcon = rootView.findViewById(id);
      if (velleriaIcon == null) {
        break missingId;
      }

      id = R.id.velleria_money_tip;
      TextView velleriaMoneyTip = rootView.findViewById(id);
      if (velleriaMoneyTip == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      LinearLayout wxPay = rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The arguments must follow the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new LiveRoomPaymentDialogBinding((LinearLayout) rootView, aliPay, cancelBtn,
          checkboxAli, checkboxWj, checkboxWx, freshManGif, freshManLayout, freshManPayConfirm,
          rootAlias, morePayLayout, normalLayout, normalPayConfirm, normalPrice, productList, wjPay,
          velleriaIcon, velleriaMoneyTip, wxPay);
    }
    // Example: if only wx_pay is absent, sixteen views are found first, then id holds R.id.wx_pay
    // and the message names that resource; the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
