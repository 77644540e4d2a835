/*
 * Fits a single-layout list into MultiItemTypeAdapter by registering one delegate. That delegate
 * accepts every item, inflates layoutId and forwards binding to convert. By default convert calls
 * onBindItem. A subclass overrides either one; overriding convert skips onBindItem unless the
 * override calls super.
 */
package com.velleria.base.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import delegate.ItemViewDelegate;

/**
 * Adapter of one item layout: every item is bound by {@link #convert}.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        // isForViewType always returns true, so this delegate takes every item. A delegate added
        // later is still asked first, because MultiItemTypeAdapter scans from the last one added.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /** Binds one item. Subclasses override one of the names: convert or onBindItem. */
    protected void convert(ViewHolder holder, T t, int position) {
        onBindItem(holder, t, position);
    }

    protected void onBindItem(ViewHolder holder, T t, int position) {
    }
}
