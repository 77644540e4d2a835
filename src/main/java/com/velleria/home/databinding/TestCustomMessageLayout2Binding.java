/*
 * Binds the test_custom_message_layout2 layout: a RelativeLayout root with a message TextView and
 * a plain View. bind looks both up by id, text first, and throws with the resource name of the
 * first one missing. The inflate overloads create the tree and then defer to bind.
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

public final class TestCustomMessageLayout2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView messageText;

  /**
   * Typed only as View, so callers get no TextView or other subclass methods on it without a cast.
   */
  @NonNull
  public final View messageView;

  public TestCustomMessageLayout2Binding(@NonNull RelativeLayout root,
      @NonNull TextView messageText, @NonNull View messageView) {
    this.root = root;
    this.messageText = messageText;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestCustomMessageLayout2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.test_custom_message_tv;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Checked second, so if both ids are absent the message names test_custom_message_tv, not
      // this one.
      id = R.id.test_custom_message_view;
      View messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      return new TestCustomMessageLayout2Binding((RelativeLayout) rootView, messageText,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestCustomMessageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCustomMessageLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when attachToParent is false, since
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.test_custom_message_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
