/*
 * Wraps the tag_view resource, whose root view is itself a TagView, without searching for any
 * child. The inflate overloads create the view and pass it to bind.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;
import com.velleria.base.ui.tagview.TagView;

public final class TagViewBinding implements ViewBinding {
  @NonNull
  public final TagView rootView;

  @NonNull
  public final TagView tagView;

  public TagViewBinding(@NonNull TagView rootView, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public TagView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not look anything up by id. It checks the root for null, then casts it to TagView,
   * so rootView and tagView end up as the same object. A root of another type throws
   * ClassCastException.
   */
  @NonNull
  public static TagViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TagView tagView = (TagView) rootView;

    return new TagViewBinding((TagView) rootView, tagView);
  }
}
