/*
 * Looks up the RecyclerView with id feed_recycler_view in the inflated view and assigns it to the
 * fragment's mRecyclerView; unbind clears that field.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubTagFragment_ViewBinding implements Unbinder {
  private FindHomeSubTagFragment target;

  @UiThread
  public FindHomeSubTagFragment_ViewBinding(FindHomeSubTagFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeSubTagFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
