/*
 * Binds MainActivity's bottom navigation bar and content container by id, taking them from the
 * window's decor view when no source view is given; unbind() nulls both fields and throws if it is
 * called a second time.
 */
package com.velleria.im;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.base.ui.bottombar.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.bottom_nav, "field 'bottomBarLayout'", BottomBarLayout.class);
    target.mContainter = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.content_layout, "field 'mContainter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarLayout = null;
    target.mContainter = null;
  }
}
