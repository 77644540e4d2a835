/*
 * Binds the match_soon_dialog_layout layout, a FrameLayout root with two chat TextViews, identity
 * and tag chooser layouts with their labels, a feed chooser LinearLayout and a ViewPager. inflate
 * builds the tree and hands it to bind, which looks up eight views by id in order and reuses the
 * root itself for rootLayout. A missing id ends the lookups and becomes a NullPointerException
 * naming it; otherwise the constructor stores every view in a final field.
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
import androidx.viewpager.widget.ViewPager;

import com.velleria.home.R;

public final class MatchSoonDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chatWithLuren;

  @NonNull
  public final TextView chatWithZxs;

  @NonNull
  public final TextView chooseIdentityText;

  /**
   * Bound from choose_my_identity_layout while its label comes from choose_identity_tv; the two
   * ids differ in form, so renaming either in the XML must be mirrored in bind.
   */
  @NonNull
  public final FrameLayout chooseIdentityLayout;

  @NonNull
  public final FrameLayout chooseTagLayout;

  @NonNull
  public final TextView chooseTagText;

  /**
   * Not a child view: bind assigns the root itself here, so rootLayout and rootView are one
   * object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout feedChooseLayout;

  /**
   * Found under my_feed_viewpager; it must be an androidx ViewPager or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager feedViewPager;

  public MatchSoonDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatWithLuren, @NonNull TextView chatWithZxs,
      @NonNull TextView chooseIdentityText, @NonNull FrameLayout chooseIdentityLayout,
      @NonNull FrameLayout chooseTagLayout, @NonNull TextView chooseTagText,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout feedChooseLayout,
      @NonNull ViewPager feedViewPager) {
    this.rootView = rootView;
    this.chatWithLuren = chatWithLuren;
    this.chatWithZxs = chatWithZxs;
    this.chooseIdentityText = chooseIdentityText;
    this.chooseIdentityLayout = chooseIdentityLayout;
    this.chooseTagLayout = chooseTagLayout;
    this.chooseTagText = chooseTagText;
    this.rootLayout = rootLayout;
    this.feedChooseLayout = feedChooseLayout;
    this.feedViewPager = feedViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchSoonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchSoonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if asked, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.match_soon_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchSoonDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, and chat_with_luren is checked before every other id, so it is
      // the one reported when it and later views are all missing.
      id = R.id.chat_with_luren;
      TextView chatWithLuren = rootView.findViewById(id);
      if (chatWithLuren == null) {
        break missingId;
      }

      id = R.id.chat_with_zxs;
      TextView chatWithZxs = rootView.findViewById(id);
      if (chatWithZxs == null) {
        break missingId;
      }

      id = R.id.choose_identity_tv;
      TextView chooseIdentityText = rootView.findViewById(id);
      if (chooseIdentityText == null) {
        break missingId;
      }

      id = R.id.choose_my_identity_layout;
      FrameLayout chooseIdentityLayout = rootView.findViewById(id);
      if (chooseIdentityLayout == null) {
        break missingId;
      }

      id = R.id.choose_my_tag_layout;
      FrameLayout chooseTagLayout = rootView.findViewById(id);
      if (chooseTagLayout == null) {
        break missingId;
      }

      id = R.id.choose_tag_tv;
      TextView chooseTagText = rootView.findViewById(id);
      if (chooseTagText == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before my_feed_choose_layout is checked, and a missing feed view is
      // then never reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.my_feed_choose_layout;
      LinearLayout feedChooseLayout = rootView.findViewById(id);
      if (feedChooseLayout == null) {
        break missingId;
      }

      id = R.id.my_feed_viewpager;
      ViewPager feedViewPager = rootView.findViewById(id);
      if (feedViewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayout.
      return new MatchSoonDialogLayoutBinding((FrameLayout) rootView, chatWithLuren, chatWithZxs,
          chooseIdentityText, chooseIdentityLayout, chooseTagLayout, chooseTagText, rootLayout,
          feedChooseLayout, feedViewPager);
    }
    // Reached only by a break, with id naming the absent view; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
