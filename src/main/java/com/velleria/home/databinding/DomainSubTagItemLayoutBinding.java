/*
 * Binds domain_sub_tag_item_layout, whose FrameLayout root holds one title TextView. bind casts
 * the root first and then looks up the title by ID. If the title is absent, it throws
 * NullPointerException naming that ID. The root is stored twice, as rootView and as root, and both
 * point to the same object.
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

public final class DomainSubTagItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView subTagTitle;

  public DomainSubTagItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView subTagTitle) {
    this.rootView = rootView;
    this.root = root;
    this.subTagTitle = subTagTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainSubTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainSubTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout's own root. A true attachToParent then
    // attaches it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.domain_sub_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainSubTagItemLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type fails with ClassCastException
    // even when sub_tag_title exists.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.sub_tag_title;
      TextView subTagTitle = rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }
      // The same FrameLayout fills both the rootView and root parameters.
      return new DomainSubTagItemLayoutBinding(root, root, subTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
