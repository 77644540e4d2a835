/*
 * Inflates the find_business_fragment layout and binds it to typed references: the LinearLayout
 * root, a SlidingScaleTabLayout and a ViewPager. Both inflate overloads end in bind, which looks
 * each child up by ID once, so callers read the views from final fields instead of searching
 * again.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class FindBusinessFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tablayoutMsg;

  @NonNull
  public final ViewPager viewpagerBusiness;

  public FindBusinessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout tablayoutMsg, @NonNull ViewPager viewpagerBusiness) {
    this.rootView = rootView;
    this.tablayoutMsg = tablayoutMsg;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBusinessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBusinessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.find_business_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBusinessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. The first null breaks out of the
    // labelled block, and the exception below names that view. The cast on return throws
    // ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.tablayout_msg;
      SlidingScaleTabLayout tablayoutMsg = rootView.findViewById(id);
      if (tablayoutMsg == null) {
        break missingId;
      }

      id = R.id.viewpager_business;
      ViewPager viewpagerBusiness = rootView.findViewById(id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      return new FindBusinessFragmentBinding((LinearLayout) rootView, tablayoutMsg,
          viewpagerBusiness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
