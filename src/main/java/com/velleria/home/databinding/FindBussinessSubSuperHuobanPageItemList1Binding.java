/*
 * Inflates the find_bussiness_sub_super_huoban_page_item_list1 layout, whose root is a CardView,
 * and binds it to typed references for its children. These include header and level images, audio
 * and live-opening overlays, fan count and price text, and EmojiTextView nick and slogan lines.
 * Both inflate overloads funnel into bind, which can also be called on a view that was inflated
 * elsewhere. bind searches for every child once in a fixed order and returns only if all are
 * present, so no field of a returned binding is null. itemCard and rootView share one CardView
 * instance.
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
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindBussinessSubSuperHuobanPageItemList1Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView audioGif;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Points at the root CardView itself, the same object as rootView, not at a separate child.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final SimpleDraweeView levelIcon;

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
  public final EmojiTextView sloganTxt;

  /**
   * Assigns every view with no validation. The non-null guarantee comes only from bind, so direct
   * callers must pass views that are all non-null themselves.
   */
  public FindBussinessSubSuperHuobanPageItemList1Binding(@NonNull CardView rootView,
      @NonNull ImageView audioGif, @NonNull FrameLayout audioLayout, @NonNull TextView audioTime,
      @NonNull TextView fansNum, @NonNull SimpleDraweeView header, @NonNull LinearLayout infoLayout,
      @NonNull CardView itemCard, @NonNull SimpleDraweeView levelIcon,
      @NonNull ImageView liveOpeningGif, @NonNull FrameLayout liveOpeningLayout,
      @NonNull TextView lowestPrice, @NonNull EmojiTextView nick, @NonNull TextView operateTips,
      @NonNull TextView originalPrice, @NonNull EmojiTextView sloganTxt) {
    this.rootView = rootView;
    this.audioGif = audioGif;
    this.audioLayout = audioLayout;
    this.audioTime = audioTime;
    this.fansNum = fansNum;
    this.header = header;
    this.infoLayout = infoLayout;
    this.itemCard = itemCard;
    this.levelIcon = levelIcon;
    this.liveOpeningGif = liveOpeningGif;
    this.liveOpeningLayout = liveOpeningLayout;
    this.lowestPrice = lowestPrice;
    this.nick = nick;
    this.operateTips = operateTips;
    this.originalPrice = originalPrice;
    this.sloganTxt = sloganTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params come only from its own
   * XML attributes.
   */
  @NonNull
  public static FindBussinessSubSuperHuobanPageItemList1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBussinessSubSuperHuobanPageItemList1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent is only used for layout params. The addView
    // call then attaches the root on request, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.find_bussiness_sub_super_huoban_page_item_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBussinessSubSuperHuobanPageItemList1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search and left unchanged on failure. The break at the first null
    // therefore hands the code after the block the ID of the first missing view.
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

      id = R.id.fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root serves as itemCard with no lookup, so id still holds info_layout. The next step
      // overwrites it before its own check, so any error message stays correct. A non-CardView
      // root throws ClassCastException at this cast.
      CardView itemCard = (CardView) rootView;

      // levelIcon is a SimpleDraweeView like header, so a layout that declares level_icon as a
      // plain ImageView would fail here with ClassCastException rather than a missing-view error.
      id = R.id.level_icon;
      SimpleDraweeView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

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

      // sloganTxt is the last child looked up. A layout missing only slogan_txt still fails
      // binding after the fourteen lookups before it succeeded.
      id = R.id.slogan_txt;
      EmojiTextView sloganTxt = rootView.findViewById(id);
      if (sloganTxt == null) {
        break missingId;
      }

      // This second cast of the root to CardView repeats one that has already succeeded, so
      // rootView and itemCard end up as the same instance.
      return new FindBussinessSubSuperHuobanPageItemList1Binding((CardView) rootView, audioGif,
          audioLayout, audioTime, fansNum, header, infoLayout, itemCard, levelIcon, liveOpeningGif,
          liveOpeningLayout, lowestPrice, nick, operateTips, originalPrice, sloganTxt);
    }
    // getResourceName maps the remembered int ID to its package:type/name form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
