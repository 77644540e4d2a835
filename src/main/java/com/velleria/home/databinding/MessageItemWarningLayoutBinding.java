/*
 * Gives typed access to the views of message_item_warning_layout: a message text view and a title
 * text view under a RelativeLayout root. It finds the same ids as the 1v1 warning binding. The
 * inflate methods create the tree and delegate to bind. bind returns a holder only when both
 * children exist, and otherwise throws with the name of the absent one.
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

public final class MessageItemWarningLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView msgText;

  @NonNull
  public final AppCompatTextView titleText;

  public MessageItemWarningLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static MessageItemWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and attaches with addView when asked, so
    // passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_item_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemWarningLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      // id is set before each lookup, so at the break it already holds the id of the view that
      // came back null; the message is checked before the title.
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

      return new MessageItemWarningLayoutBinding((RelativeLayout) rootView, container, msgText,
          titleText);
    }
    // Looks up the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
