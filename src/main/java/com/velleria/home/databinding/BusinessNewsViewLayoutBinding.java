/*
 * Holds typed references to the views of the business_news_view_layout layout, so callers need not
 * look them up by id. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child, throws a NullPointerException naming the first one it cannot find, and
 * otherwise builds the binding. The root FrameLayout is stored twice, as rootView and as
 * container.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class BusinessNewsViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView checkView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextSwitcher itemList;

  public BusinessNewsViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView checkView, @NonNull FrameLayout container,
      @NonNull TextSwitcher itemList) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.container = container;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNewsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNewsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // by the next step, so with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.business_news_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNewsViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.check_view;
      AppCompatTextView checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      // There is no lookup here: the container is the root itself, so this cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.item_list;
      TextSwitcher itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      return new BusinessNewsViewLayoutBinding((FrameLayout) rootView, checkView, container,
          itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
