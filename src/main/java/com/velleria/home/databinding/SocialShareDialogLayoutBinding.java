/*
 * Binds the social_share_dialog_layout resource to final fields: a LinearLayout root, a close
 * button and title text, and the two LinearLayouts wxPy and wxPyq. Callers either inflate the
 * layout, which calls bind on the new tree, or call bind on a tree they already hold. bind looks
 * up close_btn, title, wx_py and wx_pyq in that order and throws a NullPointerException naming the
 * first that is absent. The fields are final and assigned once.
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

public final class SocialShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wxPy;

  @NonNull
  public final LinearLayout wxPyq;

  public SocialShareDialogLayoutBinding(@NonNull LinearLayout root, @NonNull TextView closeBtn,
      @NonNull TextView title, @NonNull LinearLayout wxPy, @NonNull LinearLayout wxPyq) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.title = title;
    this.wxPy = wxPy;
    this.wxPyq = wxPyq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SocialShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToRoot false, inflate returns the
    // root, and attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.social_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialShareDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Because id is updated before each search, a break leaves it set to the view that was not
    // found. For example, if close_btn and title exist but wx_py does not, the message names
    // wx_py.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_py;
      LinearLayout wxPy = rootView.findViewById(id);
      if (wxPy == null) {
        break missingId;
      }

      id = R.id.wx_pyq;
      LinearLayout wxPyq = rootView.findViewById(id);
      if (wxPyq == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new SocialShareDialogLayoutBinding((LinearLayout) rootView, closeBtn, title, wxPy,
          wxPyq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
