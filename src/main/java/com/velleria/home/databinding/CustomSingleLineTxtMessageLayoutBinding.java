/*
 * Binds a single-line text message layout whose FrameLayout root holds one text view. The inflate
 * overloads build the tree and pass it to bind, which finds content_tv or throws an exception
 * naming it.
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

public final class CustomSingleLineTxtMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  public CustomSingleLineTxtMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSingleLineTxtMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSingleLineTxtMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the view, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_single_line_txt_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSingleLineTxtMessageLayoutBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; a failed lookup throws directly inside the
    // null check.
    int id = R.id.content_tv;
    TextView contentTv = rootView.findViewById(id);
    if (contentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new CustomSingleLineTxtMessageLayoutBinding((FrameLayout) rootView, contentTv);
  }
}
