/*
 * Binds the guide overlay layout to typed view references. inflate builds the tree from
 * home_fragment_guide_layout and hands its root to bind. bind looks up four child views by ID and
 * packs them, with the FrameLayout root, into one holder whose fields are final. A caller can
 * inflate through this class or pass an already inflated root to bind, and each field is set once
 * in the constructor.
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

public final class HomeFragmentGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomGuide;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final FrameLayout middleCard;

  @NonNull
  public final FrameLayout topGuide;

  public HomeFragmentGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomGuide, @NonNull TextView finishBtn,
      @NonNull FrameLayout middleCard, @NonNull FrameLayout topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.finishBtn = finishBtn;
    this.middleCard = middleCard;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done separately below because inflate with attach set to true returns the parent rather than
    // the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.home_fragment_guide_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentGuideLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the earliest missing ID is
    // reported.
    missingId: {
      id = R.id.bottom_guide;
      LinearLayout bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.middle_card;
      FrameLayout middleCard = rootView.findViewById(id);
      if (middleCard == null) {
        break missingId;
      }

      id = R.id.top_guide;
      FrameLayout topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new HomeFragmentGuideLayoutBinding((FrameLayout) rootView, bottomGuide, finishBtn,
          middleCard, topGuide);
    }
    // getResourceName gives the full name in the form package:id/name, so the message shows a
    // readable ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
