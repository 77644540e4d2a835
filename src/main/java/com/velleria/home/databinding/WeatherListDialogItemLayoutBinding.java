/*
 * Wraps one row of the weather_list_dialog_item_layout layout: a LinearLayout holding a TextView
 * and an ImageView. inflate builds the row, optionally adds it to a parent and passes it to bind,
 * which resolves face_des and then face_img by id. The root is exposed twice, as rootView and as
 * container.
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

import com.velleria.home.R;

public final class WeatherListDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView faceDes;

  @NonNull
  public final ImageView faceImg;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  public WeatherListDialogItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faceDes, @NonNull ImageView faceImg, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.faceDes = faceDes;
    this.faceImg = faceImg;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherListDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_list_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the two children are looked up. If either is absent the block is left, and the exception
   * names the id that failed, for example face_img when face_des was found but face_img was not.
   */
  @NonNull
  public static WeatherListDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.face_des;
      TextView faceDes = (TextView) rootView.findViewById(id);
      if (faceDes == null) {
        break missingId;
      }

      id = R.id.face_img;
      ImageView faceImg = (ImageView) rootView.findViewById(id);
      if (faceImg == null) {
        break missingId;
      }

      // The root fills this slot itself, cast without a lookup, so a root that is not a
      // LinearLayout throws ClassCastException here, after both children were found.
      LinearLayout container = (LinearLayout) rootView;

      return new WeatherListDialogItemLayoutBinding((LinearLayout) rootView, faceDes, faceImg,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
