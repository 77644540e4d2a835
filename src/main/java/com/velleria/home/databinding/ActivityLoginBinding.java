/*
 * Binds the login layout to typed fields for a phone input, an agreement checkbox, a next button,
 * protocol texts and two image views for alternative login. inflate builds the view tree detached,
 * adds it to a parent on request, and passes it to bind. bind resolves each child by id in a fixed
 * sequence and returns a binding only when every one exists. Otherwise it throws a
 * NullPointerException that names the first unresolved id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView phoneNumTip;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView protocolPrivate;

  @NonNull
  public final TextView protocolUser;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView useOneShot;

  @NonNull
  public final ImageView wxLogin;

  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull Button nextButton, @NonNull EditText phoneEdit, @NonNull TextView phoneNumTip,
      @NonNull TextView protocol, @NonNull TextView protocolPrivate,
      @NonNull TextView protocolUser, @NonNull ImageView qqLogin, @NonNull TextView useOneShot,
      @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.phoneNumTip = phoneNumTip;
    this.protocol = protocol;
    this.protocolPrivate = protocolPrivate;
    this.protocolUser = protocolUser;
    this.qqLogin = qqLogin;
    this.useOneShot = useOneShot;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching is left to addView below. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checkbox is looked up first, so a layout missing both it and phone_et reports
      // checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The same id name is used by the invitation code layout, but the search only covers this
      // root's tree, so the two layouts do not interfere.
      id = R.id.next_btn;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_num_tip;
      TextView phoneNumTip = (TextView) rootView.findViewById(id);
      if (phoneNumTip == null) {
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

      id = R.id.qq_login;
      ImageView qqLogin = (ImageView) rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.use_one_shot;
      TextView useOneShot = (TextView) rootView.findViewById(id);
      if (useOneShot == null) {
        break missingId;
      }

      // A view at this id that is not an ImageView throws ClassCastException here, before the null
      // check can report it as missing.
      id = R.id.wx_login;
      ImageView wxLogin = (ImageView) rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      // Five TextViews and two ImageViews are passed by position. Reordering same-typed arguments
      // still compiles but binds the wrong views. The cast requires a FrameLayout root.
      return new ActivityLoginBinding((FrameLayout) rootView, checkbox, nextButton, phoneEdit,
          phoneNumTip, protocol, protocolPrivate, protocolUser, qqLogin, useOneShot, wxLogin);
    }
    // id still holds the failed lookup, and getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
