/*
 * Binds the choose_person_in_group_dialog layout to final fields. Its FrameLayout root holds a
 * close icon, an outer frame, a RecyclerView and a title. inflate inflates without attaching, adds
 * the view to parent only when attachToParent is true, and calls bind. bind requires four
 * children, checked in order, and throws a NullPointerException naming the first absent ID.
 * dialogLayout is not looked up but cast from the root, so it is the same object as rootView.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ChoosePersonInGroupDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout layoutOuter;

  /**
   * Found under R.id.list; the binding only holds the view, and callers supply its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final TextView titleText;

  public ChoosePersonInGroupDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull FrameLayout layoutOuter,
      @NonNull RecyclerView list, @NonNull FrameLayout dialogLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.layoutOuter = layoutOuter;
    this.list = list;
    this.dialogLayout = dialogLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePersonInGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePersonInGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only lends layout parameters; the view is attached below only on request.
    View root = inflater.inflate(R.layout.choose_person_in_group_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePersonInGroupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out here leaves the unmatched ID for the
    // exception.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_outer;
      FrameLayout layoutOuter = rootView.findViewById(id);
      if (layoutOuter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after the first three
      // children are found and before the title is checked.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ChoosePersonInGroupDialogBinding((FrameLayout) rootView, closeIcon, layoutOuter,
          list, dialogLayout, titleText);
    }
    // Converts the numeric ID into its package:type/entry name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
