/*
 * Wraps the mood_share_sub_fans_page_item layout in a holder exposing its LinearLayout root and
 * four children: a CheckBox, an AppCompatImageView, a SimpleDraweeView and an EmojiTextView. The
 * field set and lookup order match MoodShareSubConsultPageItemBinding, but the views come from a
 * different layout resource. Construction goes through inflate or bind, and bind throws with the
 * name of the first absent ID instead of returning a partly filled holder.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class MoodShareSubFansPageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final EmojiTextView nick;

  public MoodShareSubFansPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView consultIcon,
      @NonNull SimpleDraweeView header, @NonNull EmojiTextView nick) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.consultIcon = consultIcon;
    this.header = header;
    this.nick = nick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareSubFansPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareSubFansPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_share_sub_fans_page_item, parent, false);
    // With attachToParent true the parent is dereferenced here, so that overload needs a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareSubFansPageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path below; because id
    // is reassigned before each lookup, it then names exactly the view that was absent.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nick;
      EmojiTextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      return new MoodShareSubFansPageItemBinding((LinearLayout) rootView, checkBox, consultIcon,
          header, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
