/*
 * Binds find_me_item_layout, a RelativeLayout row with left and right icons, a middle title and a
 * right_red_point_v view. bind resolves four child IDs but takes container straight from the root,
 * so container and getRoot() return the same object. The four looked-up views share the same
 * first-missing-ID failure.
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

public final class FindMeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView middleTitle;

  /**
   * Typed as plain View, so the layout may declare any widget type under right_red_point_v without
   * changing this field.
   */
  @NonNull
  public final View rightRedPointV;

  public FindMeItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull RelativeLayout container,
      @NonNull TextView middleTitle, @NonNull View rightRedPointV) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.middleTitle = middleTitle;
    this.rightRedPointV = rightRedPointV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id only moves through icon_left, icon_right, middle_title and right_red_point_v. container
    // needs no lookup, so its ID can never be the one reported.
    missingId: {
      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      // The root view itself doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // The cast for container has already run. A root that is not a RelativeLayout therefore
      // throws ClassCastException before middle_title or right_red_point_v are checked.
      id = R.id.middle_title;
      TextView middleTitle = rootView.findViewById(id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.right_red_point_v;
      View rightRedPointV = rootView.findViewById(id);
      if (rightRedPointV == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It is the same object already stored in
      // container.
      return new FindMeItemLayoutBinding((RelativeLayout) rootView, iconLeft, iconRight, container,
          middleTitle, rightRedPointV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
