/*
 * Connects the three @BindView fields of SocialNoticeListActivity to their views by id, and
 * releases them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType uses the field description in its error when a view is missing or has the
 * wrong type. unbind clears the stored activity first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.velleria.home.fragments.conversationfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public class SocialNoticeListActivity_ViewBinding implements Unbinder {
  public SocialNoticeListActivity activity;

  @UiThread
  public SocialNoticeListActivity_ViewBinding(SocialNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialNoticeListActivity_ViewBinding(SocialNoticeListActivity activity, View source) {
    this.activity = activity;
    activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.social_notice_bar, "field 'mTitleBar'", TitleBarLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialNoticeListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mTitleBar = null;
    activity.mRecyclerView = null;
    activity.mSwipeRefreshLayout = null;
  }
}
