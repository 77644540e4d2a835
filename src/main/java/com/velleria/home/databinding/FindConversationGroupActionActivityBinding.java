/*
 * Holds typed references to the views of the find_conversation_group_action_activity layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and hand it to bind. bind resolves
 * four children by id, in field order, and throws NullPointerException naming the first one
 * missing, so a returned instance has all fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindConversationGroupActionActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView invitedBtn;

  @NonNull
  public final TitleBarLayout relationToolbar;

  /**
   * This field is filled from the view with id tablayout_relations.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayoutRelations;

  @NonNull
  public final ViewPager viewPager;

  public FindConversationGroupActionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invitedBtn, @NonNull TitleBarLayout relationToolbar,
      @NonNull SlidingScaleTabLayout tabLayoutRelations, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.invitedBtn = invitedBtn;
    this.relationToolbar = relationToolbar;
    this.tabLayoutRelations = tabLayoutRelations;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindConversationGroupActionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML layout_ attributes of the root are not applied until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindConversationGroupActionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Here the parent only supplies layout params,
    // and the addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_conversation_group_action_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindConversationGroupActionActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so on a break it holds the id whose lookup
    // returned null. For example, if tablayout_relations is absent, id equals
    // R.id.tablayout_relations and the viewpager lookup never runs.
    missingId: {
      id = R.id.invited_btn;
      TextView invitedBtn = rootView.findViewById(id);
      if (invitedBtn == null) {
        break missingId;
      }

      id = R.id.relation_toolbar;
      TitleBarLayout relationToolbar = rootView.findViewById(id);
      if (relationToolbar == null) {
        break missingId;
      }

      id = R.id.tablayout_relations;
      SlidingScaleTabLayout tabLayoutRelations = rootView.findViewById(id);
      if (tabLayoutRelations == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind accepts only trees whose root is a
      // LinearLayout; any other root gives ClassCastException.
      return new FindConversationGroupActionActivityBinding((LinearLayout) rootView, invitedBtn,
          relationToolbar, tabLayoutRelations, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
