/*
 * Binds the send_a_talk_identity_item_layout resource to final fields: a RelativeLayout root, an
 * avatar view, and left and right title views. The caller gets these by inflating, which hands the
 * new tree to bind, or by calling bind on an existing tree. bind checks avatar, left_title and
 * right_title in that order and throws a NullPointerException naming the first absent id. It takes
 * the item layout from the root rather than searching for it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class SendATalkIdentityItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTitle;

  public SendATalkIdentityItemLayoutBinding(@NonNull RelativeLayout root,
      @NonNull FeedAvatarImageView avatar, @NonNull RelativeLayout itemLayout,
      @NonNull TextView leftTitle, @NonNull TextView rightTitle) {
    this.root = root;
    this.avatar = avatar;
    this.itemLayout = itemLayout;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendATalkIdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendATalkIdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this root, not the parent. If attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.send_a_talk_identity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendATalkIdentityItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // itemLayout is the root view itself, cast rather than looked up. It gets no null check and
      // leaves id alone, and the root and itemLayout fields end up holding the same object.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field. Both casts require a RelativeLayout, or
      // ClassCastException is thrown.
      return new SendATalkIdentityItemLayoutBinding((RelativeLayout) rootView, avatar, itemLayout,
          leftTitle, rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
