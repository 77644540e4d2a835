/*
 * Maps the gradient_color layout to typed fields inside a LinearLayout root: a Button for
 * set_gradient, a Toolbar and a version TextView. bind does the work for both inflate paths. It
 * checks each child in turn and constructs the holder only once all three are found.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;

public final class GradientColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button setGradient;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  public GradientColorBinding(@NonNull LinearLayout rootView, @NonNull Button setGradient,
      @NonNull Toolbar toolbar, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.setGradient = setGradient;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false. When attachToParent is true,
    // the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.gradient_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientColorBinding bind(@NonNull View rootView) {
    int id;
    // If set_gradient exists but toolbar does not, the break leaves id at R.id.toolbar and the
    // exception names that resource; version_text is never looked up in that case.
    missingId: {
      id = R.id.set_gradient;
      Button setGradient = rootView.findViewById(id);
      if (setGradient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GradientColorBinding((LinearLayout) rootView, setGradient, toolbar, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
