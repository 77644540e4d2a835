/*
 * A LinearLayout row whose whole content is the feed_my_list_item_view_layout resource, which
 * every constructor inflates into it. It adds no fields or behavior of its own.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velleria.home.R;

public class FeedMyListItemView extends LinearLayout {

  public FeedMyListItemView(Context context) {
    super(context);
    initView(context);
  }

  public FeedMyListItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedMyListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public FeedMyListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // Passing this as the root attaches the inflated views directly as children of this
    // LinearLayout.
    LinearLayout.inflate(context, R.layout.feed_my_list_item_view_layout, this);
  }
}
