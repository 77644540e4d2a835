/*
 * Binds the find_msg_sub_page_fragment layout, a FrameLayout root holding a FrameLayout container
 * and a RecyclerView. bind finds both by id in order and throws a NullPointerException naming the
 * first one absent. The inflate methods create the tree and pass it to bind.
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

public final class FindMsgSubPageFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The field name differs from its id: bind fills it from id_recyclerview, the same id that
   * FindMeMyRelationsSubGroupFragmentBinding exposes as idRecyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FindMsgSubPageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMsgSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMsgSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_msg_sub_page_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMsgSubPageFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FindMsgSubPageFragmentBinding((FrameLayout) rootView, container, recyclerView);
    }
    // The message ends with the resource name of container or id_recyclerview, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
