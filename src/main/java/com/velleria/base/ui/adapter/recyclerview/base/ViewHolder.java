/*
 * Wraps an inflated item view and finds its children by id through getView. getView caches each
 * lookup, so later binds of a recycled holder skip findViewById. Every setter returns this, so
 * binding code can chain calls. Each setter casts the found view to the type it needs, so the id
 * must name a view of that type.
 */
package com.velleria.base.ui.adapter.recyclerview.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * RecyclerView holder of one item view; caches the child views it looks up and sets their content.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflates with the parent so that layout params apply, but does not attach (false),
        // because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id caches null as well, so the search runs again on the next call and the
            // caller gets null.
            mViews.put(viewId, view);
        }
        // The caller's type is not checked here; a wrong type fails with ClassCastException at the
        // point where the result is assigned.
        return (T) view;
    }

    public View getConvertView() { return mConvertView; }

    public Context getContext() { return mContext; }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImage(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    /** Loads an image URL: Fresco for a SimpleDraweeView, Glide for another ImageView. */
    public ViewHolder setImageUrl(int viewId, String url) {
        View view = getView(viewId);
        // The Fresco check comes first because SimpleDraweeView is itself an ImageView. Any other
        // kind of view is left unchanged.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        } else if (view instanceof ImageView) {
            Glide.with(view).load(url).into((ImageView) view);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE gives up the view's space, unlike INVISIBLE. setShown and setLayoutVisible below
        // make this same call.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setShown(int viewId, boolean visible) { return setVisible(viewId, visible); }

    public ViewHolder setLayoutVisible(int viewId, boolean visible) { return setVisible(viewId, visible); }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // Checkable is an interface, so any view that implements it works, such as a CheckBox.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Sets a listener on a child view. The whole item's click and long click are set by
        // MultiItemTypeAdapter on the convert view.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
