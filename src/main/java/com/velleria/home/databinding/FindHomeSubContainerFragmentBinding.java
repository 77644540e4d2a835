/*
 * Binds the sub-container layout, a LinearLayout holding two FrameLayouts, a SlidingScaleTabLayout
 * and a ViewPager, to typed fields. inflate creates the layout, optionally adds it to the parent,
 * and passes its root to bind, which looks up the four children by id and throws, naming the first
 * one absent, instead of returning a holder with null fields.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public final class FindHomeSubContainerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabOuter;

  @NonNull
  public final SlidingScaleTabLayout tablayoutFeed;

  @NonNull
  public final FrameLayout tagEditLayout;

  @NonNull
  public final ViewPager viewpagerBusiness;

  /**
   * Stores references as given without checks; only holders built by bind are guaranteed to have
   * every field set.
   */
  public FindHomeSubContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tabOuter, @NonNull SlidingScaleTabLayout tablayoutFeed,
      @NonNull FrameLayout tagEditLayout, @NonNull ViewPager viewpagerBusiness) {
    this.rootView = rootView;
    this.tabOuter = tabOuter;
    this.tablayoutFeed = tablayoutFeed;
    this.tagEditLayout = tagEditLayout;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeSubContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeSubContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is left to the next step so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.find_home_sub_container_fragment, parent, false);
    // attachToParent true needs a non-null parent, else addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeSubContainerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Children are checked in field order, so with several absent the exception names the
      // earliest of them in this sequence, tab_outer first.
      id = R.id.tab_outer;
      FrameLayout tabOuter = rootView.findViewById(id);
      if (tabOuter == null) {
        break missingId;
      }

      id = R.id.tablayout_feed;
      SlidingScaleTabLayout tablayoutFeed = rootView.findViewById(id);
      if (tablayoutFeed == null) {
        break missingId;
      }

      id = R.id.tag_edit_layout;
      FrameLayout tagEditLayout = rootView.findViewById(id);
      if (tagEditLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_business;
      ViewPager viewpagerBusiness = rootView.findViewById(id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FindHomeSubContainerFragmentBinding((LinearLayout) rootView, tabOuter,
          tablayoutFeed, tagEditLayout, viewpagerBusiness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
