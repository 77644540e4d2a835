/*
 * Binds the three children of a LinearLayout-rooted layout that pairs a title bar, a sliding tab
 * layout and a ViewPager. inflate creates the layout unattached, adds it to a parent when asked,
 * and passes it to bind, which looks the children up in order and throws a NullPointerException
 * naming the first missing one.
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
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeMyRelationShipActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout relationToolbar;

  /**
   * Looked up by tablayout_relations, and viewPager by viewpager, so the field names are not the
   * ids to search for in the layout.
   */
  @NonNull
  public final SlidingScaleTabLayout relationTabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FindMeMyRelationShipActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout relationToolbar,
      @NonNull SlidingScaleTabLayout relationTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.relationToolbar = relationToolbar;
    this.relationTabLayout = relationTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationShipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationShipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout parameters from the parent while
    // keeping the return value the LinearLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.find_me_my_relation_ship_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationShipActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    TitleBarLayout relationToolbar;
    SlidingScaleTabLayout relationTabLayout;
    ViewPager viewPager;

    int id;
    missingId: {
      // Lookups stop at the first null, so with the toolbar missing neither the tabs nor the pager
      // are searched and the message names relation_toolbar.
      id = R.id.relation_toolbar;
      relationToolbar = (TitleBarLayout) rootView.findViewById(id);
      if (relationToolbar == null) {
        break missingId;
      }

      id = R.id.tablayout_relations;
      relationTabLayout = (SlidingScaleTabLayout) rootView.findViewById(id);
      if (relationTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FindMeMyRelationShipActivityBinding((LinearLayout) rootView, relationToolbar,
          relationTabLayout, viewPager);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
