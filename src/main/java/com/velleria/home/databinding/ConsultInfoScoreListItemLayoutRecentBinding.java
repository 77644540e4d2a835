/*
 * Binds consult_info_score_list_item_layout_recent with the same fields, ids and lookup order as
 * the score list item binding; only the layout resource it inflates differs. R.id constants are
 * shared across layouts in the module, so the same id constants find views in either tree as long
 * as this layout declares all six ids. bind returns a populated instance or throws naming the
 * first id that is missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ConsultInfoScoreListItemLayoutRecentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView time;

  public ConsultInfoScoreListItemLayoutRecentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull EmojiTextView content, @NonNull TextView name,
      @NonNull TextView orderType, @NonNull LinearLayout scoreLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.orderType = orderType;
    this.scoreLayout = scoreLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoScoreListItemLayoutRecentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoScoreListItemLayoutRecentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the only difference from the non-recent binding. The attach handling
    // is the same: the parent gives layout params, and addView runs only when asked.
    View root = inflater.inflate(R.layout.consult_info_score_list_item_layout_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoScoreListItemLayoutRecentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The search order is avator, content, name, order_type, score_layout, time. For example, if
    // name and time are both absent, the exception names only name.
    missingId: {
      id = R.id.avator;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      // content must be an EmojiTextView in this layout too. A different view type under this id
      // fails with ClassCastException.
      EmojiTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = rootView.findViewById(id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so this layout's root must be a
      // LinearLayout.
      return new ConsultInfoScoreListItemLayoutRecentBinding((LinearLayout) rootView, avatar,
          content, name, orderType, scoreLayout, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
