/*
 * Finds the fragment's RecyclerView in the inflated view and clears the field again on unbind;
 * ButterKnife.bind returns an instance of this class as the fragment's Unbinder.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

/**
 * ViewBinding for specify View
 */

public class FindHomeSubNewestFragment_ViewBinding implements Unbinder {
    public FindHomeSubNewestFragment target;

    @UiThread
    public FindHomeSubNewestFragment_ViewBinding(FindHomeSubNewestFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindHomeSubNewestFragment target = this.target;
        // target is nulled before the field is cleared, so a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
