/*
 * Holds typed references for consult_info_list_item_layout: a LinearLayout root with title and
 * content TextViews, an icon SimpleDraweeView and two RecyclerViews. inflate builds the tree from
 * the layout resource and passes it to bind, which resolves the five children by id and constructs
 * the binding only when all of them are found. The RecyclerViews are returned as found, with no
 * adapter or layout manager set here, so the caller must configure them before they show anything.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ConsultInfoListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SimpleDraweeView iconImg;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView twoLinesList;

  public ConsultInfoListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull SimpleDraweeView iconImg, @NonNull RecyclerView imgList,
      @NonNull TextView title, @NonNull RecyclerView twoLinesList) {
    this.rootView = rootView;
    this.content = content;
    this.iconImg = iconImg;
    this.imgList = imgList;
    this.title = title;
    this.twoLinesList = twoLinesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only informs the root's layout params, and
    // the attachToParent check decides whether addView runs.
    View root = inflater.inflate(R.layout.consult_info_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order content, icon_img, img_list, title, two_lines_list, and the first
    // null stops the search. For example, a layout lacking both img_list and title reports only
    // img_list.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_img;
      SimpleDraweeView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two_lines_list;
      RecyclerView twoLinesList = rootView.findViewById(id);
      if (twoLinesList == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is unchecked, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ConsultInfoListItemLayoutBinding((LinearLayout) rootView, content, iconImg,
          imgList, title, twoLinesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
