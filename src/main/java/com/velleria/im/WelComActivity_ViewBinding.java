/*
 * Looks up the welcome screen's jump button, pager, indicator and enter button by id and assigns
 * them to the activity's fields. Unbind nulls all four, and the one-argument constructor searches
 * the window's decor view.
 */
package com.velleria.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.base.ui.indicators.LineIndicator;
import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;

public class WelComActivity_ViewBinding implements Unbinder {
  public WelComActivity target;

  @UiThread
  public WelComActivity_ViewBinding(WelComActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelComActivity_ViewBinding(WelComActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type, so
    // the layout must contain all four ids.
    target.mJumpBtn = Utils.findRequiredViewAsType(source, R.id.jump_finish_btn, "field 'mJumpBtn'", TextView.class
    );
    target.mScrollerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mScrollerViewPager'", HorizontalViewPager.class
    );
    target.mSpringIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mSpringIndicator'", LineIndicator.class
    );
    target.mEnterBtn = Utils.findRequiredViewAsType(source, R.id.enter_btn, "field 'mEnterBtn'", TextView.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpBtn = null;
    target.mScrollerViewPager = null;
    target.mSpringIndicator = null;
    target.mEnterBtn = null;
  }
}
