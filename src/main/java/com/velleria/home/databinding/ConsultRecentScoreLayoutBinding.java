/*
 * Binds a layout with a LinearLayout root to a text view and a RecyclerView found inside it. Both
 * inflate overloads funnel into bind, which looks up the two children by id. bind throws naming
 * the first one absent, and otherwise wraps them in a binding whose getRoot returns the root.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultRecentScoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView moreScoreTv;

  @NonNull
  public final RecyclerView recordList;

  public ConsultRecentScoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreScoreTv, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.moreScoreTv = moreScoreTv;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultRecentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultRecentScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_recent_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultRecentScoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the failed lookup, so the code after the block reports the right
    // view; the order checked is more_score_tv, then record_list.
    missingId: {
      id = R.id.more_score_tv;
      TextView moreScoreTv = rootView.findViewById(id);
      if (moreScoreTv == null) {
        break missingId;
      }

      id = R.id.record_list;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConsultRecentScoreLayoutBinding((LinearLayout) rootView, moreScoreTv, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
