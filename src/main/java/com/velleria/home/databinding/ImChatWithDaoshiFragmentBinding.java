/*
 * Gives typed access to the im_chat_with_daoshi_fragment layout, whose LinearLayout root holds a
 * ChatLayout under the chat_layout id. The inflate overloads inflate the layout and pass its root
 * to bind, which finds the single child or throws naming the missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.velleria.home.R;

public final class ImChatWithDaoshiFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  public ImChatWithDaoshiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ChatLayout chatLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatWithDaoshiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatWithDaoshiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root rather than parent, while
    // parent still shapes the root's layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_chat_with_daoshi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatWithDaoshiFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, so the same chat_layout child placed in a layout with
      // another root type fails here with ClassCastException.
      return new ImChatWithDaoshiFragmentBinding((LinearLayout) rootView, chatLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // chat_layout view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
