/*
 * Binds the send_a_talk_tag_item_layout resource to final fields: a RelativeLayout root and three
 * text views, leftTitle, rightTag and rightTitle. inflate creates the tree and passes it to bind.
 * bind takes tagLayout straight from the root and then searches for the three text ids in order.
 * The first id not found is named in a NullPointerException, so an incomplete tree never yields a
 * binding.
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

public final class SendATalkTagItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView rightTag;

  @NonNull
  public final TextView rightTitle;

  public SendATalkTagItemLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout tagLayout, @NonNull TextView leftTitle, @NonNull TextView rightTag,
      @NonNull TextView rightTitle) {
    this.root = root;
    this.tagLayout = tagLayout;
    this.leftTitle = leftTitle;
    this.rightTag = rightTag;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendATalkTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendATalkTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it, while false keeps the return value
    // the root. Attaching happens afterwards and only when asked for.
    View root = inflater.inflate(R.layout.send_a_talk_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendATalkTagItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // tagLayout is the root itself, not a lookup. It cannot trigger the missing-view path, and
      // root and tagLayout end up as the same object. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout tagLayout = (RelativeLayout) rootView;

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      // id moves on to right_tag before this search. If only this view is absent, the error names
      // right_tag, and right_title is never checked.
      id = R.id.right_tag;
      TextView rightTag = rootView.findViewById(id);
      if (rightTag == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      return new SendATalkTagItemLayoutBinding((RelativeLayout) rootView, tagLayout, leftTitle,
          rightTag, rightTitle);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
