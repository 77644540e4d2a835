/*
 * One slot of the ranking table. It holds a bound TopNDialogBean and its rank, and shows either
 * that user's avatar or a fixed rank icon, depending on avatarMode. bind stores its four inputs,
 * installs a click handler and then calls refreshAvatar, which reads only those stored fields.
 * startHighlight and stopHighlight run and cancel a pulsing scale animation on the background
 * ring.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.TopNDialogBean;
import com.velleria.home.R;

import util.StringUtils;

public class FeedTableItemView extends LinearLayout {
  public TopNDialogBean bindBean;
  public int rank;
  public FrameLayout itemBgRing;
  public FeedTableAvatarImageView avatarView;
  public ItemClickListener listener;
  public boolean avatarMode;

  public FeedTableItemView(Context context) {
    super(context);
    initView(context);
  }

  public FeedTableItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedTableItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public FeedTableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    View view = FeedTableItemView.inflate(context, R.layout.feed_table_item_view_layout, this);
    avatarView = view.findViewById(R.id.avatar);
    itemBgRing = view.findViewById(R.id.item_bg_ring);
    // Every slot starts on the empty placeholder until bind supplies data.
    avatarView.setEmptyAvator(false);
  }

  private void refreshAvatar() {
    if (bindBean != null) {
      if (avatarMode) {
        // Concatenating with an empty string compares the text form of the identity whatever its
        // type. A null identity becomes the text null and falls through to the URL branch.
        if ("1".equalsIgnoreCase("" + bindBean.getIdentity())) {
          // Identity 1 shows the temporary name as a 14 dip mark. With an empty temporary name,
          // the slot keeps whatever it showed before.
          if (!StringUtils.isEmpty(bindBean.getTempUserName())) {
            avatarView.setHiddenNickAvator(bindBean.getTempUserName(), 0, 14);
          }
        } else {
          if (!StringUtils.isEmpty(bindBean.getAvatarUrl())) {
            avatarView.setAvator(bindBean.getAvatarUrl(), true);
          } else {
            avatarView.setHiddenNickAvator(bindBean.getUserName(), 0, 14);
          }
        }
      } else {
        // Without avatarMode, only ranks 0 to 5 get an icon, one per table slot. Any other rank
        // leaves the current image in place.
        if (rank == 0) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_1);
        } else if (rank == 1) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_2);
        } else if (rank == 2) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_3);
        } else if (rank == 3) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_4);
        } else if (rank == 4) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_5);
        } else if (rank == 5) {
          avatarView.getAvator().setActualImageResource(R.mipmap.icon_topn_6);
        }
      }
    } else {
      avatarView.setEmptyAvator(false);
    }
  }

  public void bind(TopNDialogBean bean, int rank, ItemClickListener listener, boolean avatarMode) {
    this.bindBean = bean;
    this.rank = rank;
    this.listener = listener;
    this.avatarMode = avatarMode;
    // Uses the parameters captured at bind time. A click is passed on only in avatarMode and only
    // when a listener was given.
    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null && avatarMode) {
          listener.onItemClick(bindBean, rank);
        }
      }
    });
    refreshAvatar();
  }

  public TopNDialogBean getBindBean() {
    return bindBean;
  }

  public void startHighlight() {
    // Scales the ring between 2.05 and 2.25 times its size around its centre. Reverse mode with 3
    // repeats gives 4 passes of 2000 ms, 8000 ms in all, and fillAfter false drops the scale when
    // the animation ends.
    Animation animation = new ScaleAnimation(2.05f, 2.25f, 2.05f, 2.25f, Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(2000);
    animation.setFillAfter(false);
    animation.setRepeatMode(Animation.REVERSE);
    animation.setRepeatCount(3);
    itemBgRing.setVisibility(View.VISIBLE);
    itemBgRing.startAnimation(animation);
  }

  public void stopHighlight() {
    // Both steps are needed: the ring stays VISIBLE after its animation finishes, so hiding covers
    // that case, while clearing stops an animation that is still running.
    itemBgRing.setVisibility(View.GONE);
    itemBgRing.clearAnimation();
  }

  public interface ItemClickListener {
    void onItemClick(TopNDialogBean bean, int rank);
  }
}
