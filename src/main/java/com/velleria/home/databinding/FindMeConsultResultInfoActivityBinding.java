/*
 * Gives typed access to the find_me_consult_result_info_activity layout: a title bar, a result
 * icon and three text views under a LinearLayout root. inflate creates the layout and passes the
 * root to bind. bind looks up the five ids in order and returns a binding only when all are
 * present, otherwise throwing with the first missing id's name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeConsultResultInfoActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout editSecondToolbar;

  @NonNull
  public final ImageView iconResult;

  @NonNull
  public final TextView resentBtn;

  @NonNull
  public final TextView resultTip;

  /**
   * Filled from the id resut_tip2 in bind, not result_tip2, so renaming in the layout must keep
   * that spelling or bind fails.
   */
  @NonNull
  public final TextView resultTip2;

  public FindMeConsultResultInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout editSecondToolbar, @NonNull ImageView iconResult,
      @NonNull TextView resentBtn, @NonNull TextView resultTip, @NonNull TextView resultTip2) {
    this.rootView = rootView;
    this.editSecondToolbar = editSecondToolbar;
    this.iconResult = iconResult;
    this.resentBtn = resentBtn;
    this.resultTip = resultTip;
    this.resultTip2 = resultTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeConsultResultInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeConsultResultInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind requires, not the
    // parent.
    View root = inflater.inflate(R.layout.find_me_consult_result_info_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeConsultResultInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the right view. The order shown decides
    // which id is named when more than one is missing.
    missingId: {
      id = R.id.edit_second_toolbar;
      TitleBarLayout editSecondToolbar = rootView.findViewById(id);
      if (editSecondToolbar == null) {
        break missingId;
      }

      id = R.id.icon_result;
      ImageView iconResult = rootView.findViewById(id);
      if (iconResult == null) {
        break missingId;
      }

      id = R.id.resent_btn;
      TextView resentBtn = rootView.findViewById(id);
      if (resentBtn == null) {
        break missingId;
      }

      id = R.id.result_tip;
      TextView resultTip = rootView.findViewById(id);
      if (resultTip == null) {
        break missingId;
      }

      id = R.id.resut_tip2;
      TextView resultTip2 = rootView.findViewById(id);
      if (resultTip2 == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FindMeConsultResultInfoActivityBinding((LinearLayout) rootView, editSecondToolbar,
          iconResult, resentBtn, resultTip, resultTip2);
    }
    // The numeric id becomes its resource name, for example one ending in id/icon_result, before
    // being appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
