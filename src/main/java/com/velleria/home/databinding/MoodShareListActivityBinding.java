/*
 * Holds typed references to the views of the mood_share_list_activity layout: a LinearLayout root
 * with a TitleBarLayout, a TextView, a SlidingScaleTabLayout and a ViewPager. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by ID and builds the holder, so a
 * returned instance has every field set.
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

public final class MoodShareListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout relationToolbar;

  @NonNull
  public final TextView shareSureBtn;

  @NonNull
  public final SlidingScaleTabLayout tablayoutRelations;

  @NonNull
  public final ViewPager viewpager;

  public MoodShareListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout relationToolbar, @NonNull TextView shareSureBtn,
      @NonNull SlidingScaleTabLayout tablayoutRelations, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.relationToolbar = relationToolbar;
    this.shareSureBtn = shareSureBtn;
    this.tablayoutRelations = tablayoutRelations;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.mood_share_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareListActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.relation_toolbar;
      TitleBarLayout relationToolbar = rootView.findViewById(id);
      if (relationToolbar == null) {
        break missingId;
      }

      id = R.id.share_sure_btn;
      TextView shareSureBtn = rootView.findViewById(id);
      if (shareSureBtn == null) {
        break missingId;
      }

      id = R.id.tablayout_relations;
      SlidingScaleTabLayout tablayoutRelations = rootView.findViewById(id);
      if (tablayoutRelations == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new MoodShareListActivityBinding((LinearLayout) rootView, relationToolbar,
          shareSureBtn, tablayoutRelations, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
