/*
 * ButterKnife view binding for FindHomeSubNestest2Fragment: the constructor stores the view with
 * id feed_recycler_view in its mRecyclerView, and unbind clears that field.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubNestest2Fragment_ViewBinding implements Unbinder {
  public FindHomeSubNestest2Fragment target;

  @UiThread
  public FindHomeSubNestest2Fragment_ViewBinding(FindHomeSubNestest2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeSubNestest2Fragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
