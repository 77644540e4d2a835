/*
 * Binds the finish screen of the voice live room: totals, follow and support controls, an avatar,
 * a background and a level image. inflate loads the layout detached and optionally adds it to a
 * parent before calling bind. bind looks up sixteen child views by id, one after another, and
 * builds the binding only when all of them are found. On the first missing id it leaves the
 * labeled block and throws a NullPointerException that includes that id's resource name, so the
 * error names exactly one view even if several are missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ActivityLiveRoomVoiceFinishBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView audienceTotal;

  @NonNull
  public final LinearLayout audienceView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final SimpleDraweeView bg;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView incomeTotal;

  @NonNull
  public final TextView linkerTotal;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final LinearLayout ownerView;

  @NonNull
  public final FrameLayout supportLayout;

  @NonNull
  public final TextView supportTv;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final SimpleDraweeView userLevel;

  public ActivityLiveRoomVoiceFinishBinding(@NonNull FrameLayout rootView,
      @NonNull TextView audienceTotal, @NonNull LinearLayout audienceView,
      @NonNull SimpleDraweeView avatar, @NonNull SimpleDraweeView bg, @NonNull ImageView closeIcon,
      @NonNull AppCompatImageView consultIcon, @NonNull FrameLayout followLayout,
      @NonNull TextView followTv, @NonNull TextView incomeTotal, @NonNull TextView linkerTotal,
      @NonNull EmojiTextView name, @NonNull LinearLayout ownerView,
      @NonNull FrameLayout supportLayout, @NonNull TextView supportTv,
      @NonNull TextView timeTotal, @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.audienceTotal = audienceTotal;
    this.audienceView = audienceView;
    this.avatar = avatar;
    this.bg = bg;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.incomeTotal = incomeTotal;
    this.linkerTotal = linkerTotal;
    this.name = name;
    this.ownerView = ownerView;
    this.supportLayout = supportLayout;
    this.supportTv = supportTv;
    this.timeTotal = timeTotal;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomVoiceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomVoiceFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done by the explicit addView below, so the
    // root is added at most once. A true attachToParent with a null parent would make addView
    // throw.
    View root = inflater.inflate(R.layout.activity_live_room_voice_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomVoiceFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id and then checks the result. The throw after the
      // block relies on that order to report the view that failed, not a later one.
      id = R.id.audience_total;
      TextView audienceTotal = (TextView) rootView.findViewById(id);
      if (audienceTotal == null) {
        break missingId;
      }

      id = R.id.audience_view;
      LinearLayout audienceView = (LinearLayout) rootView.findViewById(id);
      if (audienceView == null) {
        break missingId;
      }

      id = R.id.avatar;
      // avatar, bg and userLevel are all SimpleDraweeView. A view with one of these ids but a
      // different class fails the cast with ClassCastException before the null check.
      SimpleDraweeView avatar = (SimpleDraweeView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      SimpleDraweeView bg = (SimpleDraweeView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      // This cast needs the view to be an AppCompatImageView or a subclass of it. A plain
      // ImageView at this id would throw ClassCastException.
      AppCompatImageView consultIcon = (AppCompatImageView) rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      FrameLayout followLayout = (FrameLayout) rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = (TextView) rootView.findViewById(id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.income_total;
      TextView incomeTotal = (TextView) rootView.findViewById(id);
      if (incomeTotal == null) {
        break missingId;
      }

      id = R.id.linker_total;
      TextView linkerTotal = (TextView) rootView.findViewById(id);
      if (linkerTotal == null) {
        break missingId;
      }

      id = R.id.name;
      // A plain TextView at this id would fail this cast, because the field requires
      // EmojiTextView.
      EmojiTextView name = (EmojiTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.owner_view;
      LinearLayout ownerView = (LinearLayout) rootView.findViewById(id);
      if (ownerView == null) {
        break missingId;
      }

      id = R.id.support_layout;
      FrameLayout supportLayout = (FrameLayout) rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.support_tv;
      TextView supportTv = (TextView) rootView.findViewById(id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = (TextView) rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = (SimpleDraweeView) rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven TextViews, three
      // SimpleDraweeViews, two LinearLayouts and two FrameLayouts among the children mean a swap
      // within a type compiles but wires the wrong view. The root must be a FrameLayout or this
      // cast throws.
      return new ActivityLiveRoomVoiceFinishBinding((FrameLayout) rootView, audienceTotal,
          audienceView, avatar, bg, closeIcon, consultIcon, followLayout, followTv, incomeTotal,
          linkerTotal, name, ownerView, supportLayout, supportTv, timeTotal, userLevel);
    }
    // The id still holds the lookup that returned null, and getResourceName converts it to a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
