/*
 * Binds the activity_social_notice_setting layout, a LinearLayout root holding three FrameLayout
 * views, three WJToggleButton views and a TitleBarLayout. bind looks up the seven child views by
 * ID in a fixed order, takes the root itself as sysNoticeLayout, and passes everything to the
 * constructor. inflate funnels into bind, and any absent ID aborts with an exception that names
 * it, so no partly filled binding is returned.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;

public final class ActivitySocialNoticeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout baobaoLayout;

  @NonNull
  public final WJToggleButton baobaoToggle;

  @NonNull
  public final FrameLayout beizanLayout;

  @NonNull
  public final WJToggleButton beizanToggle;

  @NonNull
  public final FrameLayout replyLayout;

  @NonNull
  public final WJToggleButton replyToggle;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout sysNoticeLayout;

  @NonNull
  public final TitleBarLayout sysNoticeTitle;

  /**
   * Stores references in parameter order, and bind passes them in that same order; because several
   * parameters share a type, swapping two of them would still compile but put views in the wrong
   * fields.
   */
  public ActivitySocialNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baobaoLayout, @NonNull WJToggleButton baobaoToggle,
      @NonNull FrameLayout beizanLayout, @NonNull WJToggleButton beizanToggle,
      @NonNull FrameLayout replyLayout, @NonNull WJToggleButton replyToggle,
      @NonNull LinearLayout sysNoticeLayout, @NonNull TitleBarLayout sysNoticeTitle) {
    this.rootView = rootView;
    this.baobaoLayout = baobaoLayout;
    this.baobaoToggle = baobaoToggle;
    this.beizanLayout = beizanLayout;
    this.beizanToggle = beizanToggle;
    this.replyLayout = replyLayout;
    this.replyToggle = replyToggle;
    this.sysNoticeLayout = sysNoticeLayout;
    this.sysNoticeTitle = sysNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout's root, not parent, is returned;
    // attachment happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_social_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialNoticeSettingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failing ID after a break.
    int id;
    missingId: {
      // The layout and toggle lookups run before the title lookup; for example, a tree missing
      // both reply_toggle and sys_notice_title reports reply_toggle.
      id = R.id.baobao_layout;
      FrameLayout baobaoLayout = rootView.findViewById(id);
      if (baobaoLayout == null) {
        break missingId;
      }

      id = R.id.baobao_toggle;
      WJToggleButton baobaoToggle = rootView.findViewById(id);
      if (baobaoToggle == null) {
        break missingId;
      }

      id = R.id.beizan_layout;
      FrameLayout beizanLayout = rootView.findViewById(id);
      if (beizanLayout == null) {
        break missingId;
      }

      id = R.id.beizan_toggle;
      WJToggleButton beizanToggle = rootView.findViewById(id);
      if (beizanToggle == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      FrameLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_toggle;
      WJToggleButton replyToggle = rootView.findViewById(id);
      if (replyToggle == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot reach the missing-ID path; a root that is not
      // a LinearLayout throws ClassCastException instead.
      LinearLayout sysNoticeLayout = (LinearLayout) rootView;

      id = R.id.sys_notice_title;
      TitleBarLayout sysNoticeTitle = rootView.findViewById(id);
      if (sysNoticeTitle == null) {
        break missingId;
      }

      return new ActivitySocialNoticeSettingBinding((LinearLayout) rootView, baobaoLayout,
          baobaoToggle, beizanLayout, beizanToggle, replyLayout, replyToggle, sysNoticeLayout,
          sysNoticeTitle);
    }
    // Resolves the numeric ID to its package:id/entry name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
