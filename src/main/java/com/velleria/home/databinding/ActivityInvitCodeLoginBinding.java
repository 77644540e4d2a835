/*
 * Binds the invitation code login layout to typed fields: a code input, a next button and three
 * protocol text views. inflate loads the layout detached, adds it to the parent when asked, and
 * then calls bind. bind finds each view by id in a fixed order and builds the binding only if all
 * of them are present. A missing view raises a NullPointerException that carries the resource name
 * of the first id that failed.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityInvitCodeLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView protocolPrivate;

  @NonNull
  public final TextView protocolUser;

  public ActivityInvitCodeLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText codeEdit,
      @NonNull Button nextButton, @NonNull TextView protocol,
      @NonNull TextView protocolPrivate, @NonNull TextView protocolUser) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.nextButton = nextButton;
    this.protocol = protocol;
    this.protocolPrivate = protocolPrivate;
    this.protocolUser = protocolUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately keeps the parent's
    // layout params without a double attach. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_invit_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitCodeLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If code_et and next_btn were both absent, the exception would
      // name code_et, because the block exits at the first null.
      id = R.id.code_et;
      // The cast happens right after the lookup. A view that has this id but is not an EditText
      // throws ClassCastException rather than the missing-view error.
      EditText codeEdit = (EditText) rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = (TextView) rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol_private;
      TextView protocolPrivate = (TextView) rootView.findViewById(id);
      if (protocolPrivate == null) {
        break missingId;
      }

      id = R.id.protocol_user;
      TextView protocolUser = (TextView) rootView.findViewById(id);
      if (protocolUser == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. Several arguments are
      // TextViews, so swapping two of them would still compile but would bind the wrong views.
      return new ActivityInvitCodeLoginBinding((FrameLayout) rootView, codeEdit, nextButton,
          protocol, protocolPrivate, protocolUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
