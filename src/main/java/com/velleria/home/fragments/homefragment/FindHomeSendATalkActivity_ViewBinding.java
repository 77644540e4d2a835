/*
 * Wires the compose screen for a post. The constructor looks each view up by id in the given root
 * and stores it in the activity's fields. It then attaches debounced click handlers that call the
 * activity's methods, and keeps those clickable views in its own fields. unbind reverses all of
 * this exactly once: it nulls the activity's view fields, removes every listener and drops its
 * references.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.FeedTalkTagItemView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.home.R;

/**
 * Binds the screen's views by id and its click handlers; unbind clears them again.
 */
public class FindHomeSendATalkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that as its "already cleared" marker.
   */
  public FindHomeSendATalkActivity target;

  /**
   * Each click view is kept only so that unbind can remove its listener. The activity does not get
   * these views.
   */
  public View view_change_tigger;

  public View view_insert_pic_outer_layout;

  public View view_insert_pic_layout;

  public View view_insert_pic_show;

  public View view_insert_pic;

  public View view_public_status_layout;

  public View view_remove_img;

  public View view_sync_my_home_layout;

  @UiThread
  public FindHomeSendATalkActivity_ViewBinding(FindHomeSendATalkActivity target) {
    // With no root given, the search runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHomeSendATalkActivity_ViewBinding(final FindHomeSendATalkActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type. The quoted text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", EmojiTextView.class);
    target.mFeedAvatarImageView = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'mFeedAvatarImageView'", FeedAvatarImageView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.fl_back_btn, "field 'mBackBtn'", FrameLayout.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendBtn'", TextView.class);
    target.mEmojiEditText = Utils.findRequiredViewAsType(source, R.id.talk_et, "field 'mEmojiEditText'", EmojiEditText.class);
    target.mInputNumTips = Utils.findRequiredViewAsType(source, R.id.home_send_talk_input_tips, "field 'mInputNumTips'", TextView.class);
    target.mItemTag = Utils.findRequiredViewAsType(source, R.id.feed_item_tag, "field 'mItemTag'", FeedTalkTagItemView.class);
    target.mPublicStatusImg = Utils.findRequiredViewAsType(source, R.id.feed_publish_public_status_img, "field 'mPublicStatusImg'", ImageView.class);
    target.mPublicStatusTv = Utils.findRequiredViewAsType(source, R.id.feed_publish_public_status_txt, "field 'mPublicStatusTv'", TextView.class);
    target.mSyncCheckbox = Utils.findRequiredViewAsType(source, R.id.to_put_myhome_checkbox, "field 'mSyncCheckbox'", CheckBox.class);
    target.mSyncLayout = Utils.findRequiredViewAsType(source, R.id.layout_to_put_myhome, "field 'mSyncLayout'", FrameLayout.class);
    target.mSyncTv = Utils.findRequiredViewAsType(source, R.id.to_put_myhome_tv, "field 'mSyncTv'", TextView.class);
    target.mRemoveImg = Utils.findRequiredViewAsType(source, R.id.feed_publish_remove_img, "field 'mRemoveImg'", ImageView.class);
    target.mInputBgLayout = Utils.findRequiredViewAsType(source, R.id.feed_publish_input_bg, "field 'mInputBgLayout'", LinearLayout.class);
    target.mInsertPicOuterLayout = Utils.findRequiredViewAsType(source, R.id.feed_publish_insert_pic_layout, "field 'mInsertPicOuterLayout'", FrameLayout.class);
    target.mInsertPic = Utils.findRequiredViewAsType(source, R.id.feed_publish_insert_pic, "field 'mInsertPic'", SimpleDraweeView.class);
    // Views that are only clicked are found with findRequiredView, so they must exist but their
    // type is not checked.
    view = Utils.findRequiredView(source, R.id.change_tigger, "method 'changeIdentity'");
    view_change_tigger = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any debounced view until
    // its reset runs on the main thread, so a fast double tap calls changeIdentity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeIdentity();
      }
    });
    // Four separate views all call inserPic, so a tap on any of them gives the same result.
    view = Utils.findRequiredView(source, R.id.insert_pic_outer_layout, "method 'inserPic'");
    view_insert_pic_outer_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inserPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_pic_layout, "method 'inserPic'");
    view_insert_pic_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inserPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_pic_show, "method 'inserPic'");
    view_insert_pic_show = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inserPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_pic, "method 'inserPic'");
    view_insert_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inserPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.public_status_layout, "method 'publicStatusChange'");
    view_public_status_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publicStatusChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_img, "method 'removePic'");
    view_remove_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_my_home_layout, "method 'syncMyhomeChange'");
    view_sync_my_home_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncMyhomeChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled first while the activity's fields are
    // still cleared through the copy.
    FindHomeSendATalkActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mFeedAvatarImageView = null;
    target.mBackBtn = null;
    target.mSendBtn = null;
    target.mEmojiEditText = null;
    target.mInputNumTips = null;
    target.mItemTag = null;
    target.mPublicStatusImg = null;
    target.mPublicStatusTv = null;
    target.mSyncCheckbox = null;
    target.mSyncLayout = null;
    target.mSyncTv = null;
    target.mRemoveImg = null;
    target.mInputBgLayout = null;
    target.mInsertPicOuterLayout = null;
    target.mInsertPic = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped. This way the views no longer reach the activity.
    view_change_tigger.setOnClickListener(null);
    view_change_tigger = null;
    view_insert_pic_outer_layout.setOnClickListener(null);
    view_insert_pic_outer_layout = null;
    view_insert_pic_layout.setOnClickListener(null);
    view_insert_pic_layout = null;
    view_insert_pic_show.setOnClickListener(null);
    view_insert_pic_show = null;
    view_insert_pic.setOnClickListener(null);
    view_insert_pic = null;
    view_public_status_layout.setOnClickListener(null);
    view_public_status_layout = null;
    view_remove_img.setOnClickListener(null);
    view_remove_img = null;
    view_sync_my_home_layout.setOnClickListener(null);
    view_sync_my_home_layout = null;
  }
}
