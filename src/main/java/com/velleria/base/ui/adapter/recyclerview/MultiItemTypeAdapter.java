/*
 * Treats registered delegates as view types, keyed by registration index. getItemViewType asks the
 * delegates, from the last added to the first, which one takes an item and returns its key.
 * onCreateViewHolder inflates that delegate's layout and wires the click listeners.
 * onBindViewHolder asks again and lets the first delegate that takes the item bind it. Delegates
 * must be added before the list is shown, and an item no delegate takes throws. mDatas holds the
 * caller's own list object, so changes to that list need the usual notify calls.
 */
package com.velleria.base.ui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import delegate.ItemViewDelegate;

/**
 * RecyclerView adapter whose items are bound by the registered ItemViewDelegate that takes them.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates, the default view type 0 of RecyclerView.Adapter is returned.
        if (delegates.size() == 0) return super.getItemViewType(position);
        T item = mDatas.get(position);
        // Later delegates win: if A and then B were added and both take an item, the type is 1,
        // which is B's key.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) return delegates.keyAt(i);
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the delegate key that getItemViewType returned.
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        setListener(holder);
        return holder;
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    private void setListener(final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not at bind time, so it stays correct
                    // after inserts and removals; NO_POSITION, for example during a removal, is
                    // ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) return mOnItemClickListener.onItemLongClick(v, holder, position);
                }
                // Returns false when there is no listener or no position, leaving the long click
                // unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    public void convert(ViewHolder holder, T t) {
        // Uses the adapter position, and falls back to the layout position when the adapter
        // position is NO_POSITION.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) position = holder.getLayoutPosition();
        // Uses the same reverse scan as getItemViewType, so when isForViewType gives the same
        // answer both times, the item is bound by the delegate that created its view.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(t, position)) {
                delegate.convert(holder, t, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count, so keys run 0, 1, 2 in the order delegates are added.
        // These small values stay clear of the wrappers' types near Integer.MAX_VALUE.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Defaults to false, which leaves long clicks unconsumed, so implementers need only write
         * onItemClick.
         */
        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
