/*
 * Binds the upgrade_force_dialog layout: a RelativeLayout root with a single confirm button and no
 * cancel button. It also holds the feature and info texts, an image, an info LinearLayout and a
 * FrameLayout with two status texts. inflate creates the tree and delegates to bind. bind fetches
 * eight children by id in a fixed sequence and stops at the first one that is missing. That view's
 * resource name goes into a NullPointerException, so a binding is returned only when every
 * required view exists.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class UpgradeForceDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView taskStatus2Text;

  @NonNull
  public final FrameLayout taskStatusLayout;

  @NonNull
  public final TextView taskStatusText;

  @NonNull
  public final TextView upgradeFeature;

  @NonNull
  public final TextView upgradeInfo;

  /**
   * Arguments are taken in a different order from the field declarations. Callers that build the
   * binding directly must match this signature: confirm button, feature, info, image, info layout,
   * then the three status views.
   */
  public UpgradeForceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView upgradeFeature,
      @NonNull TextView upgradeInfo, @NonNull ImageView imageView,
      @NonNull LinearLayout infoLayout, @NonNull TextView taskStatus2Text,
      @NonNull FrameLayout taskStatusLayout, @NonNull TextView taskStatusText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.upgradeFeature = upgradeFeature;
    this.upgradeInfo = upgradeInfo;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.taskStatus2Text = taskStatus2Text;
    this.taskStatusLayout = taskStatusLayout;
    this.taskStatusText = taskStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeForceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeForceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. When attachToParent is true, the
    // root is added to it afterward, so that parent must not be null.
    View root = inflater.inflate(R.layout.upgrade_force_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeForceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id appears in the error. For example, if both
    // info_layout (fifth) and task_status_tv (eighth) are absent, only info_layout is reported,
    // because the block is left at the first failure.
    missingId: {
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

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Each lookup starts at the root and searches the whole tree. The status texts are therefore
      // found whether or not they sit inside task_status_layout.
      id = R.id.task_status2_tv;
      TextView taskStatus2Text = rootView.findViewById(id);
      if (taskStatus2Text == null) {
        break missingId;
      }

      id = R.id.task_status_layout;
      FrameLayout taskStatusLayout = rootView.findViewById(id);
      if (taskStatusLayout == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView taskStatusText = rootView.findViewById(id);
      if (taskStatusText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all eight lookups have succeeded. A root of
      // another type fails here with ClassCastException.
      return new UpgradeForceDialogBinding((RelativeLayout) rootView, confirmButton, upgradeFeature,
          upgradeInfo, imageView, infoLayout, taskStatus2Text, taskStatusLayout, taskStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
