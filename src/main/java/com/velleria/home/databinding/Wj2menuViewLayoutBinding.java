/*
 * Binds wj_2menu_view_layout, a LinearLayout root with two TextViews, left_menu_item and
 * right_menu_item. The inflate overloads build and optionally attach the tree, then bind resolves
 * both items by id and throws, naming the first one absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class Wj2menuViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftMenuItem;

  @NonNull
  public final TextView rightMenuItem;

  public Wj2menuViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftMenuItem, @NonNull TextView rightMenuItem) {
    this.rootView = rootView;
    this.leftMenuItem = leftMenuItem;
    this.rightMenuItem = rightMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes have nothing to be resolved against, and the
   * caller supplies params when attaching it.
   */
  @NonNull
  public static Wj2menuViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Wj2menuViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wj_2menu_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * left_menu_item is checked before right_menu_item, so if both are missing the message names
   * only the left one.
   */
  @NonNull
  public static Wj2menuViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_menu_item;
      TextView leftMenuItem = (TextView) rootView.findViewById(id);
      if (leftMenuItem == null) {
        break missingId;
      }

      id = R.id.right_menu_item;
      TextView rightMenuItem = (TextView) rootView.findViewById(id);
      if (rightMenuItem == null) {
        break missingId;
      }

      // The root is cast last; a root of another type throws ClassCastException once both items
      // have been found.
      return new Wj2menuViewLayoutBinding((LinearLayout) rootView, leftMenuItem, rightMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
