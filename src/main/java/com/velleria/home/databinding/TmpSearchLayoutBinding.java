/*
 * Wraps the tmp_search_layout layout, whose RelativeLayout root has no child ids to resolve. bind
 * only checks and casts the root, storing it twice as root and rootAlias. The inflate overloads
 * create that root and pass it through bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TmpSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootAlias;

  public TmpSearchLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootAlias) {
    this.root = root;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TmpSearchLayoutBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast unchanged, since casting null succeeds in
    // Java, and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout rootAlias = (RelativeLayout) rootView;

    return new TmpSearchLayoutBinding((RelativeLayout) rootView, rootAlias);
  }

  @NonNull
  public static TmpSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmpSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tmp_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
