/*
 * Binds one feed item row from user_profile_feed_list_item_view_layout, whose root is a
 * LinearLayout. The row holds an emoji-capable content text, a date split across day, month and
 * year texts, a SimpleDraweeView image and a people text. inflate builds the row and hands it to
 * bind, which resolves six children by id in order and reuses the root as the item layout. If any
 * lookup fails, bind throws a NullPointerException with that id's resource name instead of
 * returning a partial binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class UserProfileFeedListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiTextView contentText;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final TextView dateYear;

  @NonNull
  public final SimpleDraweeView feedImage;

  /**
   * When built through bind, this refers to the root LinearLayout itself, not to a separate child
   * view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView peopleText;

  public UserProfileFeedListItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView contentText, @NonNull TextView dateDay, @NonNull TextView dateMonth,
      @NonNull TextView dateYear, @NonNull SimpleDraweeView feedImage,
      @NonNull LinearLayout itemLayout, @NonNull TextView peopleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
    this.feedImage = feedImage;
    this.itemLayout = itemLayout;
    this.peopleText = peopleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFeedListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFeedListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, for example a list container. When attachToParent is
    // true, addView attaches the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_feed_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFeedListItemViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go content text, day, month, year, image, then people text. For example, with both
    // date_year and people_tv missing, only date_year is reported.
    missingId: {
      id = R.id.content_tv;
      EmojiTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = rootView.findViewById(id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      TextView dateMonth = rootView.findViewById(id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_year;
      TextView dateYear = rootView.findViewById(id);
      if (dateYear == null) {
        break missingId;
      }

      id = R.id.feed_img;
      SimpleDraweeView feedImage = rootView.findViewById(id);
      if (feedImage == null) {
        break missingId;
      }

      // No id lookup is made for the item layout; the root is cast instead. A root that is not a
      // LinearLayout therefore fails here, before people_tv is searched for.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.people_tv;
      TextView peopleText = rootView.findViewById(id);
      if (peopleText == null) {
        break missingId;
      }

      // rootView and itemLayout receive the same object, so changes through either field affect
      // the same view.
      return new UserProfileFeedListItemViewLayoutBinding((LinearLayout) rootView, contentText,
          dateDay, dateMonth, dateYear, feedImage, itemLayout, peopleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
