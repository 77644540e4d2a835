/*
 * Connects FindHomeSubContainerFragment to its inflated root view. It finds the tab container, tab
 * strip and pager by id, assigns them to the fragment, and routes debounced clicks on
 * tag_edit_layout to tagEdit. onDestroyView calls unbind through the stored Unbinder, which nulls
 * those fields and removes the listener; a second call throws.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public class FindHomeSubContainerFragment_ViewBinding implements Unbinder {
  public FindHomeSubContainerFragment target;

  public View tagEditView;

  @UiThread
  public FindHomeSubContainerFragment_ViewBinding(final FindHomeSubContainerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type.
    target.mTabOUter = Utils.findRequiredViewAsType(source, R.id.tab_outer, "field 'mTabOUter'", FrameLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tablayout_feed, "field 'mTabView'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_business, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tag_edit_layout, "method 'tagEdit'");
    tagEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeSubContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabOUter = null;
    target.mTabView = null;
    target.mViewPager = null;

    // Removing the listener stops a click after unbinding from calling tagEdit on a fragment whose
    // views are gone.
    tagEditView.setOnClickListener(null);
    tagEditView = null;
  }
}
