/*
 * Holds typed references for the activity_dialog_browser layout: a FrameLayout root, a close icon
 * and a web view. inflate inflates the layout unattached, adds it to the parent when asked and
 * hands it to bind. bind resolves close_icon and then webview, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityDialogBrowserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final WebView webview;

  public ActivityDialogBrowserBinding(@NonNull FrameLayout root, @NonNull ImageView closeIcon,
      @NonNull WebView webview) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDialogBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root manually means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout for the cast.
      return new ActivityDialogBrowserBinding((FrameLayout) rootView, closeIcon, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
