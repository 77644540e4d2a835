/*
 * Binds FindHomeSubHotestFragment's two @BindView fields to views found in a root view, and clears
 * them again on unbind. The constructor sets the swipe layout and the RecyclerView by ID, and
 * unbind sets both to null and drops the target reference so a second call fails.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubHotestFragment_ViewBinding implements Unbinder {
    public FindHomeSubHotestFragment target;

    @UiThread
    public FindHomeSubHotestFragment_ViewBinding(FindHomeSubHotestFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the ID is missing or the view has a different
        // type, with the field name in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindHomeSubHotestFragment target = this.target;
        // A second unbind fails fast here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
