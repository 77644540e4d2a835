/*
 * A six-slot ranking table that fills FeedTableItemView slots from a list of TopNDialogBean and
 * shows the dialog text of one entry in a label. setData resets everything: it stops any
 * scrolling, copies and trims the data, binds each slot, highlights the first entry and, in
 * autoScroll mode, posts the first delayed message. scrollHandler then advances currentIndex every
 * scrollIntervalMs, moving the highlight and the label and posting itself again, until
 * stopAutoScroll removes the pending message. Clicks on a slot or on the public label reach the
 * TableListener only in autoScroll mode.
 */
package com.velleria.home.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velleria.base.http.api.apibeans.TopNDialogBean;
import com.velleria.home.R;

import java.util.ArrayList;
import java.util.List;

public class FeedTableView extends ConstraintLayout {
  public ConstraintLayout container;
  // 公共标签
  public LinearLayout publicLabelLayout;
  // 私人标签
  public LinearLayout privateLabelLayout;
  public TableListener listener;
  /**
   * Filled once in initView in the fixed order top-left, top-right, middle-left, middle-right,
   * bottom-left, bottom-right. A slot's index in this list is also its rank.
   */
  public List<FeedTableItemView> itemViews = new ArrayList<>();
  public List<TopNDialogBean> dataList = new ArrayList<>();
  public FrameLayout circleInnerLayout;
  public TextView tableTitleTv;
  public TextView tableLabelTv;
  /**
   * Number of slots bound to data: the smaller of 6 and the data size. The scroll cycle wraps at
   * this value.
   */
  public int itemCount;
  //是否自动轮播（如果是就是公共标签）
  public boolean autoScroll;
  public int currentIndex;
  public int scrollIntervalMs = 4 * 1000;
  /**
   * Every message uses what 1, which is the code stopAutoScroll removes. Each handled message
   * posts the next one, so a single pending message keeps the cycle going.
   */
  public Handler scrollHandler = new Handler() {
    @Override public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      //向下一个赋值
      currentIndex++;
      if (currentIndex >= itemCount) {
        currentIndex = 0;
      }
      tableLabelTv.setText(dataList.get(currentIndex).getDialogContent());
      //首先指向上个ItemView
      int preliminaryIndex = currentIndex - 1;
      if (preliminaryIndex < 0) {
        preliminaryIndex = dataList.size() - 1;
      }
      itemViews.get(preliminaryIndex).stopHighlight();
      itemViews.get(currentIndex).startHighlight();
      scrollHandler.sendEmptyMessageDelayed(1, scrollIntervalMs);
    }
  };

  public FeedTableView(Context context) {
    super(context);
    initView(context);
  }

  public FeedTableView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    View view = ViewGroup.inflate(getContext(), R.layout.feed_table_view_layout, this);
    container = view.findViewById(com.velleria.home.R.id.container);
    circleInnerLayout = view.findViewById(com.velleria.home.R.id.circle_table_inner_layout);
    tableTitleTv = view.findViewById(com.velleria.home.R.id.table_lable_title_tv);
    tableLabelTv = view.findViewById(com.velleria.home.R.id.table_lable_tv);
    publicLabelLayout = view.findViewById(com.velleria.home.R.id.public_table_lable_tv);
    privateLabelLayout = view.findViewById(com.velleria.home.R.id.private_table_lable_tv);

    itemViews.add(view.findViewById(com.velleria.home.R.id.top_left_item));
    itemViews.add(view.findViewById(com.velleria.home.R.id.top_right_item));
    itemViews.add(view.findViewById(com.velleria.home.R.id.middle_left_item));
    itemViews.add(view.findViewById(com.velleria.home.R.id.middle_right_item));
    itemViews.add(view.findViewById(com.velleria.home.R.id.bottom_left_item));
    itemViews.add(view.findViewById(com.velleria.home.R.id.bottom_right_item));
  }

  public void setData(List<TopNDialogBean> data, TableListener listener, boolean autoScroll) {
    // Runs before autoScroll is reassigned, so pending messages are cancelled according to the
    // previous mode.
    stopAutoScroll();
    this.listener = listener;
    this.autoScroll = autoScroll;
    dataList.clear();
    if (data != null) {
      dataList.addAll(data);
    }
    final int itemViewsLen = itemViews.size();
    final int dataListLen = data == null ? 0 : data.size();
    // For example, 9 beans give itemCount 6, 2 beans give 2, and null gives 0.
    itemCount = Math.min(itemViewsLen, dataListLen);
    publicLabelLayout.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null && autoScroll && currentIndex < dataList.size()) {
          listener.onPublicLabelClick(dataList.get(currentIndex), currentIndex);
        }
      }
    });
    if (autoScroll) {
      privateLabelLayout.setVisibility(GONE);
      publicLabelLayout.setVisibility(VISIBLE);
    } else {
      privateLabelLayout.setVisibility(VISIBLE);
      publicLabelLayout.setVisibility(GONE);
    }
    // Removes entries past the sixth, working backwards so earlier indices do not shift; with 9
    // entries, indices 8, 7 and 6 are removed.
    if (dataListLen > 6) {
      for (int i = dataListLen - 1; i >= 6; i--) {
        dataList.remove(i);
      }
    }
    for (int i = 0; i < itemViewsLen; i++) {
      if (i < itemCount) {
        // In autoScroll mode, a slot click moves currentIndex to the clicked rank and updates the
        // label, so the next scroll step continues from there.
        itemViews.get(i).bind(data.get(i), i, new FeedTableItemView.ItemClickListener() {
          @Override public void onItemClick(TopNDialogBean bean, int rank) {
            if (autoScroll) {
              currentIndex = rank;
              tableLabelTv.setText(dataList.get(currentIndex).getDialogContent());
              if (listener != null) {
                listener.onTopItemClick(bean, rank);
              }
            }
          }
        }, autoScroll);
      } else {
        // Slots without data are bound to null so they show the empty avatar.
        itemViews.get(i).bind(null, i, null, autoScroll);
      }
    }
    if (dataList.size() > 0) {
      tableTitleTv.setVisibility(GONE);
      tableLabelTv.setText(dataList.get(0).getDialogContent());
      currentIndex = 0;
      itemViews.get(currentIndex).startHighlight();
    } else {
      tableTitleTv.setVisibility(VISIBLE);
      tableTitleTv.setText("当前无伙伴参与");
      tableLabelTv.setText("快来抢沙发");
    }
    // A single entry has nothing to rotate to, so no message is posted.
    if (autoScroll && dataList.size() > 1) {
      scrollHandler.sendEmptyMessageDelayed(1, scrollIntervalMs);
    }
  }

  public void startAutoScroll() {
    // Uses the same guard as setData, so it does nothing outside autoScroll mode or with fewer
    // than two entries.
    if (autoScroll && dataList.size() > 1) {
      scrollHandler.sendEmptyMessageDelayed(1, scrollIntervalMs);
    }
  }

  public void stopAutoScroll() {
    if (autoScroll) {
      scrollHandler.removeMessages(1);
    }
  }

  public interface TableListener {
    void onPublicLabelClick(TopNDialogBean bean, int rank);

    void onTopItemClick(TopNDialogBean bean, int rank);
  }
}
