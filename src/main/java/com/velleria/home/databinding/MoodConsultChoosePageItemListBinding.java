/*
 * Holds typed references to all twenty-two views of the mood_consult_choose_page_item_list layout,
 * so callers reach each view through a field instead of a lookup. The path is inflate, which
 * builds the view tree, then bind, which finds each required child by id and passes them to the
 * constructor, which only stores them. If a looked-up id is absent, bind throws a
 * NullPointerException naming it. If the root is not a CardView, bind throws ClassCastException.
 * All fields are final, so one instance stays tied to one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class MoodConsultChoosePageItemListBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree; bind casts the root to CardView, and getRoot returns
   * this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView audioGif;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final TextView consultRenzheng;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final TextView helperPersions;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * This is the same object as rootView, because bind takes it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView liveOpeningGif;

  @NonNull
  public final FrameLayout liveOpeningLayout;

  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final EmojiTextView nick;

  @NonNull
  public final TextView operateTips;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final EmojiTextView sloganTxt;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Stores the references as given, with no null or type checks; bind checks that each view is
   * present before it calls this.
   */
  public MoodConsultChoosePageItemListBinding(@NonNull CardView rootView,
      @NonNull ImageView audioGif, @NonNull FrameLayout audioLayout, @NonNull TextView audioTime,
      @NonNull AppCompatImageView consultIcon, @NonNull TextView consultRenzheng,
      @NonNull SimpleDraweeView header, @NonNull TextView helperPersions,
      @NonNull LinearLayout infoLayout, @NonNull CardView rootCard,
      @NonNull ImageView liveOpeningGif, @NonNull FrameLayout liveOpeningLayout,
      @NonNull TextView lowestPrice, @NonNull EmojiTextView nick, @NonNull TextView operateTips,
      @NonNull TextView originalPrice, @NonNull TextView scoreValue,
      @NonNull EmojiTextView sloganTxt, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull LinearLayout tagLayout) {
    this.rootView = rootView;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.consultIcon = consultIcon;
    this.consultRenzheng = consultRenzheng;
    this.header = header;
    this.helperPersions = helperPersions;
    this.infoLayout = infoLayout;
    this.rootCard = rootCard;
    this.liveOpeningGif = liveOpeningGif;
    this.liveOpeningLayout = liveOpeningLayout;
    this.lowestPrice = lowestPrice;
    this.nick = nick;
    this.operateTips = operateTips;
    this.originalPrice = originalPrice;
    this.scoreValue = scoreValue;
    this.sloganTxt = sloganTxt;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagLayout = tagLayout;
  }

  /**
   * Returns CardView, which is narrower than the View that the interface declares, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and its layout_ attributes have no
   * parent to be resolved against.
   */
  @NonNull
  public static MoodConsultChoosePageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodConsultChoosePageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching here would make inflate return
    // the parent instead of the layout root that bind casts. A non-null parent still supplies
    // layout params of its own type.
    View root = inflater.inflate(R.layout.mood_consult_choose_page_item_list, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one, so only that id is named
   * even when several are missing. For example, if audio_gif is found but audio_layout is not, id
   * still holds audio_layout's id when the block is left.
   */
  @NonNull
  public static MoodConsultChoosePageItemListBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.audio_gif;
      ImageView audioGif = rootView.findViewById(id);
      if (audioGif == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      FrameLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = rootView.findViewById(id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.consult_renzheng;
      TextView consultRenzheng = rootView.findViewById(id);
      if (consultRenzheng == null) {
        break missingId;
      }

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helper_persions;
      TextView helperPersions = rootView.findViewById(id);
      if (helperPersions == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root serves as rootCard, so this step has no id and cannot leave the block; a root of
      // another type throws ClassCastException here.
      CardView rootCard = (CardView) rootView;

      id = R.id.live_opening_gif;
      ImageView liveOpeningGif = rootView.findViewById(id);
      if (liveOpeningGif == null) {
        break missingId;
      }

      id = R.id.live_opening_layout;
      FrameLayout liveOpeningLayout = rootView.findViewById(id);
      if (liveOpeningLayout == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = rootView.findViewById(id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.nick;
      EmojiTextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.operate_tips;
      TextView operateTips = rootView.findViewById(id);
      if (operateTips == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.score_value;
      TextView scoreValue = rootView.findViewById(id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.slogan_txt;
      EmojiTextView sloganTxt = rootView.findViewById(id);
      if (sloganTxt == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3 = rootView.findViewById(id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the root is passed twice, as rootView and as
      // rootCard.
      return new MoodConsultChoosePageItemListBinding((CardView) rootView, audioGif, audioLayout,
          audioTime, consultIcon, consultRenzheng, header, helperPersions, infoLayout, rootCard,
          liveOpeningGif, liveOpeningLayout, lowestPrice, nick, operateTips, originalPrice,
          scoreValue, sloganTxt, tag1, tag2, tag3, tagLayout);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a break
    // out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
