/*
 * Binds the voice_live_audience_new_list_layout tree, a LinearLayout root with two tabs (each a
 * TextView inside a FrameLayout) and a HorizontalViewPager under vp. inflate builds the tree and
 * passes it to bind. bind fills body straight from the root and looks up the other five IDs,
 * throwing a NullPointerException that names the first one absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

public final class VoiceLiveAudienceNewListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final FrameLayout tabLeftLayout;

  @NonNull
  public final TextView tabRight;

  @NonNull
  public final FrameLayout tabRightLayout;

  @NonNull
  public final HorizontalViewPager vp;

  public VoiceLiveAudienceNewListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout body, @NonNull TextView tabLeft, @NonNull FrameLayout tabLeftLayout,
      @NonNull TextView tabRight, @NonNull FrameLayout tabRightLayout,
      @NonNull HorizontalViewPager vp) {
    this.rootView = rootView;
    this.body = body;
    this.tabLeft = tabLeft;
    this.tabLeftLayout = tabLeftLayout;
    this.tabRight = tabRight;
    this.tabRightLayout = tabRightLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveAudienceNewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveAudienceNewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and attaching happens
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_live_audience_new_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveAudienceNewListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The cast for body is the first step in this block, so a root of any other type throws
    // ClassCastException before any ID is checked.
    missingId: {
      // The root view doubles as the body layout.
      LinearLayout body = (LinearLayout) rootView;

      // From here the order is tab_left, tab_left_layout, tab_right, tab_right_layout, vp, and the
      // first null breaks out with id left on that view.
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

      id = R.id.vp;
      HorizontalViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // rootView and body receive the same object. Because body is never looked up by ID, it can
      // never be the view named in the error.
      return new VoiceLiveAudienceNewListLayoutBinding((LinearLayout) rootView, body, tabLeft,
          tabLeftLayout, tabRight, tabRightLayout, vp);
    }
    // Example: if tab_right is absent, both left-tab lookups have succeeded, and the message names
    // tab_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
