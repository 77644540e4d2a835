/*
 * Holds typed references into the double_line_gif_animation_view_layout tree, so code that drives
 * the two gift views and their wrappers need not look them up. inflate builds the tree and hands
 * its root to bind. bind searches for the four children in a fixed order and stops at the first
 * one missing, throwing NullPointerException with that ID's resource name. The constructor runs
 * only after all four are found, so every field of an instance is set.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.gifts.VelleriaGiftView;

/**
 * Binds double_line_gif_animation_view_layout. It has two VelleriaGiftView lines, each with its own
 * outer FrameLayout.
 */
public final class DoubleLineGifAnimationViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final VelleriaGiftView pipelineOne;

  @NonNull
  public final FrameLayout pipelineOneOuter;

  @NonNull
  public final VelleriaGiftView pipelineTwo;

  @NonNull
  public final FrameLayout pipelineTwoOuter;

  public DoubleLineGifAnimationViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull VelleriaGiftView pipelineOne, @NonNull FrameLayout pipelineOneOuter,
      @NonNull VelleriaGiftView pipelineTwo, @NonNull FrameLayout pipelineTwoOuter) {
    this.root = root;
    this.pipelineOne = pipelineOne;
    this.pipelineOneOuter = pipelineOneOuter;
    this.pipelineTwo = pipelineTwo;
    this.pipelineTwoOuter = pipelineTwoOuter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoubleLineGifAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleLineGifAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root and not parent. The
    // addView below does the attaching and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.double_line_gif_animation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleLineGifAnimationViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view not found. For example, if
    // pipeline_two is absent, the message carries pipeline_two's resource name and the
    // pipeline_two_outer lookup is skipped.
    missingId: {
      id = R.id.pipeline_one;
      VelleriaGiftView pipelineOne = rootView.findViewById(id);
      if (pipelineOne == null) {
        break missingId;
      }
      id = R.id.pipeline_one_outer;
      FrameLayout pipelineOneOuter = rootView.findViewById(id);
      if (pipelineOneOuter == null) {
        break missingId;
      }
      id = R.id.pipeline_two;
      VelleriaGiftView pipelineTwo = rootView.findViewById(id);
      if (pipelineTwo == null) {
        break missingId;
      }
      id = R.id.pipeline_two_outer;
      FrameLayout pipelineTwoOuter = rootView.findViewById(id);
      if (pipelineTwoOuter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DoubleLineGifAnimationViewLayoutBinding((LinearLayout) rootView, pipelineOne,
          pipelineOneOuter, pipelineTwo, pipelineTwoOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
