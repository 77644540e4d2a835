/*
 * Holds typed references to the views of the industry_custom_picker_layout resource: a FrameLayout
 * root, cancel and confirm TextViews, a LinearLayout, and three WheelView columns. Both inflate
 * overloads end in bind, and callers that already have a view tree can call bind on it directly.
 * bind looks up each child once by id. Later code then reads the final fields instead of searching
 * the tree again. If any required view is absent, construction throws, so no field is ever left
 * null.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.velleria.base.ui.R;

public final class IndustryCustomPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  public IndustryCustomPickerLayoutBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. The root gets no LayoutParams from a
   * container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static IndustryCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryCustomPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent's type while leaving the attach to the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.industry_custom_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryCustomPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first view not found, checked in the fixed order cancel_btn, options1,
    // options2, options3, optionspicker, sure_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = (WheelView) rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = (WheelView) rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = (WheelView) rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = (LinearLayout) rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Like the child casts above, this cast throws ClassCastException if the view passed in has
      // another type. Here the root must be a FrameLayout.
      return new IndustryCustomPickerLayoutBinding((FrameLayout) rootView, cancelBtn, options1,
          options2, options3, optionspicker, sureBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
