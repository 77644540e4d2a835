/*
 * Binds the find_me_my_relations_sub_group_fragment layout, whose FrameLayout root holds a
 * container, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree without attaching
 * it, adds it to the parent only when asked, then passes it to bind. bind resolves the three ids
 * in order and throws on the first one that is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindMeMyRelationsSubGroupFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Named after its id, id_recyclerview.
   */
  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FindMeMyRelationsSubGroupFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView idRecyclerview,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.idRecyclerview = idRecyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationsSubGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps the null parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // bind needs because it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubGroupFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    missingId: {
      id = R.id.container;
      // The lookup order container, id_recyclerview, refresh_layout decides which name the
      // exception reports when several ids are absent.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = rootView.findViewById(id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a wrong root type surfaces as
      // ClassCastException only when all three children exist.
      return new FindMeMyRelationsSubGroupFragmentBinding((FrameLayout) rootView, container,
          idRecyclerview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
