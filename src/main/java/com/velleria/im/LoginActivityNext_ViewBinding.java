/*
 * Binds LoginActivityNext's six annotated view fields: the constructor looks up each id in the
 * given source view, which defaults to the window's decor view, checks its type and assigns it to
 * the field; unbind() clears the fields again.
 */
package com.velleria.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.editcode.views.EditCode2View;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public class LoginActivityNext_ViewBinding implements Unbinder {
  public LoginActivityNext target;

  @UiThread
  public LoginActivityNext_ViewBinding(LoginActivityNext target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNext_ViewBinding(LoginActivityNext target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all six views.
    target.mPhone = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.phone_num, "field 'mPhone'", TextView.class);
    target.mCounter = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.time_counter, "field 'mCounter'", TextView.class);
    target.mResendRequestBtn = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.resend_request_btn, "field 'mResendRequestBtn'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.code_et, "field 'mCodeEt'", EditCode2View.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.login_next_toolbar, "field 'mTitleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNext target = this.target;
    // A second unbind() throws instead of doing nothing. target is cleared before the fields, so
    // any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mCounter = null;
    target.mResendRequestBtn = null;
    target.mCodeEt = null;
    target.mLoadingView = null;
    target.mTitleBarLayout = null;
  }
}
