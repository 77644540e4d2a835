/*
 * Binds the fixedbar_activity_find_home_feed_details layout, a LinearLayout root with two
 * children: a TextView and a SlidingScaleTabLayout. Both inflate overloads funnel into bind, which
 * looks up the two children by id in that order and only then builds the binding, so a caller
 * never receives an instance with a child absent.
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

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class FixedbarActivityFindHomeFeedDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView privateFixedBar;

  @NonNull
  public final SlidingScaleTabLayout publicFixedBar;

  /**
   * Stores the given views as they are, without checking them; bind is the route that verifies
   * both exist.
   */
  public FixedbarActivityFindHomeFeedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privateFixedBar, @NonNull SlidingScaleTabLayout publicFixedBar) {
    this.rootView = rootView;
    this.privateFixedBar = privateFixedBar;
    this.publicFixedBar = publicFixedBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedbarActivityFindHomeFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedbarActivityFindHomeFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent while still returning the root itself; attachment follows only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fixedbar_activity_find_home_feed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedbarActivityFindHomeFeedDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If private_fixed_bar is missing, the break happens first and public_fixed_bar is never
    // looked up, so the message names only private_fixed_bar even when both are absent.
    missingId: {
      id = R.id.private_fixed_bar;
      TextView privateFixedBar = rootView.findViewById(id);
      if (privateFixedBar == null) {
        break missingId;
      }

      id = R.id.public_fixed_bar;
      SlidingScaleTabLayout publicFixedBar = rootView.findViewById(id);
      if (publicFixedBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after both children
      // are found.
      return new FixedbarActivityFindHomeFeedDetailsBinding((LinearLayout) rootView, privateFixedBar,
          publicFixedBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
