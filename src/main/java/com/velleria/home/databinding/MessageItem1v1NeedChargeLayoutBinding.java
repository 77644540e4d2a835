/*
 * Gives typed access to message_item_1v1_need_charge_layout: a FrameLayout root with an agree_btn
 * TextView and a msg EmojiTextView. The inflate overloads pass the root to bind, which finds both
 * children by ID and throws on the first absent one. container is the root itself, so container
 * and rootView hold the same FrameLayout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MessageItem1v1NeedChargeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmojiTextView msg;

  public MessageItem1v1NeedChargeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreeBtn, @NonNull FrameLayout container, @NonNull EmojiTextView msg) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.container = container;
    this.msg = msg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItem1v1NeedChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItem1v1NeedChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_1v1_need_charge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItem1v1NeedChargeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    missingId: {
      // agree_btn is checked first, so if both children are missing, the error names agree_btn.
      id = R.id.agree_btn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      // No lookup is done for container; the cast runs between the two ID checks. A root that is
      // not a FrameLayout throws ClassCastException here if agree_btn was found, before msg is
      // ever searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.msg;
      EmojiTextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      return new MessageItem1v1NeedChargeLayoutBinding((FrameLayout) rootView, agreeBtn, container,
          msg);
    }
    // Resolves the missing ID to its resource name, such as one ending in id/msg when only msg is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
