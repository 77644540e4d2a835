/*
 * Binds the payment_item_product_view_layout layout, a LinearLayout root holding a price text and
 * two time texts. Either inflate overload ends in bind, which checks three ids in order and throws
 * naming the first one absent. bind passes the root itself as both rootView and containerLayout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class PaymentItemProductViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view, so after bind it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView timeUnitTv;

  public PaymentItemProductViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView productPriceTv,
      @NonNull TextView timeTv, @NonNull TextView timeUnitTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.productPriceTv = productPriceTv;
    this.timeTv = timeTv;
    this.timeUnitTv = timeUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemProductViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemProductViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent, while
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.payment_item_product_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemProductViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.product_price_tv;
      TextView productPriceTv = (TextView) rootView.findViewById(id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.time_unit_tv;
      TextView timeUnitTv = (TextView) rootView.findViewById(id);
      if (timeUnitTv == null) {
        break missingId;
      }

      return new PaymentItemProductViewLayoutBinding((LinearLayout) rootView, containerLayout,
          productPriceTv, timeTv, timeUnitTv);
    }
    // If time_tv and time_unit_tv are both absent, only time_tv is reported, since the first
    // failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
