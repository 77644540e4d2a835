/*
 * Binds the fresh_man_fuli_dialog layout: a FrameLayout root with one required SimpleDraweeView
 * child. inflate creates the tree and passes it to bind, which resolves that child by id and
 * returns the binding, or throws when it is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FreshManFuliDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView fuliBg;

  public FreshManFuliDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView fuliBg) {
    this.rootView = rootView;
    this.fuliBg = fuliBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreshManFuliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreshManFuliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the layout root; when
    // attachToParent is true it is added to parent afterwards, and parent then must be non-null.
    View root = inflater.inflate(R.layout.fresh_man_fuli_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreshManFuliDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With one child the block has a single exit: a missing fuli_bg breaks out with id equal to
    // R.id.fuli_bg, which the message then names.
    missingId: {
      id = R.id.fuli_bg;
      SimpleDraweeView fuliBg = rootView.findViewById(id);
      if (fuliBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FreshManFuliDialogBinding((FrameLayout) rootView, fuliBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
