/*
 * Gives typed access to the consult_info_list_item_img_layout tree: a FrameLayout root and the
 * single SimpleDraweeView found under it. The inflate overloads create the tree and hand it to
 * bind, which either returns both references or throws a NullPointerException naming img_view when
 * that view is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ConsultInfoListItemImgLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView imgView;

  public ConsultInfoListItemImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoListItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoListItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params.
    // The addView below attaches only when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.consult_info_list_item_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoListItemImgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_view;
      SimpleDraweeView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout whose root has another type
      // fails here with ClassCastException.
      return new ConsultInfoListItemImgLayoutBinding((FrameLayout) rootView, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
