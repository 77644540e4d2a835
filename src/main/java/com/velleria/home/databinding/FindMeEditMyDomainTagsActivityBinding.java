/*
 * Binds the domain-tags editing layout, exposing a title bar, a RecyclerView for sub-tags and a
 * LinearLayout tag container besides the root. bind looks up edit_tags_toolbar, sub_tag_recycler
 * and tag_container in that order. It throws a NullPointerException whose message holds the
 * resource name of the first one missing. inflate inflates the layout and hands the root to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeEditMyDomainTagsActivityBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBarLayout toolbar;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView subTagRecycler;

  @NonNull
  public final LinearLayout tagContainer;

  public FindMeEditMyDomainTagsActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull TitleBarLayout toolbar, @NonNull RecyclerView subTagRecycler,
      @NonNull LinearLayout tagContainer) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.subTagRecycler = subTagRecycler;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FindMeEditMyDomainTagsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditMyDomainTagsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_edit_my_domain_tags_activity, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditMyDomainTagsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // id is set before each lookup, so on a break it names the first missing view; if
    // sub_tag_recycler is absent, the toolbar has already been found and id holds the id of
    // sub_tag_recycler.
    missingId: {
      id = R.id.edit_tags_toolbar;
      TitleBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sub_tag_recycler;
      RecyclerView subTagRecycler = rootView.findViewById(id);
      if (subTagRecycler == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new FindMeEditMyDomainTagsActivityBinding((LinearLayout) rootView, toolbar,
          subTagRecycler, tagContainer);
    }
    // Converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
