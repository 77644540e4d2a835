/*
 * Binds the fixedbar_activity_find_home_my_feed_details layout, whose LinearLayout root holds one
 * required SlidingScaleTabLayout. inflate builds the view tree and hands it to bind, which looks
 * up that single child and either returns the binding or throws.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class FixedbarActivityFindHomeMyFeedDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tableLayout;

  public FixedbarActivityFindHomeMyFeedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedbarActivityFindHomeMyFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedbarActivityFindHomeMyFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; addView below attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fixedbar_activity_find_home_my_feed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedbarActivityFindHomeMyFeedDetailsBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if takes the place of a labeled block; the outcome is a
    // NullPointerException naming table_layout when it is absent.
    int id = R.id.table_layout;
    SlidingScaleTabLayout tableLayout = rootView.findViewById(id);
    if (tableLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout after the child check, so a missing child is reported
    // before a wrong root type.
    return new FixedbarActivityFindHomeMyFeedDetailsBinding((LinearLayout) rootView, tableLayout);
  }
}
