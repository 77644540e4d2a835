/*
 * Gives typed access to message_edit_layout: a FrameLayout root holding an EmojiEditText and a
 * TextView with the ID send_btn. The inflate overloads pass the inflated root to bind. bind finds
 * both children by ID and returns a binding only when both exist; otherwise it throws, naming the
 * first one missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MessageEditLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmojiEditText messageEdit;

  @NonNull
  public final TextView sendBtn;

  public MessageEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiEditText messageEdit, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.messageEdit = messageEdit;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView does it when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // message_edit is checked before send_btn, so if both are missing the exception names
    // message_edit.
    missingId: {
      id = R.id.message_edit;
      EmojiEditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another type throws
      // ClassCastException at this point.
      return new MessageEditLayoutBinding((FrameLayout) rootView, messageEdit, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
