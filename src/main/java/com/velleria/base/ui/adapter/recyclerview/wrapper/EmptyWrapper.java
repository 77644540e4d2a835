/*
 * Decorates another adapter. While an empty view is set and the wrapped adapter has no items, it
 * reports a single item of type ITEM_TYPE_EMPTY, whose holder holds the empty view. Otherwise it
 * passes every call straight through. The check runs afresh on each call, but the wrapper does not
 * observe the wrapped adapter, so data changes must be notified on this wrapper.
 */
package com.velleria.base.ui.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

/**
 * Wraps an adapter and shows a single empty view while the wrapped adapter has no items.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sits near the top of the int range so it does not clash with the wrapped adapter's small
     * view types; LoadMoreWrapper uses MAX_VALUE - 2.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter innerAdapter;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    private boolean isEmpty() {
        return mEmptyView != null && innerAdapter.getItemCount() == 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isEmpty()) {
            // A View can have only one parent, so the empty view is removed from any earlier
            // parent before a new holder reuses it.
            if (mEmptyView.getParent() instanceof ViewGroup) ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            return new ViewHolder(parent.getContext(), mEmptyView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty view is shown as given; nothing is bound to it.
        if (isEmpty()) return;
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) return ITEM_TYPE_EMPTY;
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: no wrapped items and an empty view set gives 1; five wrapped items give 5 and
        // the empty view is not shown.
        if (isEmpty()) return 1;
        return innerAdapter.getItemCount();
    }

    /** In a grid the empty view spans the whole row; the wrapped adapter's spans apply otherwise. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            // The previous lookup is kept so the wrapped adapter's spans still apply once items
            // exist; while the list is empty in a 3-column grid, the empty view gets 3 spans.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isEmpty()) return grid.getSpanCount();
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }
}
