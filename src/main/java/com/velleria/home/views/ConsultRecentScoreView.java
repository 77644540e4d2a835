/*
 * Lists recent consult reviews, each with avatar, name, date, order type, text and a row of five
 * stars, plus a footer link for more reviews. initView builds the row adapter over the scores
 * list, wraps it in an EmptyWrapper given a placeholder view, and attaches the wrapper to the
 * RecyclerView with a vertical divider. setData refills scores in place and notifies the wrapper.
 * A tap on the footer goes to the FeedCallback as onRetry.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.ConsultScoreBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.home.R;

import util.DateUtils;
import utils.DensityUtils;
import util.ResourceUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import feed.ui.FeedCallback;

public class ConsultRecentScoreView extends FrameLayout {
    public RecyclerView recordList;
    public TextView moreScoreTv;

    public CommonAdapter<ConsultScoreBean> adapter;
    /**
     * The 3 is only an initial capacity, and setData may store any number of entries. The adapter
     * is built over this list, so the list must be changed in place rather than replaced.
     */
    public List<ConsultScoreBean> scores = new ArrayList<>(3);
    public FeedCallback listener;

    public EmptyWrapper emptyWrapper;

    public ConsultRecentScoreView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConsultRecentScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConsultRecentScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConsultRecentScoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(getContext(), R.layout.consult_recent_score_layout, this);
        recordList = rootView.findViewById(R.id.record_list);
        moreScoreTv = rootView.findViewById(R.id.more_score_tv);

        // Tapping the more-reviews text calls the callback's onRetry, and does nothing while no
        // callback is set.
        moreScoreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

        adapter = new CommonAdapter<ConsultScoreBean>(getContext(), R.layout.consult_info_score_list_item_layout_recent, scores) {
            @Override
            public void convert(ViewHolder holder, ConsultScoreBean item, int position) {
                if (holder == null || item == null) return;

                if (StringUtils.isNotEmpty(item.getAvatar())) {
                    holder.setImageUrl(R.id.avator, item.getAvatar());
                }
                if (StringUtils.isNotEmpty(item.getName())) {
                    holder.setText(R.id.name, item.getName());
                } else {
                    // Empty strings are written outright so a recycled row does not keep the
                    // previous item's text.
                    holder.setText(R.id.name, "");
                }
                if (item.getTime() > 0L) {
                    // The time is in seconds and is scaled to milliseconds before formatting; zero
                    // or negative times show empty text.
                    String timeText = DateUtils.formatDate(item.getTime() * 1000L);
                    holder.setText(R.id.time, timeText);
                } else {
                    holder.setText(R.id.time, "");
                }
                if (StringUtils.isNotEmpty(item.getOrderType())) {
                    holder.setText(R.id.order_type, item.getOrderType());
                } else {
                    holder.setText(R.id.order_type, "");
                }
                if (StringUtils.isNotEmpty(item.getContext())) {
                    holder.setText(R.id.content, item.getContext());
                } else {
                    holder.setText(R.id.content, "");
                }

                // The cast truncates, so 4.7 becomes 4. Only values 0 to 5 draw stars, and other
                // values return before the star row is rebuilt.
                int score = (int)item.getScore();
                if (score < 0 || score > 5) return;

                // Old stars are removed first because a recycled row may already hold some. Then
                // score active stars and 5 minus score inactive stars are added, each 16dp square,
                // so a score of 3 gives 3 active stars followed by 2 inactive ones.
                int width = DensityUtils.dp2px(16.0F);
                ((LinearLayout)holder.getView(R.id.score_layout)).removeAllViews();
                for (int i = 0; i < score; i++) {
                    ImageView iv = new ImageView(ConsultRecentScoreView.this.getContext());
                    iv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                    iv.setImageResource(R.mipmap.icon_score_activity);

                    ((LinearLayout)holder.getView(R.id.score_layout)).addView(iv);
                }
                for (int i = score; i < 5; i++) {
                    ImageView iv = new ImageView(ConsultRecentScoreView.this.getContext());
                    iv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                    iv.setImageResource(R.mipmap.icon_score_not_activity);

                    ((LinearLayout)holder.getView(R.id.score_layout)).addView(iv);
                }
            }
        };

        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(com.wj.tencent.qcloud.tim.uikit.R.drawable.conversation_divider_shape));
        recordList.addItemDecoration(dividerItemDecoration);
        try {
            emptyWrapper = new EmptyWrapper<>(adapter);
            // Inflating with attachToRoot false gives the empty view layout params from recordList
            // without adding it to the list directly.
            View emptyView = LayoutInflater.from(getContext())
                    .inflate(R.layout.empty_comment_score_view, recordList, false);
            emptyWrapper.setEmptyView(emptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The wrapper, not the row adapter, is the RecyclerView's adapter, which is why setData
        // notifies the wrapper.
        recordList.setAdapter(emptyWrapper);
    }

    /**
     * A non-empty list replaces the rows and shows the footer with total. An empty list clears the
     * rows and hides the footer. A null list changes nothing.
     */
    public void setData(List<ConsultScoreBean> scoreBeanList, int total) {
        if (scoreBeanList != null && scoreBeanList.size()>0) {
            scores.clear();
            scores.addAll(scoreBeanList);
            emptyWrapper.notifyDataSetChanged();
            moreScoreTv.setVisibility(VISIBLE);
            // %s formats the int total as its decimal text, so a total of 12 shows 12 inside the
            // parentheses.
            moreScoreTv.setText(String.format("查看更多评价 (%s条)", total));
        } else if (scoreBeanList != null && scoreBeanList.size() == 0) {
            scores.clear();
            emptyWrapper.notifyDataSetChanged();
            moreScoreTv.setVisibility(GONE);
        }
    }

    public void setiConsultAdapterItemClick(FeedCallback iConsultAdapterItemClick) {
        this.listener = iConsultAdapterItemClick;
    }
}
