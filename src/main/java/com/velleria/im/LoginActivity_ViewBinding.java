/*
 * Connects LoginActivity to its layout: seven views are looked up by id into the activity's
 * fields, and the QQ and WeChat login views get click listeners that call qqLogin() and wxLogin().
 * The two clickable views are kept in fields so that unbind() can detach their listeners. unbind()
 * then nulls every reference and may be called only once.
 */
package com.velleria.im;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View qqLoginView;

  public View wxLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEv = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.phone_et, "field 'mPhoneEv'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.next_btn, "field 'mLoginBtn'", Button.class);
    target.mUseOneShotLoginBtn = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.use_one_shot, "field 'mUseOneShotLoginBtn'", TextView.class);
    target.mProtocolPrivateTv = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.protocol_private, "field 'mProtocolPrivateTv'", TextView.class);
    target.mProtocolAGreementTv = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.protocol_user, "field 'mProtocolAGreementTv'", TextView.class);
    target.mPhoneTipTv = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.phone_num_tip, "field 'mPhoneTipTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    // These views are looked up without a type check because they are only given listeners, never
    // stored on the activity.
    view = Utils.findRequiredView(source, com.velleria.home.R.id.qq_login, "method 'qqLogin'");
    qqLoginView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has moved
    // on from the first one, so a quick double tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, com.velleria.home.R.id.wx_login, "method 'wxLogin'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEv = null;
    target.mLoginBtn = null;
    target.mUseOneShotLoginBtn = null;
    target.mProtocolPrivateTv = null;
    target.mProtocolAGreementTv = null;
    target.mPhoneTipTv = null;
    target.mCheckBox = null;

    // Removing the listeners drops their captured reference to the activity, along with the view
    // references.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
