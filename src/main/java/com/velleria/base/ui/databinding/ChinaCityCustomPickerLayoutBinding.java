/*
 * Gives typed access to the china_city_custom_picker_layout views under a LinearLayout root: three
 * WheelView columns, the LinearLayout that holds them, and cancel and confirm TextViews.
 * Construction runs through bind, reached directly or from either inflate method. bind checks each
 * required child and builds the holder only when all six are present.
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

public final class ChinaCityCustomPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView sureBtn;

  public ChinaCityCustomPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChinaCityCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChinaCityCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.china_city_custom_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChinaCityCustomPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_btn, options1, options2, options3, optionspicker, sure_btn. The first
    // null result stops the block with id set to that view, so if options2 and sure_btn were both
    // absent, only options2 is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new ChinaCityCustomPickerLayoutBinding((LinearLayout) rootView, cancelBtn, options1,
          options2, options3, optionspicker, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
