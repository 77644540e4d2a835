/*
 * Binds consult_info_tip_view_layout: a FrameLayout root, an inner FrameLayout container, a check
 * button TextView and two further TextViews. bind finds four children by id, takes outerLayout as
 * the root itself, and builds the binding only when all four lookups succeed. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultInfoTipViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView checkBtn;

  /**
   * Always the same object as rootView, because bind takes it from the root without a lookup.
   */
  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final FrameLayout containerInner;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView helpTv;

  public ConsultInfoTipViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkBtn, @NonNull FrameLayout outerLayout,
      @NonNull FrameLayout containerInner, @NonNull TextView fansTv, @NonNull TextView helpTv) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.outerLayout = outerLayout;
    this.containerInner = containerInner;
    this.fansTv = fansTv;
    this.helpTv = helpTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoTipViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.consult_info_tip_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoTipViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.check_btn;
      TextView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      // The root is used directly, so this step checks no id and can never break out. id still
      // holds R.id.check_btn until the next assignment.
      FrameLayout outerLayout = (FrameLayout) rootView;

      id = R.id.container_inner;
      FrameLayout containerInner = rootView.findViewById(id);
      if (containerInner == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      TextView fansTv = rootView.findViewById(id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.help_tv;
      TextView helpTv = rootView.findViewById(id);
      if (helpTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as outerLayout, and both are cast to
      // FrameLayout.
      return new ConsultInfoTipViewLayoutBinding((FrameLayout) rootView, checkBtn, outerLayout,
          containerInner, fansTv, helpTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
