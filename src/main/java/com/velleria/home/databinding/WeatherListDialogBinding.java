/*
 * Gives typed access to the weather_list_dialog layout: a FrameLayout close_btn and a RecyclerView
 * weather_list under a LinearLayout root. The inflate overloads build the tree and hand its root
 * to bind, which resolves close_btn and then weather_list and throws on the first one missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class WeatherListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final RecyclerView weatherList;

  public WeatherListDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout closeBtn,
      @NonNull RecyclerView weatherList) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.weatherList = weatherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation; when attachToParent is true it is added
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static WeatherListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after both lookups pass, so a missing child is reported
   * before a wrong root type would be.
   */
  @NonNull
  public static WeatherListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeBtn = (FrameLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.weather_list;
      RecyclerView weatherList = (RecyclerView) rootView.findViewById(id);
      if (weatherList == null) {
        break missingId;
      }

      return new WeatherListDialogBinding((LinearLayout) rootView, closeBtn, weatherList);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
