/*
 * Holds the views of the global_user_level_show_dialog layout under a LinearLayout root: a Button
 * named agreeBtn, a SimpleDraweeView and a TextView. Both inflate methods inflate that layout and
 * delegate to bind. bind finds the three children by ID and only then constructs the holder, so
 * callers receive either a complete set of non-null references or an exception.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.ui.R;

public final class GlobalUserLevelShowDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final SimpleDraweeView touxianIcon;

  @NonNull
  public final TextView touxianTv;

  public GlobalUserLevelShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeBtn, @NonNull SimpleDraweeView touxianIcon,
      @NonNull TextView touxianTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.touxianIcon = touxianIcon;
    this.touxianTv = touxianTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalUserLevelShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalUserLevelShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself. The parent, if given, supplies
    // only layout parameters until addView attaches it, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.global_user_level_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalUserLevelShowDialogBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run agree_btn, touxian_icon, touxian_tv. A null result breaks out with id
    // naming that view, and the error below reports only the first missing one.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.touxian_icon;
      SimpleDraweeView touxianIcon = rootView.findViewById(id);
      if (touxianIcon == null) {
        break missingId;
      }

      id = R.id.touxian_tv;
      TextView touxianTv = rootView.findViewById(id);
      if (touxianTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new GlobalUserLevelShowDialogBinding((LinearLayout) rootView, agreeBtn, touxianIcon,
          touxianTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
