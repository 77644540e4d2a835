/*
 * Gives typed access to the views of the matching_round_view layout: a FrameLayout root and eleven
 * FeedMatchingAvatarImageView children, with IDs zero through four plus zero_m through five_m.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds each child by ID
 * and throws on the first one it cannot find, so a binding object is only created once every field
 * has a view.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedMatchingAvatarImageView;

public final class MatchingRoundViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedMatchingAvatarImageView avatarFiveM;

  @NonNull
  public final FeedMatchingAvatarImageView avatarFour;

  @NonNull
  public final FeedMatchingAvatarImageView avatarFourM;

  @NonNull
  public final FeedMatchingAvatarImageView avatarOne;

  @NonNull
  public final FeedMatchingAvatarImageView avatarOneM;

  @NonNull
  public final FeedMatchingAvatarImageView avatarThree;

  @NonNull
  public final FeedMatchingAvatarImageView avatarThreeM;

  @NonNull
  public final FeedMatchingAvatarImageView avatarTwo;

  @NonNull
  public final FeedMatchingAvatarImageView avatarTwoM;

  @NonNull
  public final FeedMatchingAvatarImageView avatarZero;

  @NonNull
  public final FeedMatchingAvatarImageView avatarZeroM;

  /**
   * Parameters are in alphabetical order of field name, and bind passes its lookups in that same
   * order. All eleven avatars share one type, so swapping two arguments would still compile but
   * would put the wrong view in a field.
   */
  public MatchingRoundViewBinding(@NonNull FrameLayout rootView,
      @NonNull FeedMatchingAvatarImageView avatarFiveM, @NonNull FeedMatchingAvatarImageView avatarFour,
      @NonNull FeedMatchingAvatarImageView avatarFourM, @NonNull FeedMatchingAvatarImageView avatarOne,
      @NonNull FeedMatchingAvatarImageView avatarOneM,
      @NonNull FeedMatchingAvatarImageView avatarThree,
      @NonNull FeedMatchingAvatarImageView avatarThreeM, @NonNull FeedMatchingAvatarImageView avatarTwo,
      @NonNull FeedMatchingAvatarImageView avatarTwoM, @NonNull FeedMatchingAvatarImageView avatarZero,
      @NonNull FeedMatchingAvatarImageView avatarZeroM) {
    this.rootView = rootView;
    this.avatarFiveM = avatarFiveM;
    this.avatarFour = avatarFour;
    this.avatarFourM = avatarFourM;
    this.avatarOne = avatarOne;
    this.avatarOneM = avatarOneM;
    this.avatarThree = avatarThree;
    this.avatarThreeM = avatarThreeM;
    this.avatarTwo = avatarTwo;
    this.avatarTwoM = avatarTwoM;
    this.avatarZero = avatarZero;
    this.avatarZeroM = avatarZeroM;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is left detached and gets no layout params
   * from any container.
   */
  @NonNull
  public static MatchingRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingRoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; when attaching is requested it is
    // done by addView below. The parent can still supply layout params during inflation. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.matching_round_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout that contains every listed ID. A root of another type fails
   * with ClassCastException at the constructor call, and a missing child fails with the exception
   * at the end.
   */
  @NonNull
  public static MatchingRoundViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is not found.
    int id;
    // id is set before each lookup, so when a break leaves this block, id holds the ID of the view
    // that failed. Checks run in field order: if both four and one are absent, the error names
    // four, because it is checked first.
    missingId: {
      id = R.id.five_m;
      FeedMatchingAvatarImageView avatarFiveM = rootView.findViewById(id);
      if (avatarFiveM == null) {
        break missingId;
      }

      id = R.id.four;
      FeedMatchingAvatarImageView avatarFour = rootView.findViewById(id);
      if (avatarFour == null) {
        break missingId;
      }

      id = R.id.four_m;
      FeedMatchingAvatarImageView avatarFourM = rootView.findViewById(id);
      if (avatarFourM == null) {
        break missingId;
      }

      id = R.id.one;
      FeedMatchingAvatarImageView avatarOne = rootView.findViewById(id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.one_m;
      FeedMatchingAvatarImageView avatarOneM = rootView.findViewById(id);
      if (avatarOneM == null) {
        break missingId;
      }

      id = R.id.three;
      FeedMatchingAvatarImageView avatarThree = rootView.findViewById(id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.three_m;
      FeedMatchingAvatarImageView avatarThreeM = rootView.findViewById(id);
      if (avatarThreeM == null) {
        break missingId;
      }

      id = R.id.two;
      FeedMatchingAvatarImageView avatarTwo = rootView.findViewById(id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.two_m;
      FeedMatchingAvatarImageView avatarTwoM = rootView.findViewById(id);
      if (avatarTwoM == null) {
        break missingId;
      }

      id = R.id.zero;
      FeedMatchingAvatarImageView avatarZero = rootView.findViewById(id);
      if (avatarZero == null) {
        break missingId;
      }

      id = R.id.zero_m;
      FeedMatchingAvatarImageView avatarZeroM = rootView.findViewById(id);
      if (avatarZeroM == null) {
        break missingId;
      }

      return new MatchingRoundViewBinding((FrameLayout) rootView, avatarFiveM, avatarFour,
          avatarFourM, avatarOne, avatarOneM, avatarThree, avatarThreeM, avatarTwo, avatarTwoM,
          avatarZero, avatarZeroM);
    }
    // Resolves the numeric ID to its full resource name in package:type/entry form, ending in
    // id/zero_m when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
