/*
 * Binds the find_me_my_relations_sub_group_list_item layout: a LinearLayout root holding a header
 * image view and an indroduct text view. bind resolves those two ids in order and throws a
 * NullPointerException naming the first one missing. Both inflate methods route through bind,
 * after attaching to the parent by hand if asked.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindMeMyRelationsSubGroupListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the root itself, set from the cast in bind, not a separately found child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final EmojiTextView indroduct;

  public FindMeMyRelationsSubGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SimpleDraweeView header,
      @NonNull EmojiTextView indroduct) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.indroduct = indroduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationsSubGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_group_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubGroupListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indroduct;
      EmojiTextView indroduct = rootView.findViewById(id);
      if (indroduct == null) {
        break missingId;
      }

      return new FindMeMyRelationsSubGroupListItemBinding((LinearLayout) rootView, contentLayout,
          header, indroduct);
    }
    // Reached only through a break, with id holding header or indroduct, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
