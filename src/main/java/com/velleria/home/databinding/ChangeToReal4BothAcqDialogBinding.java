/*
 * Binds the change_to_real_4_both_acq_dialog layout, a LinearLayout root holding a cancel text, a
 * close image and a confirm text. The inflate overloads create the tree and call bind. bind looks
 * up cancel_btn, close_icon and sure_btn in that order and returns a binding when all three exist.
 * At the first missing one, break leaves the labeled block, so the code after it throws a
 * NullPointerException carrying that id's resource name.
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

public final class ChangeToReal4BothAcqDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView sureBtn;

  public ChangeToReal4BothAcqDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIcon, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIcon = closeIcon;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeToReal4BothAcqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeToReal4BothAcqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root layout params from the
    // parent without adding it; the add happens below, and only when requested.
    View root = inflater.inflate(R.layout.change_to_real_4_both_acq_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeToReal4BothAcqDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // though all three lookups succeeded.
      return new ChangeToReal4BothAcqDialogBinding((LinearLayout) rootView, cancelBtn, closeIcon,
          sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
