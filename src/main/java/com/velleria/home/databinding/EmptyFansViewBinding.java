/*
 * Binds empty_fans_view, a FrameLayout root with one TextView found by the goto_btn ID. inflate
 * creates the tree and passes it to bind. bind throws NullPointerException with the resource name
 * when the TextView is absent, and otherwise builds the binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class EmptyFansViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gotoBtn;

  public EmptyFansViewBinding(@NonNull FrameLayout rootView, @NonNull TextView gotoBtn) {
    this.rootView = rootView;
    this.gotoBtn = gotoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFansViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFansViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root instead of parent. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.empty_fans_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFansViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded in id before the lookup so a failed search can report this resource name.
      id = R.id.goto_btn;
      TextView gotoBtn = rootView.findViewById(id);
      if (gotoBtn == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new EmptyFansViewBinding((FrameLayout) rootView, gotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
