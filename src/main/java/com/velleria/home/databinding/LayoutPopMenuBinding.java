/*
 * Gives typed access to the layout_pop_menu layout: a RelativeLayout root holding the ListView
 * with id pop_list. The inflate overloads inflate the layout and pass the root to bind, which
 * finds the list or throws naming its id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class LayoutPopMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView popList;

  public LayoutPopMenuBinding(@NonNull RelativeLayout rootView, @NonNull ListView popList) {
    this.rootView = rootView;
    this.popList = popList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not parent, reaches bind; parent still supplies layout
    // params, and the manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopMenuBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.pop_list;
      // The variable's type drives findViewById's cast, so a pop_list view that is not a ListView
      // throws ClassCastException rather than taking the missing-id path.
      ListView popList = rootView.findViewById(id);
      if (popList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutPopMenuBinding((RelativeLayout) rootView, popList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
