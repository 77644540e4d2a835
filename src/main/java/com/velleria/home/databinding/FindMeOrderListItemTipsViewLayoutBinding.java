/*
 * Binds the find_me_order_list_item_tips_view_layout layout, a FrameLayout root with one TextView,
 * item_group_header_tip. inflate builds the tree unattached, adds it to the parent only when
 * asked, and hands it to bind. bind throws a NullPointerException naming that id if the lookup
 * finds nothing.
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

public final class FindMeOrderListItemTipsViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemGroupHeaderTip;

  public FindMeOrderListItemTipsViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemGroupHeaderTip) {
    this.rootView = rootView;
    this.itemGroupHeaderTip = itemGroupHeaderTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeOrderListItemTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeOrderListItemTipsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_order_list_item_tips_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeOrderListItemTipsViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // With a single lookup, the labeled block can only exit early for item_group_header_tip.
    missingId: {
      id = R.id.item_group_header_tip;
      TextView itemGroupHeaderTip = rootView.findViewById(id);
      if (itemGroupHeaderTip == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup, so the missing-id check runs before any
      // type mismatch on the root.
      return new FindMeOrderListItemTipsViewLayoutBinding((FrameLayout) rootView, itemGroupHeaderTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
