/*
 * Binds chat_payment_dialog, a LinearLayout root with left and right tab texts and a
 * HorizontalViewPager. inflate produces the tree and bind resolves tab_left, tab_right and vp in
 * turn. It returns the binding when all three are found and otherwise throws a
 * NullPointerException that names the first absent id.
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
import com.velleria.home.views.HorizontalViewPager;

public final class ChatPaymentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabRight;

  /**
   * Looked up by the id vp, so the field name does not match the id.
   */
  @NonNull
  public final HorizontalViewPager viewPager;

  public ChatPaymentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tabLeft,
      @NonNull TextView tabRight, @NonNull HorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.chat_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPaymentDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tab_left;
      TextView tabLeft = rootView.findViewById(id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      TextView tabRight = rootView.findViewById(id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.vp;
      HorizontalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even after all
      // three lookups succeed.
      return new ChatPaymentDialogBinding((LinearLayout) rootView, tabLeft, tabRight, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
