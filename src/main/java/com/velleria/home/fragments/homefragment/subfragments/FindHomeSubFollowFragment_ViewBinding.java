/*
 * ButterKnife view binding: the constructor finds feed_recycler_view in the given view and stores
 * it in the fragment's mRecyclerView, and unbind clears that field.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubFollowFragment_ViewBinding implements Unbinder {
  public FindHomeSubFollowFragment target;

  @UiThread
  public FindHomeSubFollowFragment_ViewBinding(FindHomeSubFollowFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeSubFollowFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
