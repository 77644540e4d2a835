/*
 * Wraps the consult_info_layout view tree in one object that holds typed references to its
 * LinearLayout root and six required child views. Both inflate overloads build the tree from the
 * layout resource and pass it to bind. bind looks up each child by id in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. The fields
 * are final and set once in the constructor, so callers keep these references for the life of the
 * binding instead of calling findViewById again.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.tagview.TagListView;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileFansGroupEntranceView;

public final class ConsultInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout consultDomainItem;

  @NonNull
  public final RecyclerView consultInfoExtendList;

  @NonNull
  public final FrameLayout consultSaysLayout;

  @NonNull
  public final EmojiTextView consultSaysTv;

  @NonNull
  public final TagListView domainsList;

  @NonNull
  public final UserProfileFansGroupEntranceView fansGroupEntranceView;

  public ConsultInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consultDomainItem, @NonNull RecyclerView consultInfoExtendList,
      @NonNull FrameLayout consultSaysLayout, @NonNull EmojiTextView consultSaysTv,
      @NonNull TagListView domainsList,
      @NonNull UserProfileFansGroupEntranceView fansGroupEntranceView) {
    this.rootView = rootView;
    this.consultDomainItem = consultDomainItem;
    this.consultInfoExtendList = consultInfoExtendList;
    this.consultSaysLayout = consultSaysLayout;
    this.consultSaysTv = consultSaysTv;
    this.domainsList = domainsList;
    this.fansGroupEntranceView = fansGroupEntranceView;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, so this is the view to add to
   * a parent or use as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching always happens separately below, so a call with attachToParent true and a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.consult_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the missing
    // view. For example, if domains_list is absent after the first four lookups succeed, id is
    // R.id.domains_list and fans_group_entrance_view is never searched.
    missingId: {
      id = R.id.consult_domain_item;
      LinearLayout consultDomainItem = rootView.findViewById(id);
      if (consultDomainItem == null) {
        break missingId;
      }

      id = R.id.consult_info_extend_list;
      RecyclerView consultInfoExtendList = rootView.findViewById(id);
      if (consultInfoExtendList == null) {
        break missingId;
      }

      id = R.id.consult_says_layout;
      FrameLayout consultSaysLayout = rootView.findViewById(id);
      if (consultSaysLayout == null) {
        break missingId;
      }

      id = R.id.consult_says_tv;
      EmojiTextView consultSaysTv = rootView.findViewById(id);
      if (consultSaysTv == null) {
        break missingId;
      }

      id = R.id.domains_list;
      TagListView domainsList = rootView.findViewById(id);
      if (domainsList == null) {
        break missingId;
      }

      id = R.id.fans_group_entrance_view;
      UserProfileFansGroupEntranceView fansGroupEntranceView = rootView.findViewById(id);
      if (fansGroupEntranceView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ConsultInfoLayoutBinding((LinearLayout) rootView, consultDomainItem,
          consultInfoExtendList, consultSaysLayout, consultSaysTv, domainsList,
          fansGroupEntranceView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
