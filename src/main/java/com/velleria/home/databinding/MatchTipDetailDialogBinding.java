/*
 * Binds the match_tip_detail_dialog layout: inflate builds a CardView-rooted tree, and bind
 * requires one child, the close_icon ImageView, throwing a NullPointerException with the id's
 * resource name when it is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MatchTipDetailDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The only looked-up view; close_icon is also the id that
   * MatchAudioCallResponseChooseDialogBinding binds in its own layout.
   */
  @NonNull
  public final ImageView closeIcon;

  public MatchTipDetailDialogBinding(@NonNull CardView rootView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTipDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the card's layout_ attributes are ignored and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTipDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; a true attachToParent is handled by the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.match_tip_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTipDetailDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when close_icon was found; the cast then requires the root to be a CardView.
      return new MatchTipDetailDialogBinding((CardView) rootView, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
