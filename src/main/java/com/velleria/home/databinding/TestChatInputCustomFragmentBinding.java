/*
 * Binds the test_chat_input_custom_fragment layout, a LinearLayout root with two Buttons. inflate
 * creates the root and optionally attaches it, then bind fetches both buttons by id. bind returns
 * them with the root, or throws naming the first id not found.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TestChatInputCustomFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button sendMessageButton1;

  @NonNull
  public final Button sendMessageButton2;

  public TestChatInputCustomFragmentBinding(@NonNull LinearLayout root,
      @NonNull Button sendMessageButton1, @NonNull Button sendMessageButton2) {
    this.root = root;
    this.sendMessageButton1 = sendMessageButton1;
    this.sendMessageButton2 = sendMessageButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Button 1 is looked up before button 2, so when both are missing the message cites
    // test_send_message_btn1.
    missingId: {
      id = R.id.test_send_message_btn1;
      Button sendMessageButton1 = rootView.findViewById(id);
      if (sendMessageButton1 == null) {
        break missingId;
      }

      id = R.id.test_send_message_btn2;
      Button sendMessageButton2 = rootView.findViewById(id);
      if (sendMessageButton2 == null) {
        break missingId;
      }

      // The root is cast here, after both lookups. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new TestChatInputCustomFragmentBinding((LinearLayout) rootView, sendMessageButton1,
          sendMessageButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to supply layout params; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_chat_input_custom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
