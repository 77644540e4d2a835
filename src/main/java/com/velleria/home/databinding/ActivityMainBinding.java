/*
 * Binds the main layout: a bottom navigation bar and a content container, both kept as final
 * fields next to the root frame. inflate loads the layout detached, adds it to a parent if asked,
 * and calls bind. bind requires both children by id. A missing one raises a NullPointerException
 * that names it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.bottombar.BottomBarLayout;
import com.velleria.home.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomBarLayout bottomNav;

  /**
   * Holds the same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout flContent;

  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomBarLayout bottomNav, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.rootFrame = rootFrame;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attach is false. When attachToParent is
    // true, the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomBarLayout bottomNav = (BottomBarLayout) rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      // The root is taken directly rather than found by id, so a non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomNav, rootFrame, flContent);
    }
    // id holds whichever lookup failed, bottom_nav or fl_content, and is expanded into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
