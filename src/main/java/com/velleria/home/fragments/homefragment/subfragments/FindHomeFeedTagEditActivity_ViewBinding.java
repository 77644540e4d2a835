/*
 * Connects FindHomeFeedTagEditActivity to its layout. It finds the toolbar, label and both tag
 * grids by id, stores them in the activity's fields, and routes clicks on the edit_tag view to
 * changeToEditMode through a debouncing listener. unbind clears those fields and the listener, and
 * can succeed only once per instance.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public class FindHomeFeedTagEditActivity_ViewBinding implements Unbinder {
  public FindHomeFeedTagEditActivity target;

  public View editTagView;

  @UiThread
  public FindHomeFeedTagEditActivity_ViewBinding(FindHomeFeedTagEditActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHomeFeedTagEditActivity_ViewBinding(final FindHomeFeedTagEditActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // changes must keep these ids and types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tag_edit_toolbar, "field 'mToolbar'", TitleBarLayout.class);
    target.mEditTagTv = Utils.findRequiredViewAsType(source, R.id.edit_tag_tv, "field 'mEditTagTv'", TextView.class);
    target.mSelectedTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.current_tags_list, "field 'mSelectedTagRecyclerView'", RecyclerView.class);
    target.mUnSelectedTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.rest_tags_list, "field 'mUnSelectedTagRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.edit_tag, "method 'changeToEditMode'");
    editTagView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not toggle
    // edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToEditMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHomeFeedTagEditActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditTagTv = null;
    target.mSelectedTagRecyclerView = null;
    target.mUnSelectedTagRecyclerView = null;

    editTagView.setOnClickListener(null);
    editTagView = null;
  }
}
