/*
 * Binds InviteCodeLoginActivity's views for ButterKnife. The constructors look up code_et and
 * next_btn from the given root view, or the window's decor view by default, and store them in the
 * activity's fields. unbind sets them back to null.
 */
package com.velleria.im;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InviteCodeLoginActivity_ViewBinding implements Unbinder {
  public InviteCodeLoginActivity target;

  @UiThread
  public InviteCodeLoginActivity_ViewBinding(InviteCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeLoginActivity_ViewBinding(InviteCodeLoginActivity target, View source) {
    this.target = target;

    target.mCodeEt = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, com.velleria.home.R.id.next_btn, "field 'mOkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeLoginActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEt = null;
    target.mOkBtn = null;
  }
}
