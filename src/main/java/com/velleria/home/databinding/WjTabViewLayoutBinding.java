/*
 * Binds wj_tab_view_layout: three tab TextViews, their container layouts and a tab_3_red_dot view,
 * all under a LinearLayout root that is also exposed as contentRoot. inflate builds the tree and
 * calls bind. bind casts the root first, then resolves the seven children in tab order and throws
 * on the first id that is missing. The fields are final, so a binding keeps pointing at the same
 * views for as long as it lives.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class WjTabViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final LinearLayout tab1Layout;

  @NonNull
  public final TextView tab2;

  /**
   * tab_1_layout is a LinearLayout while tab_2_layout and tab_3_layout are FrameLayouts. The casts
   * in bind must keep matching the layout's element types, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout tab2Layout;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final FrameLayout tab3Layout;

  /**
   * Typed as plain View, so bind needs no cast and accepts any view type under this id.
   */
  @NonNull
  public final View tab3RedDot;

  public WjTabViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot, @NonNull TextView tab1,
      @NonNull LinearLayout tab1Layout, @NonNull TextView tab2,
      @NonNull FrameLayout tab2Layout, @NonNull TextView tab3,
      @NonNull FrameLayout tab3Layout, @NonNull View tab3RedDot) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.tab1 = tab1;
    this.tab1Layout = tab1Layout;
    this.tab2 = tab2;
    this.tab2Layout = tab2Layout;
    this.tab3 = tab3;
    this.tab3Layout = tab3Layout;
    this.tab3RedDot = tab3RedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WjTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static WjTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wj_tab_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WjTabViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings' casts, this one comes before any lookup, so a root that is not
      // a LinearLayout throws ClassCastException before a missing child could be reported.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tab_1;
      TextView tab1 = (TextView) rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_layout;
      LinearLayout tab1Layout = (LinearLayout) rootView.findViewById(id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = (TextView) rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_2_layout;
      FrameLayout tab2Layout = (FrameLayout) rootView.findViewById(id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab_3;
      TextView tab3 = (TextView) rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_3_layout;
      FrameLayout tab3Layout = (FrameLayout) rootView.findViewById(id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.tab_3_red_dot;
      View tab3RedDot = rootView.findViewById(id);
      if (tab3RedDot == null) {
        break missingId;
      }

      // contentRoot is passed twice, filling both rootView and contentRoot.
      return new WjTabViewLayoutBinding(contentRoot, contentRoot, tab1, tab1Layout,
          tab2, tab2Layout, tab3, tab3Layout, tab3RedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
