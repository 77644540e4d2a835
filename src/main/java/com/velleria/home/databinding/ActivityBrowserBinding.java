/*
 * Holds typed references to the views of the activity_browser layout: a FrameLayout root plus six
 * views found by ID under it. These are a blank layout, a refresh button, a tips text, a web view,
 * its container and a title bar. inflate builds the layout and passes it to bind. bind looks up
 * each required view in order and throws at the first one that is absent, so any binding bind
 * returns has all seven references set.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout blankLayout;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView tips;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewContainer;

  @NonNull
  public final TitleBarLayout webviewToolbar;

  public ActivityBrowserBinding(@NonNull FrameLayout root, @NonNull RelativeLayout blankLayout,
      @NonNull Button btnRefresh, @NonNull TextView tips, @NonNull WebView webview,
      @NonNull LinearLayout webviewContainer, @NonNull TitleBarLayout webviewToolbar) {
    this.root = root;
    this.blankLayout = blankLayout;
    this.btnRefresh = btnRefresh;
    this.tips = tips;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is then added to the parent
    // separately. As a result, attachToParent true needs a non-null parent, while the one-argument
    // overload passes null and false.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break out of the labeled block the error names
    // the first missing view.
    int id;
    missingId: {
      id = R.id.blank_layout;
      RelativeLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_container;
      LinearLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.webview_toolbar;
      TitleBarLayout webviewToolbar = rootView.findViewById(id);
      if (webviewToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBrowserBinding((FrameLayout) rootView, blankLayout, btnRefresh, tips,
          webview, webviewContainer, webviewToolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // btn_refresh is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
