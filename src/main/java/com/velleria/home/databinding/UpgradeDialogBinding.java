/*
 * Keeps typed references to the views of the upgrade_dialog layout under its RelativeLayout root:
 * two text buttons, two info texts and an image. inflate builds the tree from the layout and hands
 * it to bind, and bind can also be called directly on a tree that already exists. bind resolves
 * every child by id in a fixed order. It then either returns a binding with all five views set or
 * throws, so a binding it returns never holds a null field.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView upgradeFeature;

  @NonNull
  public final TextView upgradeInfo;

  /**
   * The parameter order differs from the field order, so callers must pass upgradeFeature and
   * upgradeInfo before imageView.
   */
  public UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView upgradeFeature,
      @NonNull TextView upgradeInfo, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.upgradeFeature = upgradeFeature;
    this.upgradeInfo = upgradeInfo;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so the first absent view is the one reported. For example, if
    // both the cancel and confirm buttons are missing, the exception names beta_cancel_button.
    missingId: {
      id = R.id.beta_cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.beta_confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_feature;
      TextView upgradeFeature = rootView.findViewById(id);
      if (upgradeFeature == null) {
        break missingId;
      }

      id = R.id.beta_upgrade_info;
      TextView upgradeInfo = rootView.findViewById(id);
      if (upgradeInfo == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after all five children have been found. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view exception.
      return new UpgradeDialogBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          upgradeFeature, upgradeInfo, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
