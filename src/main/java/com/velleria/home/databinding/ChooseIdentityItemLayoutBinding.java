/*
 * Binds the choose_identity_item_layout views to final fields: a checkbox, a text and an image
 * inside a FrameLayout root. Both inflate overloads inflate without attaching, add the view to
 * parent only when asked, and pass it to bind. bind requires the three children, looked up in that
 * order, and throws a NullPointerException naming the first absent ID. itemLayout is taken from
 * the root itself, so itemLayout and rootView hold the same view.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ChooseIdentityItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView idDes;

  @NonNull
  public final SimpleDraweeView identityImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout itemLayout;

  public ChooseIdentityItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView idDes,
      @NonNull SimpleDraweeView identityImage, @NonNull FrameLayout itemLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.idDes = idDes;
    this.identityImage = identityImage;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseIdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseIdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only supplies layout parameters,
    // and the addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_identity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseIdentityItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so breaking out of this block leaves the failing ID
    // ready for the error message.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.id_des;
      TextView idDes = rootView.findViewById(id);
      if (idDes == null) {
        break missingId;
      }

      id = R.id.identity_img;
      SimpleDraweeView identityImage = rootView.findViewById(id);
      if (identityImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws a ClassCastException after all
      // three children have been found.
      FrameLayout itemLayout = (FrameLayout) rootView;

      return new ChooseIdentityItemLayoutBinding((FrameLayout) rootView, checkBox, idDes,
          identityImage, itemLayout);
    }
    // Produces a package:type/entry name for the missing ID so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
