/*
 * Binds the add_popup_dialog layout: a LinearLayout root and two TextViews reached through
 * txtOrderText and voiceOrderText. The inflate overloads only inflate the layout and delegate to
 * bind. bind looks the two views up by R.id.txt_order_layout and R.id.voice_order_layout and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class AddPopupDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtOrderText;

  @NonNull
  public final TextView voiceOrderText;

  public AddPopupDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOrderText,
      @NonNull TextView voiceOrderText) {
    this.root = rootView;
    this.txtOrderText = txtOrderText;
    this.voiceOrderText = voiceOrderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TextView stored as txtOrderText is looked up under the entry txt_order_layout, so the
      // layout must declare a TextView with that exact id.
      id = R.id.txt_order_layout;
      TextView txtOrderText = rootView.findViewById(id);
      if (txtOrderText == null) {
        break missingId;
      }

      id = R.id.voice_order_layout;
      TextView voiceOrderText = rootView.findViewById(id);
      if (voiceOrderText == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed; a root that is not a LinearLayout then
      // raises ClassCastException.
      return new AddPopupDialogBinding((LinearLayout) rootView, txtOrderText, voiceOrderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
