/*
 * Binds and clears the fragment's swipe-refresh and list view fields. The constructor looks up
 * both views in source by id as required views of the given type. unbind nulls both fields.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class UserProfileFeedLIstFragment_ViewBinding implements Unbinder {
  public UserProfileFeedLIstFragment fragment;

  @UiThread
  public UserProfileFeedLIstFragment_ViewBinding(UserProfileFeedLIstFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFeedLIstFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call throws IllegalStateException.
    this.fragment = null;

    fragment.mSwipeRefreshLayout = null;
    fragment.mRecyclerView = null;
  }
}
