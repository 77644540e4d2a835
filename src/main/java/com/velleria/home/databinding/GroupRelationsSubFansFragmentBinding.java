/*
 * Binds the group_relations_sub_fans_fragment layout, a FrameLayout root holding a FrameLayout
 * container and a RecyclerView. Both inflate overloads end in bind, which resolves the two
 * children by id, container first, and builds the binding only when both exist.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class GroupRelationsSubFansFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found with findViewById, which also matches the view it is called on; if the root itself
   * carried the container id, this field would be the same object as rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView idRecyclerview;

  public GroupRelationsSubFansFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.container = container;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRelationsSubFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRelationsSubFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself; addView below runs only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_relations_sub_fans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRelationsSubFansFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If container is absent, the break comes before id_recyclerview is searched, so only
    // container is named even when both are missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = rootView.findViewById(id);
      if (idRecyclerview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after both lookups succeed.
      return new GroupRelationsSubFansFragmentBinding((FrameLayout) rootView, container,
          idRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
