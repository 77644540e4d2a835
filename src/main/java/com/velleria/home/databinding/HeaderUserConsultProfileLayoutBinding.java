/*
 * Binds the views of the user consult profile header layout, whose root is a FrameLayout, to
 * typed, final fields. The inflate overloads create the layout and pass its root to bind. bind
 * looks up twenty-three children by id in a fixed order, throws on the first one that is absent,
 * and builds the object only when all are present. The root is exposed twice, as rootView and
 * rootLayout, which hold the same object. After construction the fields never change, so every
 * access reuses the references found once in bind.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class HeaderUserConsultProfileLayoutBinding implements ViewBinding {
   /**
    * Returned by getRoot; this is the same object as rootLayout.
    */
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView audioGif;

   @NonNull
   public final FrameLayout audioLayout;

   @NonNull
   public final TextView audioTime;

   @NonNull
   public final SimpleDraweeView avatarInContent;

   @NonNull
   public final TextView consultRenzheng;

   @NonNull
   public final TextView fansNumTipTv;

   @NonNull
   public final TextView fansNumTv;

   @NonNull
   public final FrameLayout followLayoutInContent;

   @NonNull
   public final TextView followedLayoutInContent;

   /**
    * Not a child: bind fills it by casting the root, so it can never be reported missing and is
    * always identical to rootView.
    */
   @NonNull
   public final FrameLayout rootLayout;

   /**
    * Typed as plain View, so bind accepts any view class under help_divider_fan; scoreDividerFan
    * works the same way.
    */
   @NonNull
   public final View helpDividerFan;

   @NonNull
   public final TextView helpNumTv;

   @NonNull
   public final TextView helpNumTv2;

   @NonNull
   public final EmojiTextView introduceTv;

   @NonNull
   public final SimpleDraweeView levelIcon;

   @NonNull
   public final FrameLayout levelLayout;

   @NonNull
   public final ImageView liveOpeningGif;

   @NonNull
   public final FrameLayout liveOpeningLayout;

   @NonNull
   public final EmojiTextView nickTvInContent;

   @NonNull
   public final LinearLayout notFollowLayoutInContent;

   @NonNull
   public final View scoreDividerFan;

   @NonNull
   public final ImageView scoreImg;

   @NonNull
   public final TextView scoreNumTv;

   @NonNull
   public final ImageView sexIconInContent;

   /**
    * Stores each argument unchecked. Passing a rootLayout other than rootView would break the
    * identity that bind keeps between the two fields.
    */
   public HeaderUserConsultProfileLayoutBinding(@NonNull FrameLayout rootView,
       @NonNull ImageView audioGif, @NonNull FrameLayout audioLayout, @NonNull TextView audioTime,
       @NonNull SimpleDraweeView avatarInContent, @NonNull TextView consultRenzheng,
       @NonNull TextView fansNumTipTv, @NonNull TextView fansNumTv,
       @NonNull FrameLayout followLayoutInContent, @NonNull TextView followedLayoutInContent,
       @NonNull FrameLayout rootLayout, @NonNull View helpDividerFan,
       @NonNull TextView helpNumTv, @NonNull TextView helpNumTv2,
       @NonNull EmojiTextView introduceTv, @NonNull SimpleDraweeView levelIcon,
       @NonNull FrameLayout levelLayout, @NonNull ImageView liveOpeningGif,
       @NonNull FrameLayout liveOpeningLayout, @NonNull EmojiTextView nickTvInContent,
       @NonNull LinearLayout notFollowLayoutInContent, @NonNull View scoreDividerFan,
       @NonNull ImageView scoreImg, @NonNull TextView scoreNumTv,
       @NonNull ImageView sexIconInContent) {
     this.rootView = rootView;
     this.audioGif = audioGif;
     this.audioLayout = audioLayout;
     this.audioTime = audioTime;
     this.avatarInContent = avatarInContent;
     this.consultRenzheng = consultRenzheng;
     this.fansNumTipTv = fansNumTipTv;
     this.fansNumTv = fansNumTv;
     this.followLayoutInContent = followLayoutInContent;
     this.followedLayoutInContent = followedLayoutInContent;
     this.rootLayout = rootLayout;
     this.helpDividerFan = helpDividerFan;
     this.helpNumTv = helpNumTv;
     this.helpNumTv2 = helpNumTv2;
     this.introduceTv = introduceTv;
     this.levelIcon = levelIcon;
     this.levelLayout = levelLayout;
     this.liveOpeningGif = liveOpeningGif;
     this.liveOpeningLayout = liveOpeningLayout;
     this.nickTvInContent = nickTvInContent;
     this.notFollowLayoutInContent = notFollowLayoutInContent;
     this.scoreDividerFan = scoreDividerFan;
     this.scoreImg = scoreImg;
     this.scoreNumTv = scoreNumTv;
     this.sexIconInContent = sexIconInContent;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static HeaderUserConsultProfileLayoutBinding inflate(
       @NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static HeaderUserConsultProfileLayoutBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
     // parent supplies layout params for the root while attaching stays false. The returned View
     // is therefore the FrameLayout root that bind expects, not parent.
     View root = inflater.inflate(R.layout.header_user_consult_profile_layout, parent, false);
     // Requires a non-null parent when true. addView runs before bind, so a bind failure leaves
     // the root attached to parent.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Checks run in the order below and stop at the first null. A root that is not a FrameLayout
    * throws ClassCastException at the rootLayout cast, after the first nine lookups have passed.
    */
   @NonNull
   public static HeaderUserConsultProfileLayoutBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first view that is missing.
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

       id = R.id.avatar_in_content;
       SimpleDraweeView avatarInContent = rootView.findViewById(id);
       if (avatarInContent == null) {
         break missingId;
       }

       id = R.id.consult_renzheng;
       TextView consultRenzheng = rootView.findViewById(id);
       if (consultRenzheng == null) {
         break missingId;
       }

       id = R.id.fans_num_tip_tv;
       TextView fansNumTipTv = rootView.findViewById(id);
       if (fansNumTipTv == null) {
         break missingId;
       }

       id = R.id.fans_num_tv;
       TextView fansNumTv = rootView.findViewById(id);
       if (fansNumTv == null) {
         break missingId;
       }

       id = R.id.follow_layout_in_content;
       FrameLayout followLayoutInContent = rootView.findViewById(id);
       if (followLayoutInContent == null) {
         break missingId;
       }

       id = R.id.followed_layout_in_content;
       TextView followedLayoutInContent = rootView.findViewById(id);
       if (followedLayoutInContent == null) {
         break missingId;
       }

       // Taken from the root directly rather than by id, and id is left untouched. If this cast
       // fails, the error is a ClassCastException, not the missing-view error.
       FrameLayout rootLayout = (FrameLayout) rootView;

       // If every view up to followed_layout_in_content is found but help_divider_fan is not, id
       // holds R.id.help_divider_fan at the break, and the thrown message names that resource.
       id = R.id.help_divider_fan;
       View helpDividerFan = rootView.findViewById(id);
       if (helpDividerFan == null) {
         break missingId;
       }

       id = R.id.help_num_tv;
       TextView helpNumTv = rootView.findViewById(id);
       if (helpNumTv == null) {
         break missingId;
       }

       // help_num_tv and help_num_tv2 are separate ids, and each must resolve to its own view for
       // binding to succeed.
       id = R.id.help_num_tv2;
       TextView helpNumTv2 = rootView.findViewById(id);
       if (helpNumTv2 == null) {
         break missingId;
       }

       id = R.id.introduce_tv;
       EmojiTextView introduceTv = rootView.findViewById(id);
       if (introduceTv == null) {
         break missingId;
       }

       id = R.id.level_icon;
       SimpleDraweeView levelIcon = rootView.findViewById(id);
       if (levelIcon == null) {
         break missingId;
       }

       id = R.id.level_layout;
       FrameLayout levelLayout = rootView.findViewById(id);
       if (levelLayout == null) {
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

       id = R.id.nick_tv_in_content;
       EmojiTextView nickTvInContent = rootView.findViewById(id);
       if (nickTvInContent == null) {
         break missingId;
       }

       id = R.id.not_follow_layout_in_content;
       LinearLayout notFollowLayoutInContent = rootView.findViewById(id);
       if (notFollowLayoutInContent == null) {
         break missingId;
       }

       id = R.id.score_divider_fan;
       View scoreDividerFan = rootView.findViewById(id);
       if (scoreDividerFan == null) {
         break missingId;
       }

       id = R.id.score_img;
       ImageView scoreImg = rootView.findViewById(id);
       if (scoreImg == null) {
         break missingId;
       }

       id = R.id.score_num_tv;
       TextView scoreNumTv = rootView.findViewById(id);
       if (scoreNumTv == null) {
         break missingId;
       }

       id = R.id.sex_icon_in_content;
       ImageView sexIconInContent = rootView.findViewById(id);
       if (sexIconInContent == null) {
         break missingId;
       }

       // Passes the root twice, as rootView and rootLayout, in the constructor's parameter order.
       // Swapping two same-typed arguments, such as helpNumTv and helpNumTv2, would still compile
       // but would bind the wrong views.
       return new HeaderUserConsultProfileLayoutBinding((FrameLayout) rootView, audioGif,
           audioLayout, audioTime, avatarInContent, consultRenzheng, fansNumTipTv, fansNumTv,
           followLayoutInContent, followedLayoutInContent, rootLayout, helpDividerFan, helpNumTv,
           helpNumTv2, introduceTv, levelIcon, levelLayout, liveOpeningGif, liveOpeningLayout,
           nickTvInContent, notFollowLayoutInContent, scoreDividerFan, scoreImg, scoreNumTv,
           sexIconInContent);
     }
     // id is the one whose lookup returned null; its resource name, of the form
     // package:id/score_img, forms the message.
     String missingId = rootView.getResources().getResourceName(id);
     // Unchecked, so inflate passes it straight on to its own caller without a catch.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
