/*
 * Wraps the test_custom_message_av_layout1 layout, a LinearLayout root holding one message
 * TextView. bind finds that TextView by test_custom_message_tv and throws, naming the id, if it is
 * absent. Both inflate overloads end in bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TestCustomMessageAvLayout1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView messageText;

  public TestCustomMessageAvLayout1Binding(@NonNull LinearLayout root,
      @NonNull TextView messageText) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestCustomMessageAvLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With a single lookup, reaching the code after this block always means test_custom_message_tv
    // was not found.
    missingId: {
      id = R.id.test_custom_message_tv;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after the lookup succeeds, so a wrong
      // root type surfaces as a ClassCastException here.
      return new TestCustomMessageAvLayout1Binding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestCustomMessageAvLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCustomMessageAvLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.test_custom_message_av_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
