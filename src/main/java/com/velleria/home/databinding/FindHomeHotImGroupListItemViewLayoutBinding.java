/*
 * Wraps one inflated list-item view tree whose root is a CardView and keeps typed references to
 * its children, so callers need not look views up again. inflate builds the tree from the layout
 * and hands it to bind; bind can also be called on a tree built elsewhere. bind finds each child
 * by id, stops at the first one absent, and only when all are present passes them to the
 * constructor, which stores them without checks. getRoot returns the card for placing in a list or
 * container.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindHomeHotImGroupListItemViewLayoutBinding implements ViewBinding {
  /**
   * Top of the tree; bind fills it with the very view it was given, and getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView controlBtn;

  @NonNull
  public final SimpleDraweeView groupIcon;

  @NonNull
  public final TextView groupPeople;

  @NonNull
  public final EmojiTextView groupTitle;

  @NonNull
  public final SimpleDraweeView itemBgImg;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final SimpleDraweeView labelImg;

  public FindHomeHotImGroupListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView controlBtn, @NonNull SimpleDraweeView groupIcon,
      @NonNull TextView groupPeople, @NonNull EmojiTextView groupTitle,
      @NonNull SimpleDraweeView itemBgImg, @NonNull CardView rootCard,
      @NonNull SimpleDraweeView labelImg) {
    this.rootView = rootView;
    this.controlBtn = controlBtn;
    this.groupIcon = groupIcon;
    this.groupPeople = groupPeople;
    this.groupTitle = groupTitle;
    this.itemBgImg = itemBgImg;
    this.rootCard = rootCard;
    this.labelImg = labelImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeHotImGroupListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout's own layout_* attributes on the root have no parent to
    // resolve against, so the returned card carries no parent layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeHotImGroupListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view, and makes inflate return the item's root rather than the parent; the view is added
    // just below only when asked.
    View root = inflater.inflate(R.layout.find_home_hot_im_group_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeHotImGroupListItemViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view, and
    // no later lookups run; the typed assignment throws ClassCastException if a found view has
    // another class.
    missingId: {
      id = R.id.control_btn;
      TextView controlBtn = rootView.findViewById(id);
      if (controlBtn == null) {
        break missingId;
      }

      id = R.id.group_icon;
      SimpleDraweeView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_people;
      TextView groupPeople = rootView.findViewById(id);
      if (groupPeople == null) {
        break missingId;
      }

      id = R.id.group_title;
      EmojiTextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.item_bg_img;
      SimpleDraweeView itemBgImg = rootView.findViewById(id);
      if (itemBgImg == null) {
        break missingId;
      }

      // If the root is not a CardView this cast throws ClassCastException instead of reaching the
      // missing-id report.
      CardView rootCard = (CardView) rootView;

      id = R.id.label_img;
      SimpleDraweeView labelImg = rootView.findViewById(id);
      if (labelImg == null) {
        break missingId;
      }

      return new FindHomeHotImGroupListItemViewLayoutBinding((CardView) rootView, controlBtn,
          groupIcon, groupPeople, groupTitle, itemBgImg, rootCard, labelImg);
    }
    // getResourceName gives the full resource name, in a form like package:id/control_btn when the
    // control button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
