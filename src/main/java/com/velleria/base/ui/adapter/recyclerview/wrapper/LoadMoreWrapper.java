/*
 * Decorates another adapter by adding one footer position after its items while a footer view is
 * set and hasMore is true. Positions below the wrapped count pass straight through. The footer
 * position gets type ITEM_TYPE_LOAD_MORE and a holder around the footer view, and binding it calls
 * the listener. Callers then load the next page and add it to the wrapped data. They either notify
 * this wrapper or call setHasMore(false) on the last page, because the wrapper does not observe
 * the wrapped adapter.
 */
package com.velleria.base.ui.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

/**
 * Wraps an adapter and appends a "loading more" footer while more pages exist; binding the
 * footer (the list scrolled to its end) asks the listener for the next page.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Differs from EmptyWrapper's type, so the two never share a view type.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private View mLoadMoreView;
    private boolean hasMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        return mLoadMoreView != null && hasMore;
    }

    private boolean isShowLoadMore(int position) {
        // Positions count the combined list: with 10 wrapped items the footer is position 10.
        return hasLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) return ITEM_TYPE_LOAD_MORE;
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // The same footer view serves every footer holder, so it is removed from any earlier
            // parent first; a View can have only one parent.
            if (mLoadMoreView.getParent() instanceof ViewGroup) ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            return new ViewHolder(parent.getContext(), mLoadMoreView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isShowLoadMore(position)) {
            // Nothing here marks a load as running, so this fires on every bind of the footer, for
            // example again after a notify that arrives before the page does.
            if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMoreRequested();
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid the footer spans the full row; other positions keep the earlier
                    // lookup's span, or 1 if there was none.
                    if (isShowLoadMore(position)) return grid.getSpanCount();
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the footer's layout params are marked full span
        // when its view attaches.
        if (isShowLoadMore(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with more pages gives 11; after setHasMore(false) it gives 10.
        // Changing the flag does not notify RecyclerView, so the caller must.
        return innerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    /** Whether another page exists; without one no footer is shown and nothing more is asked for. */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Same as setHasMore.
        setHasMore(enabled);
    }

    public LoadMoreWrapper<T> setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper<T> setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    /** Asked for the next page. Implementations override one of the two names. */
    public interface OnLoadMoreListener {
        /**
         * The defaults forward only one way: onLoadMoreRequested calls onLoadMore, which does
         * nothing, so overriding neither method ignores every request.
         */
        default void onLoadMoreRequested() {
            onLoadMore();
        }

        default void onLoadMore() {
        }
    }
}
