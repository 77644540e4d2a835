/*
 * Holds typed references to the views of the activity_find_feed_dialog_jubao layout. inflate
 * builds the view tree and hands its root to bind. bind looks up the two required children by ID
 * and passes them, with the root, to the constructor. getRoot returns that root, so a caller can
 * set it as content once the binding exists.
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

public final class ActivityFindFeedDialogJubaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout jubaoList;

  @NonNull
  public final TitleBarLayout jubaoToolbar;

  public ActivityFindFeedDialogJubaoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFindFeedDialogJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach false, so the inflater can still derive layout
   * params from it. The view is then added by hand only when asked, which means attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ActivityFindFeedDialogJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_feed_dialog_jubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFeedDialogJubaoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried. A
    // missing jubao_toolbar, for example, leaves id at R.id.jubao_toolbar, and that is the name
    // the exception below reports.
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

      // The root is cast to LinearLayout, so binding a root of any other type fails with a
      // ClassCastException rather than the missing-view error.
      return new ActivityFindFeedDialogJubaoBinding((LinearLayout) rootView, jubaoList,
          jubaoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
