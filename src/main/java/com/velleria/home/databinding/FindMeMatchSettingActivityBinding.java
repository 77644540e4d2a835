/*
 * Keeps typed references to the views of the match settings layout so screen code can reach them
 * without its own lookups. Both inflate overloads build the layout and pass its root to bind,
 * which searches nine children by id in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names it. Only when all nine are found does the constructor store
 * them, with the root, in public final fields that are set once per instance.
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

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindMeMatchSettingActivityBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to LinearLayout after all nine lookups succeed, so a
   * root of another type gets through the lookups and then fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * businessToggle and matchToggle share one type, so the compiler cannot catch them being
   * swapped; they differ only by id, business_toggle against match_toggle.
   */
  @NonNull
  public final WJToggleButton businessToggle;

  @NonNull
  public final FeedAvatarImageView currentAvatar;

  @NonNull
  public final TextView idDes;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final TitleBarLayout matchSettingToolbar;

  @NonNull
  public final WJToggleButton matchToggle;

  @NonNull
  public final TextView myIdTv;

  @NonNull
  public final TextView platformRenzheng;

  @NonNull
  public final LinearLayout zxsLayout;

  public FindMeMatchSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WJToggleButton businessToggle, @NonNull FeedAvatarImageView currentAvatar,
      @NonNull TextView idDes, @NonNull LinearLayout identityLayout,
      @NonNull TitleBarLayout matchSettingToolbar, @NonNull WJToggleButton matchToggle,
      @NonNull TextView myIdTv, @NonNull TextView platformRenzheng,
      @NonNull LinearLayout zxsLayout) {
    this.rootView = rootView;
    this.businessToggle = businessToggle;
    this.currentAvatar = currentAvatar;
    this.idDes = idDes;
    this.identityLayout = identityLayout;
    this.matchSettingToolbar = matchSettingToolbar;
    this.matchToggle = matchToggle;
    this.myIdTv = myIdTv;
    this.platformRenzheng = platformRenzheng;
    this.zxsLayout = zxsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMatchSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout parameters from,
    // and the view comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMatchSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: inflate would then return the
    // parent instead of the layout, and bind would search and cast the wrong view. The parent is
    // still passed so it can supply layout parameters.
    View root = inflater.inflate(R.layout.find_me_match_setting_activity, parent, false);
    if (attachToParent) {
      // Reaching here with a null parent throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMatchSettingActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    WJToggleButton businessToggle;
    FeedAvatarImageView currentAvatar;
    TextView idDes;
    LinearLayout identityLayout;
    TitleBarLayout matchSettingToolbar;
    WJToggleButton matchToggle;
    TextView myIdTv;
    TextView platformRenzheng;
    LinearLayout zxsLayout;

    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the first missing id and
      // later children go unsearched; if only current_avatar is missing, id ends as
      // R.id.current_avatar and the remaining seven lookups are skipped.
      id = R.id.business_toggle;
      businessToggle = (WJToggleButton) rootView.findViewById(id);
      if (businessToggle == null) {
        break missingId;
      }

      id = R.id.current_avatar;
      currentAvatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (currentAvatar == null) {
        break missingId;
      }

      id = R.id.id_des;
      idDes = (TextView) rootView.findViewById(id);
      if (idDes == null) {
        break missingId;
      }

      id = R.id.identity_layout;
      identityLayout = (LinearLayout) rootView.findViewById(id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.match_setting_toolbar;
      matchSettingToolbar = (TitleBarLayout) rootView.findViewById(id);
      if (matchSettingToolbar == null) {
        break missingId;
      }

      id = R.id.match_toggle;
      matchToggle = (WJToggleButton) rootView.findViewById(id);
      if (matchToggle == null) {
        break missingId;
      }

      id = R.id.my_id_tv;
      myIdTv = (TextView) rootView.findViewById(id);
      if (myIdTv == null) {
        break missingId;
      }

      id = R.id.platform_renzheng;
      platformRenzheng = (TextView) rootView.findViewById(id);
      if (platformRenzheng == null) {
        break missingId;
      }

      id = R.id.zxs_layout;
      zxsLayout = (LinearLayout) rootView.findViewById(id);
      if (zxsLayout == null) {
        break missingId;
      }

      return new FindMeMatchSettingActivityBinding((LinearLayout) rootView, businessToggle,
          currentAvatar, idDes, identityLayout, matchSettingToolbar, matchToggle, myIdTv,
          platformRenzheng, zxsLayout);
    }
    // getResourceName gives a name of the form package:id/current_avatar, which is appended to the
    // fixed message text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
