/*
 * Binds the consult_adapter_item_recent_score_layout layout, a LinearLayout root with one required
 * ConsultRecentScoreView, to final fields. inflate inflates without attaching, adds the view to
 * parent only on request, and hands it to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.ConsultRecentScoreView;

public final class ConsultAdapterItemRecentScoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConsultRecentScoreView scoreView;

  public ConsultAdapterItemRecentScoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConsultRecentScoreView scoreView) {
    this.rootView = rootView;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultAdapterItemRecentScoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultAdapterItemRecentScoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the control of attachToParent; parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.consult_adapter_item_recent_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultAdapterItemRecentScoreLayoutBinding bind(@NonNull View rootView) {
    // With a single view to check, no labelled block is needed. id is kept in a variable so the
    // same value feeds both the lookup and the error message.
    int id = R.id.consult_score_item;
    ConsultRecentScoreView scoreView = rootView.findViewById(id);
    if (scoreView == null) {
      // Gives the package:type/entry name of the ID, so the exception names the missing score
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root; any other root type throws a ClassCastException here.
    return new ConsultAdapterItemRecentScoreLayoutBinding((LinearLayout) rootView, scoreView);
  }
}
