/*
 * Binds the views of the find-home feed details header layout to typed, final fields, so callers
 * can reach each child without doing their own lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and throws
 * as soon as one is absent. It builds the object only when all twenty-two children are found. The
 * constructor just stores the references, so an instance keeps the same view objects for its whole
 * life and never looks them up again.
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
import com.velleria.home.views.FeedAvatarImageView;

public final class HeaderActivityFindHomeFeedDetailsBinding implements ViewBinding {
   /**
    * The inflated layout's own root, cast to LinearLayout in bind and returned by getRoot.
    */
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final TextView appliedNumTv;

   @NonNull
   public final ImageView baobaoImg;

   @NonNull
   public final FrameLayout baobaoLayout;

   @NonNull
   public final TextView baobaoNumTv;

   @NonNull
   public final AppCompatImageView consultIcon;

   @NonNull
   public final SimpleDraweeView contentImg;

   @NonNull
   public final LinearLayout extInfoLayout;

   @NonNull
   public final FeedAvatarImageView feedAvatorImg;

   @NonNull
   public final EmojiTextView feedContentTv;

   @NonNull
   public final TextView followLayout;

   @NonNull
   public final FrameLayout groupLayout;

   @NonNull
   public final TextView groupTv;

   @NonNull
   public final EmojiTextView nickTv;

   @NonNull
   public final LinearLayout personInfoLayout;

   @NonNull
   public final TextView recordTime;

   @NonNull
   public final FrameLayout singleBaobao;

   @NonNull
   public final ImageView singleBaobaoImg;

   @NonNull
   public final FrameLayout singleBaobaoLayout;

   @NonNull
   public final TextView singleBaobaoNumTv;

   @NonNull
   public final TextView tagLayout;

   @NonNull
   public final LinearLayout twoFunctionsLayout;

   @NonNull
   public final SimpleDraweeView userLevel;

   /**
    * Stores each reference as given, with no checks. bind is the path that guarantees none is
    * null, so a direct caller must pass non-null views taken from the same inflated tree.
    */
   public HeaderActivityFindHomeFeedDetailsBinding(@NonNull LinearLayout root,
       @NonNull TextView appliedNumTv, @NonNull ImageView baobaoImg,
       @NonNull FrameLayout baobaoLayout, @NonNull TextView baobaoNumTv,
       @NonNull AppCompatImageView consultIcon, @NonNull SimpleDraweeView contentImg,
       @NonNull LinearLayout extInfoLayout, @NonNull FeedAvatarImageView feedAvatorImg,
       @NonNull EmojiTextView feedContentTv, @NonNull TextView followLayout,
       @NonNull FrameLayout groupLayout, @NonNull TextView groupTv, @NonNull EmojiTextView nickTv,
       @NonNull LinearLayout personInfoLayout, @NonNull TextView recordTime,
       @NonNull FrameLayout singleBaobao, @NonNull ImageView singleBaobaoImg,
       @NonNull FrameLayout singleBaobaoLayout, @NonNull TextView singleBaobaoNumTv,
       @NonNull TextView tagLayout, @NonNull LinearLayout twoFunctionsLayout,
       @NonNull SimpleDraweeView userLevel) {
     this.root = root;
     this.appliedNumTv = appliedNumTv;
     this.baobaoImg = baobaoImg;
     this.baobaoLayout = baobaoLayout;
     this.baobaoNumTv = baobaoNumTv;
     this.consultIcon = consultIcon;
     this.contentImg = contentImg;
     this.extInfoLayout = extInfoLayout;
     this.feedAvatorImg = feedAvatorImg;
     this.feedContentTv = feedContentTv;
     this.followLayout = followLayout;
     this.groupLayout = groupLayout;
     this.groupTv = groupTv;
     this.nickTv = nickTv;
     this.personInfoLayout = personInfoLayout;
     this.recordTime = recordTime;
     this.singleBaobao = singleBaobao;
     this.singleBaobaoImg = singleBaobaoImg;
     this.singleBaobaoLayout = singleBaobaoLayout;
     this.singleBaobaoNumTv = singleBaobaoNumTv;
     this.tagLayout = tagLayout;
     this.twoFunctionsLayout = twoFunctionsLayout;
     this.userLevel = userLevel;
   }

   /**
    * Returns the root stored at construction, which is the view to attach or set as content.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
     return root;
   }

   /**
    * Inflates with no parent and without attaching, so the caller decides later where the root
    * goes.
    */
   @NonNull
   public static HeaderActivityFindHomeFeedDetailsBinding inflate(
       @NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static HeaderActivityFindHomeFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passes parent so the root gets layout params that fit it, but always passes false for
     // attaching. That way inflate returns the layout's own root rather than parent, which is what
     // bind needs, and attaching is done by hand below.
     View root = inflater.inflate(R.layout.header_activity_find_home_feed_details, parent, false);
     // When attachToParent is true, parent must be non-null, since addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     // bind runs after any addView, so a failed lookup throws with the root already added to
     // parent.
     return bind(root);
   }

   /**
    * Fails fast on the first missing child. Ids are checked in the order listed, so a layout
    * missing several views reports only the earliest in this sequence. rootView must be a
    * LinearLayout, or the final cast throws ClassCastException, and that happens only after every
    * lookup has passed.
    */
   @NonNull
   public static HeaderActivityFindHomeFeedDetailsBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
     int id;
     missingId: {
       id = R.id.applied_num_tv;
       // findViewById also searches rootView itself and returns the first match, so a duplicated
       // id binds whichever view is found first.
       TextView appliedNumTv = rootView.findViewById(id);
       if (appliedNumTv == null) {
         break missingId;
       }

       // If applied_num_tv is found but baobao_img is not, id still holds R.id.baobao_img when the
       // break runs. The message then ends with that view's full resource name, of the form
       // package:id/baobao_img.
       id = R.id.baobao_img;
       ImageView baobaoImg = rootView.findViewById(id);
       if (baobaoImg == null) {
         break missingId;
       }

       id = R.id.baobao_layout;
       FrameLayout baobaoLayout = rootView.findViewById(id);
       if (baobaoLayout == null) {
         break missingId;
       }

       id = R.id.baobao_num_tv;
       TextView baobaoNumTv = rootView.findViewById(id);
       if (baobaoNumTv == null) {
         break missingId;
       }

       id = R.id.consult_icon;
       AppCompatImageView consultIcon = rootView.findViewById(id);
       if (consultIcon == null) {
         break missingId;
       }

       id = R.id.content_img;
       SimpleDraweeView contentImg = rootView.findViewById(id);
       if (contentImg == null) {
         break missingId;
       }

       id = R.id.ext_info_layout;
       LinearLayout extInfoLayout = rootView.findViewById(id);
       if (extInfoLayout == null) {
         break missingId;
       }

       id = R.id.feed_avator_img;
       FeedAvatarImageView feedAvatorImg = rootView.findViewById(id);
       if (feedAvatorImg == null) {
         break missingId;
       }

       id = R.id.feed_content_tv;
       EmojiTextView feedContentTv = rootView.findViewById(id);
       if (feedContentTv == null) {
         break missingId;
       }

       id = R.id.follow_layout;
       TextView followLayout = rootView.findViewById(id);
       if (followLayout == null) {
         break missingId;
       }

       id = R.id.group_layout;
       FrameLayout groupLayout = rootView.findViewById(id);
       if (groupLayout == null) {
         break missingId;
       }

       id = R.id.group_tv;
       TextView groupTv = rootView.findViewById(id);
       if (groupTv == null) {
         break missingId;
       }

       id = R.id.nick_tv;
       EmojiTextView nickTv = rootView.findViewById(id);
       if (nickTv == null) {
         break missingId;
       }

       id = R.id.person_info_layout;
       LinearLayout personInfoLayout = rootView.findViewById(id);
       if (personInfoLayout == null) {
         break missingId;
       }

       id = R.id.record_time;
       TextView recordTime = rootView.findViewById(id);
       if (recordTime == null) {
         break missingId;
       }

       id = R.id.single_baobao;
       FrameLayout singleBaobao = rootView.findViewById(id);
       if (singleBaobao == null) {
         break missingId;
       }

       id = R.id.single_baobao_img;
       ImageView singleBaobaoImg = rootView.findViewById(id);
       if (singleBaobaoImg == null) {
         break missingId;
       }

       id = R.id.single_baobao_layout;
       FrameLayout singleBaobaoLayout = rootView.findViewById(id);
       if (singleBaobaoLayout == null) {
         break missingId;
       }

       id = R.id.single_baobao_num_tv;
       TextView singleBaobaoNumTv = rootView.findViewById(id);
       if (singleBaobaoNumTv == null) {
         break missingId;
       }

       id = R.id.tag_layout;
       TextView tagLayout = rootView.findViewById(id);
       if (tagLayout == null) {
         break missingId;
       }

       id = R.id.two_functions_layout;
       LinearLayout twoFunctionsLayout = rootView.findViewById(id);
       if (twoFunctionsLayout == null) {
         break missingId;
       }

       id = R.id.user_level;
       SimpleDraweeView userLevel = rootView.findViewById(id);
       if (userLevel == null) {
         break missingId;
       }

       // Reached only when all twenty-two lookups succeeded; the root is cast here, after every
       // lookup.
       return new HeaderActivityFindHomeFeedDetailsBinding((LinearLayout) rootView, appliedNumTv,
           baobaoImg, baobaoLayout, baobaoNumTv, consultIcon, contentImg, extInfoLayout,
           feedAvatorImg, feedContentTv, followLayout, groupLayout, groupTv, nickTv,
           personInfoLayout, recordTime, singleBaobao, singleBaobaoImg, singleBaobaoLayout,
           singleBaobaoNumTv, tagLayout, twoFunctionsLayout, userLevel);
     }
     // id holds the last id tried, which is the one that came back null. getResourceName turns it
     // into a readable name for the message, and because the checks stop here, no later view is
     // named.
     String missingId = rootView.getResources().getResourceName(id);
     // Unchecked, so callers of inflate and bind need no catch; a layout that does not match the
     // ids above fails on first inflation.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
