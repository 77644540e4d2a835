/*
 * Inflates the find_business_sub_page_super_huoban_fragment layout and binds its FrameLayout root
 * to a BusinessNewsView, a nested FrameLayout, a RecyclerView and a SmartRefreshLayout. Callers
 * either inflate through one of the two inflate overloads or pass an existing root to bind. Both
 * paths end in bind, which finds every child once in a fixed order. The binding is returned only
 * when all four are present, so its fields can be read without null checks.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.home.R;
import com.velleria.home.fragments.businessfragment.view.BusinessNewsView;

public final class FindBusinessSubPageSuperHuobanFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BusinessNewsView businessTipLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FindBusinessSubPageSuperHuobanFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BusinessNewsView businessTipLayout, @NonNull FrameLayout container,
      @NonNull RecyclerView idRecyclerview, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.businessTipLayout = businessTipLayout;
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
  public static FindBusinessSubPageSuperHuobanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBusinessSubPageSuperHuobanFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params. The
    // optional addView below does the attaching, so attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.find_business_sub_page_super_huoban_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBusinessSubPageSuperHuobanFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view most recently searched for. Breaking out at the first
    // null lets the code after the block report exactly that view and no later one.
    missingId: {
      id = R.id.business_tip_layout;
      BusinessNewsView businessTipLayout = rootView.findViewById(id);
      if (businessTipLayout == null) {
        break missingId;
      }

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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new FindBusinessSubPageSuperHuobanFragmentBinding((FrameLayout) rootView,
          businessTipLayout, container, idRecyclerview, refreshLayout);
    }
    // The numeric ID is resolved to its full resource name so the message says which view was
    // absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
