/*
 * An identity row that inflates send_a_talk_identity_item_layout into itself and hands its left
 * title, right title and avatar views to callers through getters, leaving all content to them. The
 * avatar is set GONE during setup, so a caller must make it visible before it appears.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velleria.home.R;

public class FeedTalkIdentitytemView extends RelativeLayout {
  public FeedAvatarImageView avatar;

  public TextView leftTitle;
  public TextView rightTitle;

  public FeedTalkIdentitytemView(Context context) {
    super(context);
    initView(context);
  }

  public FeedTalkIdentitytemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedTalkIdentitytemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public FeedTalkIdentitytemView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // Passing this as the root attaches the layout as children, so the lookups below search this
    // view's own tree.
    View view = RelativeLayout.inflate(getContext(), R.layout.send_a_talk_identity_item_layout, this);
    leftTitle = view.findViewById(R.id.left_title);
    rightTitle = view.findViewById(R.id.right_title);
    avatar = view.findViewById(R.id.avatar);
    avatar.setVisibility(View.GONE);
  }

  public FeedAvatarImageView getAvator(){
    return avatar;
  }

  public TextView getLeftTv(){
    return leftTitle;
  }

  public TextView getRightTv(){
    return rightTitle;
  }
}
