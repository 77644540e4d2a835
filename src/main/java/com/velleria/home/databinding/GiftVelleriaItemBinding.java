/*
 * Binds the gift_velleria_item layout, whose FrameLayout root holds nine required children: three
 * layouts (one LinearLayout, two FrameLayouts), two SimpleDraweeView icons and four TextViews.
 * Both inflate overloads end in bind, which casts the root first, then resolves the children in a
 * fixed order and builds the binding only when all are found. The root is stored in two fields, so
 * the binding exposes eleven references into one view tree.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * Binds gift_velleria_item. rootView and rootFrame are always the same FrameLayout instance, so a
 * change made through either one affects both.
 */
public final class GiftVelleriaItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout giftDesLayout;

  @NonNull
  public final FrameLayout giftSendLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final SimpleDraweeView icon2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceTv2;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView sendBtnTv;

  /**
   * The constructor does not check that rootView and rootFrame match; bind is what passes the same
   * object for both.
   */
  public GiftVelleriaItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout giftDesLayout, @NonNull FrameLayout giftSendLayout,
      @NonNull SimpleDraweeView icon, @NonNull SimpleDraweeView icon2, @NonNull TextView nameTv,
      @NonNull TextView priceTv, @NonNull TextView priceTv2, @NonNull FrameLayout selectLayout,
      @NonNull TextView sendBtnTv) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.giftDesLayout = giftDesLayout;
    this.giftSendLayout = giftSendLayout;
    this.icon = icon;
    this.icon2 = icon2;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.priceTv2 = priceTv2;
    this.selectLayout = selectLayout;
    this.sendBtnTv = sendBtnTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftVelleriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftVelleriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gift_velleria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftVelleriaItemBinding bind(@NonNull View rootView) {
    // The root frame is the root view itself, exposed both as root and as a field.
    FrameLayout rootFrame = (FrameLayout) rootView;
    // The cast just above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing child could be reported.
    int id;
    // Lookups run from gift_des_layout through send_btn_tv; the first null breaks out with id
    // naming it, e.g. if icon exists but icon_2 does not, the message names icon_2 and the later
    // children are never searched.
    missingId: {
      id = R.id.gift_des_layout;
      LinearLayout giftDesLayout = rootView.findViewById(id);
      if (giftDesLayout == null) {
        break missingId;
      }

      id = R.id.gift_send_layout;
      FrameLayout giftSendLayout = rootView.findViewById(id);
      if (giftSendLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_2;
      SimpleDraweeView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_tv_2;
      TextView priceTv2 = rootView.findViewById(id);
      if (priceTv2 == null) {
        break missingId;
      }

      id = R.id.select_layout;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.send_btn_tv;
      TextView sendBtnTv = rootView.findViewById(id);
      if (sendBtnTv == null) {
        break missingId;
      }

      // rootFrame is passed twice, filling both rootView and rootFrame.
      return new GiftVelleriaItemBinding(rootFrame, rootFrame, giftDesLayout, giftSendLayout, icon,
          icon2, nameTv, priceTv, priceTv2, selectLayout, sendBtnTv);
    }
    // Reached only by a break, with id set to the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
