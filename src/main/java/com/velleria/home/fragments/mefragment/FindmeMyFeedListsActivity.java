/*
 * Pages through my own feeds with the my-feed list request and shows each one as a card in a
 * vertical list. load is the single entry point for both kinds of request. A refresh asks from
 * offset 0 and replaces the list on reply; a next page asks from the offset the last reply
 * returned and appends. The loading flag and hasMore gate the scroll trigger so that scrolling
 * starts at most one page request at a time.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryMyFeedBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.databinding.ActivityFindHomeMyFeedListBinding;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.api.request.FeedMyListApi;

/**
 * My feeds (ArouterManager's /my/myFeed): the feeds I published, newest first, pulled to refresh
 * and paged as the list scrolls to its end; a feed opens its detail screen.
 */
public class FindmeMyFeedListsActivity extends BaseAppCompactActivity {
    /**
     * Number of feeds asked for per request.
     */
    public static final int PAGE_SIZE = 10;

    public ActivityFindHomeMyFeedListBinding binding;
    public final List<FeedBean> feeds = new ArrayList<>();
    public CommonAdapter<FeedBean> adapter;
    /**
     * Start of the next page, taken from the server's last reply rather than counted locally. For
     * example, after a first page that reports offset 10, the next scroll load asks from 10.
     */
    public int offset = 0;
    /**
     * False until a reply says otherwise, so scrolling does nothing before the first page arrives.
     */
    public boolean hasMore = false;
    /**
     * Stays set for the whole request, so scroll events cannot start another page load while one
     * is pending.
     */
    private boolean loading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityFindHomeMyFeedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("我的动态", ITitleBarLayout.POSITION.MIDDLE);
        binding.toolbar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.toolbar.getRightGroup().setVisibility(View.GONE);
        binding.toolbar.getLeftGroup().setOnClickListener(v -> finish());
        binding.newMsgNumLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given feeds itself, so rows change by adding to or clearing that list and
        // then notifying.
        adapter = new CommonAdapter<FeedBean>(this, R.layout.find_home_feed_list_item_view_layout, feeds) {
            @Override
            public void convert(ViewHolder holder, FeedBean feed, int position) {
                holder.setText(R.id.artist_name, feed.getUserName());
                holder.setText(R.id.content_des, feed.getContent());
                // the card's ad slot is not for my feeds; the picture slot only shows a feed's first picture
                holder.setVisible(R.id.ad_img, false);
                // Only the first picture is shown; a feed with a null or empty picture list hides
                // the slot.
                boolean hasImg = feed.getImgUrlList() != null && !feed.getImgUrlList().isEmpty();
                holder.setVisible(R.id.feed_img, hasImg);
                if (hasImg) {
                    holder.setImageUrl(R.id.feed_img, feed.getImgUrlList().get(0));
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a position outside feeds, for example a tap that lands after a
                // refresh shrank the list.
                if (position >= 0 && position < feeds.size()) {
                    Intent intent = new Intent(FindmeMyFeedListsActivity.this, FindHomeMyFeedDetailsActivity.class);
                    intent.putExtra("bean_from_my_feed", feeds.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // once its end is visible. Together with more pages and no pending load, that asks
                // for the next page.
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
        // Pull to refresh reloads from offset 0.
        binding.refreshLayout.setOnRefreshListener(() -> load(true));
        // The first page is fetched on create through the same refresh path.
        load(true);
    }

    private void load(final boolean refresh) {
        // Set before the request; both callbacks clear it again.
        loading = true;
        FeedMyListApi.queryMyFeed(refresh ? 0 : offset, PAGE_SIZE, new FeedMyListApi.FeedMyListCallback() {
            @Override
            public void onSuccess(FeedQueryMyFeedBean.DataBean data) {
                loading = false;
                binding.refreshLayout.setRefreshing(false);
                // Clearing in the reply rather than before the request keeps the old rows on
                // screen until new ones arrive, and keeps them if the refresh fails.
                if (refresh) {
                    feeds.clear();
                }
                if (data != null && data.list != null) {
                    feeds.addAll(data.list);
                    // offset and hasMore come from the reply. A null payload or list ends paging
                    // until the next refresh.
                    offset = data.offset;
                    hasMore = data.hasMore;
                } else {
                    hasMore = false;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // On failure, feeds, offset and hasMore keep their old values, so the next scroll
                // to the end retries the same page.
                loading = false;
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }
}
