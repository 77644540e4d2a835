/*
 * Holds typed references for the activity_chat_consult_mode_set_time layout: a LinearLayout root,
 * a title bar and two included item views, each wrapped in its own
 * ChatConsultSetTimeItemLayoutBinding. inflate inflates the layout and delegates to bind. bind
 * resolves day_item, set_time_toolbar and time_item in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityChatConsultModeSetTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ChatConsultSetTimeItemLayoutBinding dayItem;

  @NonNull
  public final TitleBarLayout setTimeToolbar;

  @NonNull
  public final ChatConsultSetTimeItemLayoutBinding timeItem;

  public ActivityChatConsultModeSetTimeBinding(@NonNull LinearLayout root,
      @NonNull ChatConsultSetTimeItemLayoutBinding dayItem,
      @NonNull TitleBarLayout setTimeToolbar,
      @NonNull ChatConsultSetTimeItemLayoutBinding timeItem) {
    this.root = root;
    this.dayItem = dayItem;
    this.setTimeToolbar = setTimeToolbar;
    this.timeItem = timeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChatConsultModeSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatConsultModeSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after being
    // inflated unattached.
    View root = inflater.inflate(R.layout.activity_chat_consult_mode_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatConsultModeSetTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_item;
      // The included item is found as a plain View and then handed to the nested binding's bind,
      // which builds the typed wrapper; the same pattern repeats for time_item.
      View dayItem = rootView.findViewById(id);
      if (dayItem == null) {
        break missingId;
      }
      ChatConsultSetTimeItemLayoutBinding binding_dayItem = ChatConsultSetTimeItemLayoutBinding.bind(dayItem);

      id = R.id.set_time_toolbar;
      TitleBarLayout setTimeToolbar = rootView.findViewById(id);
      if (setTimeToolbar == null) {
        break missingId;
      }

      id = R.id.time_item;
      View timeItem = rootView.findViewById(id);
      if (timeItem == null) {
        break missingId;
      }
      ChatConsultSetTimeItemLayoutBinding binding_timeItem = ChatConsultSetTimeItemLayoutBinding.bind(timeItem);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityChatConsultModeSetTimeBinding((LinearLayout) rootView, binding_dayItem,
          setTimeToolbar, binding_timeItem);
    }
    // Reached only through a break; id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
