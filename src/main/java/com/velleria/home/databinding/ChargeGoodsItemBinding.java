/*
 * Binds the charge_goods_item layout, a LinearLayout root with a banner frame, banner text, a
 * price text and a coin amount text. inflate builds the tree and passes it to bind, which checks
 * banner, banner_tv, price_money and velleria_money in that order. The first missing id ends the
 * labeled block and is reported in a NullPointerException, while a full set yields the binding.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ChargeGoodsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceMoney;

  @NonNull
  public final TextView coinMoney;

  public ChargeGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull TextView bannerText,
      @NonNull LinearLayout contentLayout, @NonNull TextView priceMoney,
      @NonNull TextView coinMoney) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.contentLayout = contentLayout;
    this.priceMoney = priceMoney;
    this.coinMoney = coinMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.charge_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeGoodsItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The field bannerLayout is looked up by the id banner, and coinMoney below by velleria_money,
      // so field names differ from ids.
      id = R.id.banner;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_tv;
      TextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // This is taken from the root rather than by id, so id still holds banner_tv here; if the
      // cast fails the exception is ClassCastException, not the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.price_money;
      TextView priceMoney = rootView.findViewById(id);
      if (priceMoney == null) {
        break missingId;
      }

      id = R.id.velleria_money;
      TextView coinMoney = rootView.findViewById(id);
      if (coinMoney == null) {
        break missingId;
      }

      return new ChargeGoodsItemBinding((LinearLayout) rootView, bannerLayout, bannerText,
          contentLayout, priceMoney, coinMoney);
    }
    // For example, if banner and banner_tv resolve but price_money does not, id holds
    // R.id.price_money and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
