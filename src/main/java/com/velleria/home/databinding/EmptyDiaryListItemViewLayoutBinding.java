/*
 * Binds the empty_diary_list_item_view_layout tree, a LinearLayout root with one FrameLayout child
 * found by ID. inflate builds the tree and calls bind. If that child is absent, bind throws
 * NullPointerException naming add_new_diary_layout's resource, so both fields are set on any built
 * instance.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class EmptyDiaryListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout addNewDiaryLayout;

  public EmptyDiaryListItemViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout addNewDiaryLayout) {
    this.root = root;
    this.addNewDiaryLayout = addNewDiaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyDiaryListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDiaryListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so the returned view is the layout root that bind expects. Manual
    // attachment below requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_diary_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDiaryListItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the error path can name this ID if the view is absent.
      id = R.id.add_new_diary_layout;
      FrameLayout addNewDiaryLayout = rootView.findViewById(id);
      if (addNewDiaryLayout == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new EmptyDiaryListItemViewLayoutBinding((LinearLayout) rootView, addNewDiaryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
