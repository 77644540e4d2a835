/*
 * Binds the jubao_item_layout layout: a RelativeLayout root with a checkbox and a left_title text
 * found by id. contentLayout is not a separate view but the root itself, so it and rootView are
 * the same object. bind finds the two children in order and throws naming the first id it cannot
 * find. Both inflate overloads end in bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class JubaoItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView leftTitle;

  public JubaoItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull RelativeLayout contentLayout,
      @NonNull TextView leftTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JubaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JubaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToRoot stays false so bind receives the item
    // root, and attaching, when asked, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jubao_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JubaoItemLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // If checkbox is missing, id holds checkbox at the break and left_title is never checked; a
      // view with this id that is not an AppCompatCheckBox throws ClassCastException instead.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the checkbox
      // lookup but before left_title is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      return new JubaoItemLayoutBinding((RelativeLayout) rootView, checkbox, contentLayout,
          leftTitle);
    }
    // getResourceName gives the package:type/entry name of the failed id, either checkbox or
    // left_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
