/*
 * Binds the refresh layout, tab strip, pager, operation icon and two filter menus of
 * FindHomeFragmentNew. Clicks on the two menus are routed to showFilter and showFilter2. The
 * constructor keeps the clicked views in its own fields, so unbind can detach their listeners
 * after nulling the fragment's view fields. Unbind may run only once.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public class FindHomeFragmentNew_ViewBinding implements Unbinder {
  public FindHomeFragmentNew target;

  public View filterMenuView;

  public View filterMenu2View;

  /**
   * There is no one-argument constructor here, so callers must pass the root view that holds these
   * ids.
   */
  @UiThread
  public FindHomeFragmentNew_ViewBinding(final FindHomeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RefreshLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tablayout_feed, "field 'mTabView'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_business, "field 'mViewPager'", ViewPager.class);
    target.mOperationIcon = Utils.findRequiredViewAsType(source, R.id.operation_icon, "field 'mOperationIcon'", SimpleDraweeView.class);
    // The filter menu is fetched untyped first. The same View then receives the click listener
    // and, after a checked cast, fills the FrameLayout field.
    view = Utils.findRequiredView(source, R.id.filter_menu, "field 'mFilterMenu' and method 'showFilter'");
    target.mFilterMenu = Utils.castView(view, R.id.filter_menu, "field 'mFilterMenu'", FrameLayout.class);
    filterMenuView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has reset it, so
    // clicks landing together call showFilter once. target is final so this anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    target.mFilterMenuIcon = Utils.findRequiredViewAsType(source, R.id.filter_menu_icon, "field 'mFilterMenuIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filter_menu_2, "field 'mFilterMenu2' and method 'showFilter2'");
    target.mFilterMenu2 = Utils.castView(view, R.id.filter_menu_2, "field 'mFilterMenu2'", FrameLayout.class);
    filterMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter2();
      }
    });
    target.mFilterMenuIcon2 = Utils.findRequiredViewAsType(source, R.id.filter_menu_icon_2, "field 'mFilterMenuIcon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mTabView = null;
    target.mViewPager = null;
    target.mOperationIcon = null;
    target.mFilterMenu = null;
    target.mFilterMenuIcon = null;
    target.mFilterMenu2 = null;
    target.mFilterMenuIcon2 = null;

    // Listeners are removed after the fragment's fields are nulled. Without this step the views
    // would keep the listener, and through it the fragment.
    filterMenuView.setOnClickListener(null);
    filterMenuView = null;
    filterMenu2View.setOnClickListener(null);
    filterMenu2View = null;
  }
}
