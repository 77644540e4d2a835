/*
 * Binds a LinearLayout-rooted layout with two required views, a LinearLayout and a TitleBarLayout.
 * It uses the same path as the other bindings: inflate produces a detached root and optionally
 * adds it to a parent, then bind resolves both ids in order and throws with the first missing id's
 * name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityFindHomeJubaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout jubaoList;

  @NonNull
  public final TitleBarLayout jubaoToolbar;

  public ActivityFindHomeJubaoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jubaoList, @NonNull TitleBarLayout jubaoToolbar) {
    this.rootView = rootView;
    this.jubaoList = jubaoList;
    this.jubaoToolbar = jubaoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHomeJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so the parent only supplies layout parameters, and a true attach flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_home_jubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeJubaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.jubao_list;
      LinearLayout jubaoList = rootView.findViewById(id);
      if (jubaoList == null) {
        break missingId;
      }

      id = R.id.jubao_toolbar;
      TitleBarLayout jubaoToolbar = rootView.findViewById(id);
      if (jubaoToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type finds both ids but fails this
      // cast.
      return new ActivityFindHomeJubaoBinding((LinearLayout) rootView, jubaoList, jubaoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
