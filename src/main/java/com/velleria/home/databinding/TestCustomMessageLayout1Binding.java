/*
 * Exposes the test_custom_message_layout1 layout through a LinearLayout root and a single TextView
 * found by the test_custom_message_tv id. inflate builds the tree, optionally attaches it to a
 * parent, and hands it to bind. bind returns the binding, or throws when that TextView is absent.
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

public final class TestCustomMessageLayout1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView messageText;

  public TestCustomMessageLayout1Binding(@NonNull LinearLayout root,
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
  public static TestCustomMessageLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.test_custom_message_tv;
      // findViewById searches the root and all its descendants, returning the first match for the
      // id or null.
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new TestCustomMessageLayout1Binding((LinearLayout) rootView, messageText);
    }
    // Here id is always test_custom_message_tv, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestCustomMessageLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCustomMessageLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_custom_message_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
