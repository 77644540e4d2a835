/*
 * Gives typed access to the this_day_custom_picker_layout resource: a LinearLayout root, cancel
 * and confirm TextViews, a timepicker LinearLayout, and six WheelView columns for year, month,
 * day, hour, minute and second. Both inflate overloads create the tree and then call bind. bind
 * resolves each child by id once and throws on the first absent view. Because all nine children
 * share one constructor, the order of its arguments matters.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.velleria.base.ui.R;

public final class ThisDayCustomPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  public ThisDayCustomPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull WheelView minute, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull TextView sureBtn, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.sureBtn = sureBtn;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThisDayCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied and the
    // caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThisDayCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only selects the layout params type. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.this_day_custom_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThisDayCustomPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel_btn, day, hour, min, month, second, sure_btn, timepicker,
    // year. Each sets id first, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = (WheelView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // The field minute is filled from the id min. All the others use the same name as their id.
      id = R.id.min;
      WheelView minute = (WheelView) rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Six of these arguments share the type WheelView and are matched only by position. Swapping
      // any two of them would still compile but fill the wrong fields.
      return new ThisDayCustomPickerLayoutBinding((LinearLayout) rootView, cancelBtn, day, hour,
          minute, month, second, sureBtn, timepicker, year);
    }
    // Reached only via break. The id is shown by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
