/*
 * Binds the find_me_audio_record_activity layout to ten typed view fields plus its LinearLayout
 * root. The inflate overloads inflate the layout and delegate to bind, which resolves each child
 * id through findViewById on the root. Once every id is resolved, bind constructs the binding. It
 * stops at the first absent view and throws a NullPointerException with that view's resource name,
 * so no binding with a null field can come out of bind. Callers normally use getRoot as the
 * content view and reach the controls through the public fields.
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

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.ui.progressbar.CircleProgressBar;
import com.velleria.home.R;

public final class FindMeAudioRecordActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView centerBtn;

  @NonNull
  public final TextView centerBtnTv;

  /**
   * Despite its name, this field is filled from the id center_control_btn in bind. A change to
   * that id in the layout has to be matched there.
   */
  @NonNull
  public final LinearLayout centerControlLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final FrameLayout progressBgView;

  @NonNull
  public final CircleProgressBar progressCircle;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TitleBarLayout toolBar;

  @NonNull
  public final TextView uploadBtn;

  public FindMeAudioRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerBtn, @NonNull TextView centerBtnTv,
      @NonNull LinearLayout centerControlLayout, @NonNull TextView infoTv,
      @NonNull FrameLayout progressBgView, @NonNull CircleProgressBar progressCircle,
      @NonNull LinearLayout resetLayout, @NonNull TextView timeTv,
      @NonNull TitleBarLayout toolBar, @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.centerBtnTv = centerBtnTv;
    this.centerControlLayout = centerControlLayout;
    this.infoTv = infoTv;
    this.progressBgView = progressBgView;
    this.progressCircle = progressCircle;
    this.resetLayout = resetLayout;
    this.timeTv = timeTv;
    this.toolBar = toolBar;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeAudioRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when there is no container yet. The root keeps no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeAudioRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below only on request. inflate with attachToRoot
    // true would return the parent, which is not the view bind expects.
    View root = inflater.inflate(R.layout.find_me_audio_record_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeAudioRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so after a break it names the missing view. Lookups
    // run top to bottom, so only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.center_btn;
      // findViewById checks rootView and its descendants. A matching view of another type makes
      // this typed assignment throw ClassCastException.
      ImageView centerBtn = rootView.findViewById(id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.center_btn_tv;
      TextView centerBtnTv = rootView.findViewById(id);
      if (centerBtnTv == null) {
        break missingId;
      }

      id = R.id.center_control_btn;
      LinearLayout centerControlLayout = rootView.findViewById(id);
      if (centerControlLayout == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.progress_bg_view;
      FrameLayout progressBgView = rootView.findViewById(id);
      if (progressBgView == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      CircleProgressBar progressCircle = rootView.findViewById(id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBarLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      TextView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. rootView must actually be a LinearLayout or this
      // cast throws.
      return new FindMeAudioRecordActivityBinding((LinearLayout) rootView, centerBtn, centerBtnTv,
          centerControlLayout, infoTv, progressBgView, progressCircle, resetLayout, timeTv, toolBar,
          uploadBtn);
    }
    // Converts the failing id into its full resource name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
