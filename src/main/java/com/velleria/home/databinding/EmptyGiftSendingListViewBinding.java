/*
 * Binds empty_gift_sending_list_view, whose FrameLayout root contains one TextView found by the
 * sending_btn ID. inflate builds the tree and hands it to bind. bind throws NullPointerException
 * with the ID's resource name if the TextView cannot be found, so a built instance always holds
 * both views.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class EmptyGiftSendingListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView sendingBtn;

  public EmptyGiftSendingListViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sendingBtn) {
    this.rootView = rootView;
    this.sendingBtn = sendingBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGiftSendingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGiftSendingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attachment returns the layout root that bind needs. The following addView
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_gift_sending_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGiftSendingListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Kept in id before searching, so the failure path reports this ID's name.
      id = R.id.sending_btn;
      TextView sendingBtn = rootView.findViewById(id);
      if (sendingBtn == null) {
        break missingId;
      }
      // Casting throws ClassCastException unless the layout root is a FrameLayout.
      return new EmptyGiftSendingListViewBinding((FrameLayout) rootView, sendingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
