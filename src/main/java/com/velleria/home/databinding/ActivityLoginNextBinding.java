/*
 * Binds the login next step layout: a custom code input view, a title bar, a loading view, the
 * phone number text, a resend control and a time counter. inflate loads the layout detached,
 * optionally adds it to a parent, and then calls bind. bind looks up eight children by id in
 * order. It builds the binding only when all are present, and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.editcode.views.EditCode2View;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityLoginNextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditCode2View codeEdit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TitleBarLayout loginNextToolbar;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView resendRequestBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeCounter;

  public ActivityLoginNextBinding(@NonNull FrameLayout rootView,
      @NonNull EditCode2View codeEdit, @NonNull ImageView imageView,
      @NonNull LinearLayout loadingView, @NonNull TitleBarLayout loginNextToolbar,
      @NonNull TextView phoneNum, @NonNull TextView resendRequestBtn, @NonNull TextView textView,
      @NonNull TextView timeCounter) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.loginNextToolbar = loginNextToolbar;
    this.phoneNum = phoneNum;
    this.resendRequestBtn = resendRequestBtn;
    this.textView = textView;
    this.timeCounter = timeCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false plus an explicit addView means the root is added once,
    // and only when asked. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_login_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id name matches the one in the invitation code layout, but here the view must be an
      // EditCode2View, not an EditText. A view of another class at this id fails the cast with
      // ClassCastException.
      id = R.id.code_et;
      EditCode2View codeEdit = (EditCode2View) rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_next_toolbar;
      // The title bar is required. Its absence ends the lookup chain here, and the later views are
      // not searched.
      TitleBarLayout loginNextToolbar = (TitleBarLayout) rootView.findViewById(id);
      if (loginNextToolbar == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = (TextView) rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.resend_request_btn;
      TextView resendRequestBtn = (TextView) rootView.findViewById(id);
      if (resendRequestBtn == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both textview and time_counter were missing, only
      // textview would be reported.
      id = R.id.textview;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_counter;
      TextView timeCounter = (TextView) rootView.findViewById(id);
      if (timeCounter == null) {
        break missingId;
      }

      // Five TextViews are passed by position, so their order must match the constructor's
      // parameters. Otherwise the fields would point at the wrong views without any compile error.
      return new ActivityLoginNextBinding((FrameLayout) rootView, codeEdit, imageView, loadingView,
          loginNextToolbar, phoneNum, resendRequestBtn, textView, timeCounter);
    }
    // getResourceName maps the stored numeric id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
