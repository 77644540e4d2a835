/*
 * Gives typed access to the views of the message_item_1v1_warning_layout resource. The inflate
 * methods build the view tree and pass its root to bind. bind looks up the message and title text
 * views by id and wraps them, with the root, in one holder whose fields never change. bind throws
 * as soon as a required child is missing, so any object it returns holds non-null views.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.R;

public final class MessageItem1v1WarningLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root, so a change
   * made through either shows in the other.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView titleText;

  public MessageItem1v1WarningLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView msgText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.msgText = msgText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItem1v1WarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the XML layout_* attributes of the root have no container to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItem1v1WarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // addView below, so a true attachToParent with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.message_item_1v1_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItem1v1WarningLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.live_message_item_msg;
      AppCompatTextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.live_message_item_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MessageItem1v1WarningLayoutBinding((RelativeLayout) rootView, container, msgText,
          titleText);
    }
    // Turns the stored int id into its full resource name, so the message names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
