/*
 * Sets and clears the recycler view field of FindHomeSubSuggestFragment. The constructor looks up
 * feed_recycler_view in the source view and assigns it to the target, and unbind clears that field
 * and drops the target reference.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubSuggestFragment_ViewBinding implements Unbinder {
    public FindHomeSubSuggestFragment target;

    @UiThread
    public FindHomeSubSuggestFragment_ViewBinding(FindHomeSubSuggestFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindHomeSubSuggestFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
