/*
 * Binds the set_gradient resource, a RelativeLayout root holding a Button and an appcompat
 * Toolbar, to final fields. The inflate overloads build the tree and pass it to bind, which looks
 * up both children once and throws if either is absent.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;

public final class SetGradientBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  public SetGradientBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and with no parent-derived layout params; the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent decides the layout params type, and attaching is a separate step that needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.set_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field button is filled from the id button2. id is kept current so that a break reports
      // this id or toolbar.
      id = R.id.button2;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SetGradientBinding((RelativeLayout) rootView, button, toolbar);
    }
    // Reached only by break. The numeric id is replaced by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
