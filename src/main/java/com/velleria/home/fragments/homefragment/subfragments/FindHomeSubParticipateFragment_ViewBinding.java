/*
 * Sets and clears the recycler view field of FindHomeSubParticipateFragment. The constructor finds
 * feed_recycler_view in the source view and stores it in the target, and unbind clears both the
 * field and this binding's reference to the target.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class FindHomeSubParticipateFragment_ViewBinding implements Unbinder {
    public FindHomeSubParticipateFragment target;

    @UiThread
    public FindHomeSubParticipateFragment_ViewBinding(FindHomeSubParticipateFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindHomeSubParticipateFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
