/*
 * A tag row that inflates send_a_talk_tag_item_layout into itself and exposes its left title,
 * right title and right tag text views through public fields and getters. It sets no text or
 * visibility of its own, so all content comes from the caller.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velleria.home.R;

public class FeedTalkTagItemView extends RelativeLayout {
  public TextView leftTitle;
  public TextView rightTitle;
  public TextView rightTag;

  public FeedTalkTagItemView(Context context) {
    super(context);
    initView(context);
  }

  public FeedTalkTagItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedTalkTagItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public FeedTalkTagItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // Every constructor ends here. The three lookups rely on ids in that layout, and a missing id
    // leaves its field null.
    View view = RelativeLayout.inflate(getContext(), R.layout.send_a_talk_tag_item_layout, this);
    leftTitle = view.findViewById(R.id.left_title);
    rightTitle = view.findViewById(R.id.right_title);
    rightTag = view.findViewById(R.id.right_tag);
  }

  public TextView getLeftTv() {
    return leftTitle;
  }
  
  public TextView getRightTagTv(){
    return rightTag;
  }

  public TextView getRightTv(){
    return rightTitle;
  }

}
