/*
 * Holds typed references to the views of the identity_item_layout resource. inflate inflates the
 * layout and passes its root to bind. bind looks up four children by id, casts the root to
 * LinearLayout and builds the binding, throwing with the first missing id's resource name
 * otherwise.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class IdentityItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView idDes;

  @NonNull
  public final TextView idMarks;

  @NonNull
  public final SimpleDraweeView identityImg;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the one cast root for
   * both; changing one field's view changes what the other sees.
   */
  @NonNull
  public final LinearLayout rootView_;

  public IdentityItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView idDes, @NonNull TextView idMarks,
      @NonNull SimpleDraweeView identityImg, @NonNull LinearLayout rootView_) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.idDes = idDes;
    this.idMarks = idMarks;
    this.identityImg = identityImg;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is then called on it;
   * otherwise it only shapes the root's LayoutParams.
   */
  @NonNull
  public static IdentityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order checkbox, id_des, id_marks, identity_img; if several are
   * missing, the earliest in that order is reported.
   */
  @NonNull
  public static IdentityItemLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.id_des;
      TextView idDes = rootView.findViewById(id);
      if (idDes == null) {
        break missingId;
      }

      id = R.id.id_marks;
      TextView idMarks = rootView.findViewById(id);
      if (idMarks == null) {
        break missingId;
      }

      id = R.id.identity_img;
      SimpleDraweeView identityImg = rootView.findViewById(id);
      if (identityImg == null) {
        break missingId;
      }

      // No lookup is made for this one: the root itself is reused, so it can never be missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new IdentityItemLayoutBinding((LinearLayout) rootView, checkbox, idDes, idMarks,
          identityImg, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
