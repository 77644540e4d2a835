/*
 * Binds the activity_find_feed_tag_edit layout to typed fields: two RecyclerViews, a FrameLayout,
 * a TextView and a TitleBarLayout, plus the LinearLayout root. Both inflate overloads funnel into
 * bind, which checks every child before the constructor runs. A binding therefore exists only when
 * all five views were found. Callers reach the tree through getRoot or the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityFindFeedTagEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView currentTagsList;

  @NonNull
  public final FrameLayout editTag;

  @NonNull
  public final TextView editTagTv;

  @NonNull
  public final RecyclerView restTagsList;

  @NonNull
  public final TitleBarLayout tagEditToolbar;

  public ActivityFindFeedTagEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView currentTagsList, @NonNull FrameLayout editTag,
      @NonNull TextView editTagTv, @NonNull RecyclerView restTagsList,
      @NonNull TitleBarLayout tagEditToolbar) {
    this.rootView = rootView;
    this.currentTagsList = currentTagsList;
    this.editTag = editTag;
    this.editTagTv = editTagTv;
    this.restTagsList = restTagsList;
    this.tagEditToolbar = tagEditToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindFeedTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFeedTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater sizes the root using the parent's layout params but does
    // not attach it. Adding the root here, after inflation, keeps the attach step under the
    // caller's flag; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_feed_tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFeedTagEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // The five lookups run in field order and stop at the first null, so only one missing view is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.current_tags_list;
      RecyclerView currentTagsList = rootView.findViewById(id);
      if (currentTagsList == null) {
        break missingId;
      }

      id = R.id.edit_tag;
      FrameLayout editTag = rootView.findViewById(id);
      if (editTag == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView. Each child is found wherever it sits
      // in the layout, not only among the root's direct children.
      id = R.id.edit_tag_tv;
      TextView editTagTv = rootView.findViewById(id);
      if (editTagTv == null) {
        break missingId;
      }

      id = R.id.rest_tags_list;
      RecyclerView restTagsList = rootView.findViewById(id);
      if (restTagsList == null) {
        break missingId;
      }

      id = R.id.tag_edit_toolbar;
      TitleBarLayout tagEditToolbar = rootView.findViewById(id);
      if (tagEditToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFindFeedTagEditBinding((LinearLayout) rootView, currentTagsList, editTag,
          editTagTv, restTagsList, tagEditToolbar);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name, making
    // the message readable. It throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
