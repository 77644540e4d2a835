/*
 * Adapts a list to RecyclerView pages by forwarding the framework's create and bind calls to two
 * abstract hooks that subclasses fill. Binding hands the hook the item at the position, the
 * position and the item count, so a subclass can tell where a page sits among them.
 */
package com.velleria.base.ui.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of a Banner: one holder per item of the list.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The caller's list itself, not a copy; it may be null, which getItemCount reports as zero
     * pages.
     */
    protected final List<T> mDatas;

    public BannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    /**
     * No bounds or null check here: the position must be below getItemCount.
     */
    public T getData(int position) {
        return mDatas.get(position);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindView(holder, mDatas.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
