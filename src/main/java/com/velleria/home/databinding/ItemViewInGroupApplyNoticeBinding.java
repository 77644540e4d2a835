/*
 * Binds the nine child views of the item_view_in_group_apply_notice layout, rooted in a
 * WJSwipeItemLayout, to final fields. These cover an accept button and its label, an avatar,
 * content and time texts, a delete button, the main layout, a name text and a group-info text.
 * bind finds each child by id in a fixed order within a labelled block. A null result breaks out
 * to code that converts the current id to a resource name and throws. The inflate overloads
 * inflate the layout and hand the root to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.adapter.recyclerview.WJSwipeItemLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class ItemViewInGroupApplyNoticeBinding implements ViewBinding {
  @NonNull
  public final WJSwipeItemLayout rootView;

  @NonNull
  public final FrameLayout acceptButtonLayout;

  @NonNull
  public final TextView acceptButtonText;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final TextView reviewGroupInfo;

  public ItemViewInGroupApplyNoticeBinding(@NonNull WJSwipeItemLayout rootView,
      @NonNull FrameLayout acceptButtonLayout, @NonNull TextView acceptButtonText,
      @NonNull FeedAvatarImageView avatar, @NonNull TextView contentText,
      @NonNull TextView createTimeText, @NonNull Button deleteButton,
      @NonNull RelativeLayout mainLayout, @NonNull EmojiTextView nameText,
      @NonNull TextView reviewGroupInfo) {
    this.rootView = rootView;
    this.acceptButtonLayout = acceptButtonLayout;
    this.acceptButtonText = acceptButtonText;
    this.avatar = avatar;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.deleteButton = deleteButton;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.reviewGroupInfo = reviewGroupInfo;
  }

  @Override
  @NonNull
  public WJSwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInGroupApplyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInGroupApplyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, sizes the root through its layout params; attachToRoot stays false so
    // inflate returns the item root for bind, and attaching is done by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_in_group_apply_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInGroupApplyNoticeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null in this order: if accept_btn and accept_btn_tv are found
      // but avatar is not, id holds avatar at the break, so the exception names avatar and content
      // through review_group_info are not checked.
      id = R.id.accept_btn;
      FrameLayout acceptButtonLayout = rootView.findViewById(id);
      if (acceptButtonLayout == null) {
        break missingId;
      }

      id = R.id.accept_btn_tv;
      TextView acceptButtonText = rootView.findViewById(id);
      if (acceptButtonText == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so the avatar id resolves within
      // this item even if other layouts reuse the same id.
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      // The lookup is typed by the variable, so the delete_item view must be a Button; another
      // view type throws ClassCastException here rather than reaching the missing-id message.
      id = R.id.delete_item;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.review_group_info;
      TextView reviewGroupInfo = rootView.findViewById(id);
      if (reviewGroupInfo == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views; the cast additionally requires the
      // layout's root to be a WJSwipeItemLayout.
      return new ItemViewInGroupApplyNoticeBinding((WJSwipeItemLayout) rootView,
          acceptButtonLayout, acceptButtonText, avatar, contentText, createTimeText, deleteButton,
          mainLayout, nameText, reviewGroupInfo);
    }
    // getResourceName turns the id of the first failed lookup into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
