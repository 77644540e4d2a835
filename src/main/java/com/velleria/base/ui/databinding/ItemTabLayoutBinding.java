/*
 * Binds the item_tab_layout resource, whose root must be a TabItemLayout, to final fields for an
 * icon, a red point view and two TextViews. The inflate overloads create the tree and pass it to
 * bind. bind resolves each child by id and fails fast with an exception naming the first id it
 * cannot find.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;
import com.velleria.base.ui.bottombar.TabItemLayout;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  public final TabItemLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public ItemTabLayoutBinding(@NonNull TabItemLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View redPoint, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.redPoint = redPoint;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TabItemLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params, so the caller has to add getRoot()
   * to a container.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; attaching happens on the next
    // line. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it holds the id that was not found.
    // Lookups stop at the first absence.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.red_point;
      // Stored as a plain View, so a view of any type with this id is accepted without a cast.
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTabLayoutBinding((TabItemLayout) rootView, ivIcon, redPoint, tvCount,
          tvTitle);
    }
    // Only a break reaches this line. The id is reported by resource name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
