/*
 * Holds typed references to the views of the activity_voice_chat_view layout so callers can use
 * them without repeating lookups. inflate builds the layout from a LayoutInflater, optionally adds
 * it to a parent, and passes the root to bind. bind finds each of the sixteen child views by id
 * and either builds the binding or throws, naming the first id it could not find. Every field is
 * final and set once in the constructor, and getRoot returns the same FrameLayout that bind
 * received.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class ActivityVoiceChatViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView acceptBtnCallingFromDaoshi;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final FrameLayout bothInTalk;

  @NonNull
  public final FrameLayout callingFromDaoshi;

  @NonNull
  public final TextView callingProgressTextView;

  @NonNull
  public final TextView callingStatus;

  @NonNull
  public final ImageView continuePayment;

  @NonNull
  public final ImageView daoshiCancelBtn;

  @NonNull
  public final FrameLayout daoshiWaitingItAccept;

  @NonNull
  public final ImageView hangUpBtn;

  @NonNull
  public final FrameLayout minBtn;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final ImageView rejectBtnCallingFromDaoshi;

  @NonNull
  public final ImageView talkHandFreeBtn;

  @NonNull
  public final ImageView talkMuteBtn;

  @NonNull
  public final TextView talkingTiming;

  public ActivityVoiceChatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView acceptBtnCallingFromDaoshi, @NonNull FeedAvatarImageView avatar,
      @NonNull FrameLayout bothInTalk, @NonNull FrameLayout callingFromDaoshi,
      @NonNull TextView callingProgressTextView, @NonNull TextView callingStatus,
      @NonNull ImageView continuePayment, @NonNull ImageView daoshiCancelBtn,
      @NonNull FrameLayout daoshiWaitingItAccept, @NonNull ImageView hangUpBtn,
      @NonNull FrameLayout minBtn, @NonNull EmojiTextView name,
      @NonNull ImageView rejectBtnCallingFromDaoshi, @NonNull ImageView talkHandFreeBtn,
      @NonNull ImageView talkMuteBtn, @NonNull TextView talkingTiming) {
    this.rootView = rootView;
    this.acceptBtnCallingFromDaoshi = acceptBtnCallingFromDaoshi;
    this.avatar = avatar;
    this.bothInTalk = bothInTalk;
    this.callingFromDaoshi = callingFromDaoshi;
    this.callingProgressTextView = callingProgressTextView;
    this.callingStatus = callingStatus;
    this.continuePayment = continuePayment;
    this.daoshiCancelBtn = daoshiCancelBtn;
    this.daoshiWaitingItAccept = daoshiWaitingItAccept;
    this.hangUpBtn = hangUpBtn;
    this.minBtn = minBtn;
    this.name = name;
    this.rejectBtnCallingFromDaoshi = rejectBtnCallingFromDaoshi;
    this.talkHandFreeBtn = talkHandFreeBtn;
    this.talkMuteBtn = talkMuteBtn;
    this.talkingTiming = talkingTiming;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout type, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies LayoutParams; attaching
   * happens here with addView, and only when attachToParent is true. A true flag with a null
   * parent therefore fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityVoiceChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView, including rootView itself, in a fixed order and returns a binding
   * only when all sixteen views are present.
   */
  @NonNull
  public static ActivityVoiceChatViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block, skips the return, and reaches the throw
    // below with id still set to the failing id. Checks run in the order written, so if both
    // avatar and name are absent, only the avatar id is reported.
    missingId: {
      id = R.id.accept_btn_calling_from_daoshi;
      ImageView acceptBtnCallingFromDaoshi = rootView.findViewById(id);
      if (acceptBtnCallingFromDaoshi == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.both_in_talk;
      FrameLayout bothInTalk = rootView.findViewById(id);
      if (bothInTalk == null) {
        break missingId;
      }

      id = R.id.calling_from_daoshi;
      FrameLayout callingFromDaoshi = rootView.findViewById(id);
      if (callingFromDaoshi == null) {
        break missingId;
      }

      id = R.id.calling_progress_tv;
      TextView callingProgressTextView = rootView.findViewById(id);
      if (callingProgressTextView == null) {
        break missingId;
      }

      id = R.id.calling_status;
      TextView callingStatus = rootView.findViewById(id);
      if (callingStatus == null) {
        break missingId;
      }

      id = R.id.continue_payment;
      ImageView continuePayment = rootView.findViewById(id);
      if (continuePayment == null) {
        break missingId;
      }

      id = R.id.daoshi_cancel_btn;
      ImageView daoshiCancelBtn = rootView.findViewById(id);
      if (daoshiCancelBtn == null) {
        break missingId;
      }

      id = R.id.daoshi_waiting_it_accept;
      FrameLayout daoshiWaitingItAccept = rootView.findViewById(id);
      if (daoshiWaitingItAccept == null) {
        break missingId;
      }

      id = R.id.hang_up_btn;
      ImageView hangUpBtn = rootView.findViewById(id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.min_btn;
      FrameLayout minBtn = rootView.findViewById(id);
      if (minBtn == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject_btn_calling_from_daoshi;
      ImageView rejectBtnCallingFromDaoshi = rootView.findViewById(id);
      if (rejectBtnCallingFromDaoshi == null) {
        break missingId;
      }

      id = R.id.talk_hand_free_btn;
      ImageView talkHandFreeBtn = rootView.findViewById(id);
      if (talkHandFreeBtn == null) {
        break missingId;
      }

      id = R.id.talk_mute_btn;
      ImageView talkMuteBtn = rootView.findViewById(id);
      if (talkMuteBtn == null) {
        break missingId;
      }

      id = R.id.talking_timing;
      TextView talkingTiming = rootView.findViewById(id);
      if (talkingTiming == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other type throws ClassCastException
      // here, even after every child was found.
      return new ActivityVoiceChatViewBinding((FrameLayout) rootView, acceptBtnCallingFromDaoshi,
          avatar, bothInTalk, callingFromDaoshi, callingProgressTextView, callingStatus,
          continuePayment, daoshiCancelBtn, daoshiWaitingItAccept, hangUpBtn, minBtn, name,
          rejectBtnCallingFromDaoshi, talkHandFreeBtn, talkMuteBtn, talkingTiming);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
