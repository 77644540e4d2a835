/*
 * Binds the find_me_setting_activity layout: a LinearLayout root with fifteen required children,
 * namely six FrameLayouts, seven TextViews, one plain View and a TitleBarLayout. Both inflate
 * variants create the tree and hand it to bind. bind looks the children up in alphabetical id
 * order and stops at the first missing one with a NullPointerException naming it. Only when all
 * fifteen are found is the root cast and the binding constructed.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

/**
 * Every field is final and set once by the constructor; callers read the views directly, and
 * getRoot exposes only the root.
 */
public final class FindMeSettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout logOutLayout;

  @NonNull
  public final FrameLayout matchSoonLayout;

  @NonNull
  public final FrameLayout memoryLayout;

  @NonNull
  public final TextView memoryUsingTv;

  @NonNull
  public final TextView myId;

  @NonNull
  public final TextView myPhone;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View newVersionRedDot;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView protocolPrivate;

  @NonNull
  public final TextView protocolUser;

  @NonNull
  public final FrameLayout pushManagerLayout;

  @NonNull
  public final FrameLayout qaLayout;

  /**
   * A view under setting_toolbar that is not this TitleBarLayout type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TitleBarLayout settingToolbar;

  @NonNull
  public final FrameLayout versionCheckLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Takes the sixteen views in field order and does no checks of its own; bind is the path that
   * ensures none is null.
   */
  public FindMeSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout logOutLayout, @NonNull FrameLayout matchSoonLayout,
      @NonNull FrameLayout memoryLayout, @NonNull TextView memoryUsingTv,
      @NonNull TextView myId, @NonNull TextView myPhone, @NonNull View newVersionRedDot,
      @NonNull TextView protocol, @NonNull TextView protocolPrivate,
      @NonNull TextView protocolUser, @NonNull FrameLayout pushManagerLayout,
      @NonNull FrameLayout qaLayout, @NonNull TitleBarLayout settingToolbar,
      @NonNull FrameLayout versionCheckLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.logOutLayout = logOutLayout;
    this.matchSoonLayout = matchSoonLayout;
    this.memoryLayout = memoryLayout;
    this.memoryUsingTv = memoryUsingTv;
    this.myId = myId;
    this.myPhone = myPhone;
    this.newVersionRedDot = newVersionRedDot;
    this.protocol = protocol;
    this.protocolPrivate = protocolPrivate;
    this.protocolUser = protocolUser;
    this.pushManagerLayout = pushManagerLayout;
    this.qaLayout = qaLayout;
    this.settingToolbar = settingToolbar;
    this.versionCheckLayout = versionCheckLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the LinearLayout root rather than the parent, while passing parent
    // still lets the inflater derive layout params for it.
    View root = inflater.inflate(R.layout.find_me_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeSettingActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // All fifteen lookups share one labeled block: whichever fails first breaks out with id set to
    // it, and later ids go unchecked. For example, if my_phone and qa_layout are both absent, the
    // error names my_phone.
    missingId: {
      id = R.id.log_out_layout;
      FrameLayout logOutLayout = rootView.findViewById(id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.match_soon_layout;
      FrameLayout matchSoonLayout = rootView.findViewById(id);
      if (matchSoonLayout == null) {
        break missingId;
      }

      id = R.id.memory_layout;
      FrameLayout memoryLayout = rootView.findViewById(id);
      if (memoryLayout == null) {
        break missingId;
      }

      id = R.id.memory_using_tv;
      TextView memoryUsingTv = rootView.findViewById(id);
      if (memoryUsingTv == null) {
        break missingId;
      }

      id = R.id.my_id;
      TextView myId = rootView.findViewById(id);
      if (myId == null) {
        break missingId;
      }

      id = R.id.my_phone;
      TextView myPhone = rootView.findViewById(id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.new_version_red_dot;
      View newVersionRedDot = rootView.findViewById(id);
      if (newVersionRedDot == null) {
        break missingId;
      }

      // protocol, protocol_private and protocol_user are three separate ids, and each must exist
      // on its own.
      id = R.id.protocol;
      TextView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol_private;
      TextView protocolPrivate = rootView.findViewById(id);
      if (protocolPrivate == null) {
        break missingId;
      }

      id = R.id.protocol_user;
      TextView protocolUser = rootView.findViewById(id);
      if (protocolUser == null) {
        break missingId;
      }

      id = R.id.push_manager_layout;
      FrameLayout pushManagerLayout = rootView.findViewById(id);
      if (pushManagerLayout == null) {
        break missingId;
      }

      id = R.id.qa_layout;
      FrameLayout qaLayout = rootView.findViewById(id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      TitleBarLayout settingToolbar = rootView.findViewById(id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.version_check_layout;
      FrameLayout versionCheckLayout = rootView.findViewById(id);
      if (versionCheckLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two TextViews here would
      // still compile but bind the wrong views to the fields.
      return new FindMeSettingActivityBinding((LinearLayout) rootView, logOutLayout,
          matchSoonLayout, memoryLayout, memoryUsingTv, myId, myPhone, newVersionRedDot, protocol,
          protocolPrivate, protocolUser, pushManagerLayout, qaLayout, settingToolbar,
          versionCheckLayout, versionText);
    }
    // Resolves the failed id to its package:id/entry name through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
