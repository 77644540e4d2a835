/*
 * Binds the payment_mulit_choose_dialog layout, whose FrameLayout root holds two checkbox rows, a
 * price text, a confirm text, tips, xyCheckbox and zfxy. bind looks up nine ids in order and
 * throws naming the first one missing. The tenth field, containerLayout, is the root itself and
 * takes no lookup. alipayCheckbox and wxCheckbox are separate views, and nothing here links their
 * checked states.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class PaymentMulitChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox alipayCheckbox;

  @NonNull
  public final FrameLayout alipayLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sureBtn;

  /**
   * bind fills this and rootView from the same root view, not from a child id.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AppCompatCheckBox wxCheckbox;

  @NonNull
  public final FrameLayout wxLayout;

  /**
   * Typed as ImageView, which has no checked state, so whatever it shows must be tracked outside
   * this binding.
   */
  @NonNull
  public final ImageView xyCheckbox;

  @NonNull
  public final TextView zfxy;

  /**
   * Parameters are positional. alipayCheckbox and wxCheckbox share a type, as do the FrameLayouts,
   * so a swapped argument compiles and binds the wrong view.
   */
  public PaymentMulitChooseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox alipayCheckbox, @NonNull FrameLayout alipayLayout,
      @NonNull TextView priceTv, @NonNull TextView sureBtn,
      @NonNull FrameLayout containerLayout, @NonNull TextView tips,
      @NonNull AppCompatCheckBox wxCheckbox, @NonNull FrameLayout wxLayout,
      @NonNull ImageView xyCheckbox, @NonNull TextView zfxy) {
    this.rootView = rootView;
    this.alipayCheckbox = alipayCheckbox;
    this.alipayLayout = alipayLayout;
    this.priceTv = priceTv;
    this.sureBtn = sureBtn;
    this.containerLayout = containerLayout;
    this.tips = tips;
    this.wxCheckbox = wxCheckbox;
    this.wxLayout = wxLayout;
    this.xyCheckbox = xyCheckbox;
    this.zfxy = zfxy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMulitChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMulitChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The inflater itself is always called with
    // attach false, and the view is added by hand.
    View root = inflater.inflate(R.layout.payment_mulit_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMulitChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alipay_checkbox;
      AppCompatCheckBox alipayCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (alipayCheckbox == null) {
        break missingId;
      }

      id = R.id.alipay_layout;
      FrameLayout alipayLayout = (FrameLayout) rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups. A missing alipay_checkbox is
      // therefore reported before a wrong root type would raise ClassCastException.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.wx_checkbox;
      AppCompatCheckBox wxCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (wxCheckbox == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      FrameLayout wxLayout = (FrameLayout) rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.xy_checkbox;
      ImageView xyCheckbox = (ImageView) rootView.findViewById(id);
      if (xyCheckbox == null) {
        break missingId;
      }

      id = R.id.zfxy;
      TextView zfxy = (TextView) rootView.findViewById(id);
      if (zfxy == null) {
        break missingId;
      }

      // containerLayout is passed twice, once as the root and once as the containerLayout field.
      return new PaymentMulitChooseDialogBinding(containerLayout, alipayCheckbox,
          alipayLayout, priceTv, sureBtn, containerLayout, tips, wxCheckbox, wxLayout, xyCheckbox,
          zfxy);
    }
    // If tips were absent, id holds R.id.tips and the message ends with id/tips. Later ids such as
    // wx_checkbox are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
