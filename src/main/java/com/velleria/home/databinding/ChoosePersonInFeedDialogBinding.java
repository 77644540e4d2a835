/*
 * Binds the choose_person_in_feed_dialog layout to final fields. Its FrameLayout root holds a
 * close icon, an outer frame, a title, two tab texts each inside its own frame, and a
 * HorizontalViewPager. inflate inflates without attaching, adds the view to parent only on
 * request, and calls bind. bind looks up seven IDs in a fixed order, from the close icon to the
 * view pager, and builds the binding only when every one is found. The root itself serves as
 * dialogLayout, and the first absent ID is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

public final class ChoosePersonInFeedDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * A child found by R.id.layout_outer, distinct from the root; do not confuse it with
   * dialogLayout.
   */
  @NonNull
  public final FrameLayout layoutOuter;

  /**
   * The root itself, so this and rootView are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final TextView tabLeft;

  /**
   * The frame wrapping tabLeft, looked up separately under R.id.tab_left_layout; tabRightLayout
   * follows the same pattern for tabRight.
   */
  @NonNull
  public final FrameLayout tabLeftLayout;

  @NonNull
  public final TextView tabRight;

  @NonNull
  public final FrameLayout tabRightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HorizontalViewPager viewPager;

  public ChoosePersonInFeedDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull FrameLayout layoutOuter,
      @NonNull FrameLayout dialogLayout, @NonNull TextView tabLeft,
      @NonNull FrameLayout tabLeftLayout, @NonNull TextView tabRight,
      @NonNull FrameLayout tabRightLayout, @NonNull TextView titleText,
      @NonNull HorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.layoutOuter = layoutOuter;
    this.dialogLayout = dialogLayout;
    this.tabLeft = tabLeft;
    this.tabLeftLayout = tabLeftLayout;
    this.tabRight = tabRight;
    this.tabRightLayout = tabRightLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePersonInFeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePersonInFeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only provides layout parameters, and bind always gets this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.choose_person_in_feed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePersonInFeedDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so a break leaves the failing ID in id for the throw
    // that follows this block.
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

      // Needs no lookup; a root of any type other than FrameLayout throws a ClassCastException
      // here, partway through the checks.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.tab_left;
      TextView tabLeft = rootView.findViewById(id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_left_layout;
      FrameLayout tabLeftLayout = rootView.findViewById(id);
      if (tabLeftLayout == null) {
        break missingId;
      }

      id = R.id.tab_right;
      TextView tabRight = rootView.findViewById(id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tab_right_layout;
      FrameLayout tabRightLayout = rootView.findViewById(id);
      if (tabRightLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The pager is checked last, so a missing pager is reported only after all six earlier views
      // have been found.
      id = R.id.vp;
      HorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. dialogLayout sits between
      // layoutOuter and tabLeft, and swapping two views of the same type here would compile but
      // bind them to the wrong fields.
      return new ChoosePersonInFeedDialogBinding((FrameLayout) rootView, closeIcon, layoutOuter,
          dialogLayout, tabLeft, tabLeftLayout, tabRight, tabRightLayout, titleText, viewPager);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
