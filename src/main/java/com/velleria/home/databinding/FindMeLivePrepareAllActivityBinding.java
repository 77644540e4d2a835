/*
 * Binds find_me_live_prepare_all_activity, whose FrameLayout root holds a SimpleDraweeView
 * background, a back ImageView, a SlidingScaleTabLayout and a NoSlideingViewPager. The inflate
 * overloads load the layout and pass its root to bind. bind checks the four IDs in that order and
 * returns one object with final references to them all. Nothing is cached between calls, so each
 * bind performs fresh findViewById lookups.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;
import com.velleria.home.views.NoSlideingViewPager;

public final class FindMeLivePrepareAllActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView backBgImg;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SlidingScaleTabLayout tabView;

  /**
   * Declared with the module's own NoSlideingViewPager type. The view under viewpager_business
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSlideingViewPager viewpagerBusiness;

  public FindMeLivePrepareAllActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView backBgImg, @NonNull ImageView backIcon,
      @NonNull SlidingScaleTabLayout tabView, @NonNull NoSlideingViewPager viewpagerBusiness) {
    this.rootView = rootView;
    this.backBgImg = backBgImg;
    this.backIcon = backIcon;
    this.tabView = tabView;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeLivePrepareAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeLivePrepareAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The parent, if any, supplies layout params and receives the
    // view only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.find_me_live_prepare_all_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeLivePrepareAllActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's ID. For example, if tab_view is
    // absent, back_bg_img and back_icon pass and the message names tab_view.
    missingId: {
      id = R.id.back_bg_img;
      SimpleDraweeView backBgImg = rootView.findViewById(id);
      if (backBgImg == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tab_view;
      SlidingScaleTabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.viewpager_business;
      NoSlideingViewPager viewpagerBusiness = rootView.findViewById(id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      // Reached only after all four views were found. The root must be a FrameLayout for this cast
      // to succeed.
      return new FindMeLivePrepareAllActivityBinding((FrameLayout) rootView, backBgImg, backIcon,
          tabView, viewpagerBusiness);
    }
    // The resource name replaces the bare int in the message. Throwing keeps the @NonNull promise
    // of bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
