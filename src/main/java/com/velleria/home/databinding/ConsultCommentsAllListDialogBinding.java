/*
 * Binds the consult_comments_all_list_dialog layout to final fields. Its FrameLayout root holds a
 * close control, a RecyclerView and a LinearLayout outer layout. inflate inflates without
 * attaching, adds the view to parent only if asked, and calls bind. bind requires the three
 * children in order and throws a NullPointerException naming the first absent ID. dialogLayout is
 * the root itself, so it and rootView refer to the same view.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ConsultCommentsAllListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The close control is a FrameLayout, so it is typed as one rather than as a button class.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout outerLayout;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  public ConsultCommentsAllListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull RecyclerView list,
      @NonNull LinearLayout outerLayout, @NonNull FrameLayout dialogLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.outerLayout = outerLayout;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultCommentsAllListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultCommentsAllListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout parameters, and bind receives this layout's root.
    View root = inflater.inflate(R.layout.consult_comments_all_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultCommentsAllListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break hands the unmatched ID to the throw below.
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.outer_layout;
      LinearLayout outerLayout = rootView.findViewById(id);
      if (outerLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after all three
      // children have been found.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      return new ConsultCommentsAllListDialogBinding((FrameLayout) rootView, closeButton, list,
          outerLayout, dialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName, not the raw integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
