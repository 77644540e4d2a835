/*
 * Shows the signed-in user's participated feeds in a two-column grid and lets them open each one.
 * loadFeeds fetches pages through MyApplyFeedsRequest and writes the results into feedList.
 * feedList is the list given to a CommonAdapter, which sits inside an EmptyWrapper and then a
 * LoadMoreWrapper; only the outermost wrapper is attached to the RecyclerView. A fresh load at
 * offset 0 comes from the first delayed load, pull-to-refresh or a return from a details page.
 * Scrolling to the footer requests the next page from the offset the server last returned. Tapping
 * an ad-type feed opens its link through the router; tapping any other feed opens a details screen
 * whose result triggers a reload.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedQueryMyApplyFeedBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import utils.DensityUtils;
import util.ResourceUtils;
import util.StringUtils;
import util.DateUtils;

import app.api.request.MyApplyFeedsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.AnalyticsTracker;

import app.push.ArouterManager;

import app.chat.AppConfig;

import statusbar.StatusBarUtils;

import app.prefs.UserSession;

import event.BaseEvent;

@Route(path = "/my/myPaticipateFeed")
public class FindmeMyApplyListsActivity extends BaseAppCompactActivity {
    /**
     * The page request asks for PAGE_SIZE * 3, so each call fetches up to 30 items.
     */
    public static final int PAGE_SIZE = 10;

    public TitleBarLayout titleBar;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public CommonAdapter<FeedBean> adapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    /**
     * This is the same list object passed to the adapter. loadFeeds changes it in place with clear
     * and addAll and never assigns a new list.
     */
    public List<FeedBean> feedList = new ArrayList<>();
    /**
     * Offset for the next request. It is reset to 0 for a fresh load, and after each successful
     * response it is set to the offset the server returns.
     */
    public int offset = 0;
    /**
     * Controls whether the load-more footer is enabled and visible. It starts false, so no footer
     * shows until a response reports more pages.
     */
    public boolean hasMore = false;

    /**
     * In this file it is set only to true, after a successful response. onResume starts a load
     * only while it is still false.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * A negative value means the width has not been computed yet. computeColumnWidth fills it on
     * first use and caches it.
     */
    public float columnWidth = -1;

    /**
     * Half of the screen width minus 24dp. For example, a 1080 px screen where 24dp is 72 px gives
     * (1080 - 72) / 2 = 504 px per column.
     */
    private float computeColumnWidth() {
        if (columnWidth < 0) {
            columnWidth = ((float)DensityUtils.getScreenWidth() - DensityUtils.dp2px(24)) / 2;
        }
        return columnWidth;
    }

    @Override
    public boolean needsIMLogin() {
        return true;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(true, this);
        // initViews must run before initListeners, because the listeners attach to titleBar,
        // adapter, refreshLayout and loadMoreWrapper, which initViews creates.
        setContentView(R.layout.activity_find_me_my_apply_list);
        initViews();
        initListeners();
    }

    private void initViews() {
        titleBar = (TitleBarLayout) findViewById(R.id.apply_list_toolbar);
        titleBar.setTitle("我的参与", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        titleBar.getRightGroup().setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        //刷新一次下滑的距离测量
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner starts at offset 0. The end target of 100 set here is replaced by 180 on the
        // next line, and a sync is triggered after a 200 px pull.
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.wj_main_color));
        refreshLayout.setDistanceToTriggerSync(200);
        // A null callback leaves SwipeRefreshLayout to its default check of whether the child can
        // scroll up.
        refreshLayout.setOnChildScrollUpCallback(null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonAdapter<FeedBean>(this,
                R.layout.find_home_feed_list_item_view_layout, feedList) {
            @Override
            public void convert(ViewHolder holder, FeedBean feedBean, int position) {
                // The card takes the full column width and the feed image half of it. With a 504
                // px column, the image is 252 px wide.
                int colWidth = (int)computeColumnWidth();
                ((SimpleDraweeView) holder.getView(R.id.feed_img)).getLayoutParams().width = colWidth / 2;
                ((CardView) holder.getView(R.id.container_layout)).getLayoutParams().width = colWidth;
                //identity 为1时显示临时昵称，否则显示用户名
                String userNameContext = null;
                // For identity "1", the avatar is drawn from the nickname instead of an image URL.
                // If the temporary name is empty, the fixed label "临时" is used.
                if ("1".equalsIgnoreCase(feedBean.getIdentity())){
                    if (StringUtils.isEmpty(feedBean.getTempUserName())){
                        userNameContext = "临时";
                    }else{
                        userNameContext = feedBean.getTempUserName();
                    }
                    ((FeedAvatarImageView)holder.getView(R.id.avatar_artist)).setHiddenNickAvator(userNameContext,0,9);
                }else{
                    ((FeedAvatarImageView)holder.getView(R.id.avatar_artist)).setAvator(feedBean.getAvatar(), true);
                    userNameContext = feedBean.getUserName();
                }
                //如果userName固定长度控制在四位，后面“...”代替展示
                String tempUserName = null;
                // For example, "abcdefg" becomes "abcd...", while "abc" is shown unchanged. A null
                // or empty name is passed through as it is.
                if (StringUtils.isNotEmpty(userNameContext)){
                    if (userNameContext.length()>4){
                        tempUserName = userNameContext.substring(0,4)+"...";
                    }else{
                        tempUserName = userNameContext;
                    }
                }else{
                    tempUserName = userNameContext;
                }
                //用户名称
                holder.setText(R.id.artist_name,tempUserName);
                //根据isTab展示咨询图标或等级图标
                if(feedBean.isTab()){
                    // A tab feed shows the consult icon and hides the level icon. Otherwise the
                    // level icon is hidden first and shown again only when an icon profile URL
                    // exists.
                    holder.setVisible(R.id.consult_icon,true);
                    holder.setVisible(R.id.user_level,false);
                }else{
                    holder.setVisible(R.id.consult_icon,false);
                    holder.setVisible(R.id.user_level,false);
                    if(StringUtils.isNotEmpty(feedBean.getIconProfile())){
                        holder.setImageUrl(R.id.user_level,feedBean.getIconProfile());
                        holder.setVisible(R.id.user_level,true);
                    }
                }
                //性别
                if (StringUtils.isNotEmpty(feedBean.getSex()) &&
                        (StringUtils.isEqual("m",feedBean.getSex()) || StringUtils.isEqual("f",feedBean.getSex()))){
                    // Only the values "m" and "f" show an icon, male or female. Any other value,
                    // including empty or null, hides it.
                    holder.setVisible(R.id.sex_icon,true);
                    if(StringUtils.isEqual("m",feedBean.getSex())) {
                        holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_male);
                    }else{
                        holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_female);
                    }
                }else{
                    holder.setVisible(R.id.sex_icon,false);
                }
                //如果是广告广告图
                if(StringUtils.isEqual("image",feedBean.getFeedType())){
                    //只有广告图片
                    holder.setShown(R.id.feed_img,false);
                    // An image-type feed hides the text, tag, bottom bar and normal image. Because
                    // holders are reused, each branch sets these views explicitly.
                    holder.setShown(R.id.sub_tag_title,false);
                    holder.setShown(R.id.bottom_layout,false);
                    holder.setShown(R.id.content_des,false);
                    holder.setShown(R.id.ad_img,false);
                    boolean hasImg = false;
                    // The first URL counts as an image only when it is non-empty and is not the
                    // literal text "string". The normal-feed branch below uses the same test.
                    if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0
                            && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0)) &&
                            !StringUtils.isEqual("string",feedBean.getImgUrlList().get(0))) {
                        hasImg = true;
                    }
                    if (hasImg){
                        holder.setShown(R.id.ad_img,true);
                        holder.setImageUrl(R.id.ad_img,feedBean.getImgUrlList().get(0));
                    }
                } else {
                    // Resets the views left by a previous image-type row before the normal layout
                    // is filled in.
                    holder.setVisible(R.id.ad_img,false);
                    holder.setVisible(R.id.sub_tag_title,false);
                    holder.setShown(R.id.bottom_layout,true);
                    holder.setShown(R.id.content_des,true);
                    if (feedBean.getTagList() != null && feedBean.getTagList().size() > 0) {
                        // The tag line shows only the first tag, looked up in AppConfig as
                        // "#title#". If the lookup returns no title, the line stays hidden.
                        String title = AppConfig.getInstance().getTitle(feedBean.getTagList().get(0));
                        if (StringUtils.isNotEmpty(title)) {
                            holder.setText(R.id.sub_tag_title, "#" + title +"#");
                            holder.setVisible(R.id.sub_tag_title, true);
                        }
                    }
                    // The label is hidden first so a reused holder does not keep an earlier row's
                    // label. It is shown only when AppConfig resolves the label to a URL.
                    holder.setVisible(R.id.label_img,false);
                    if (StringUtils.isNotEmpty(feedBean.getLabel())){
                        String labelUrl = AppConfig.getInstance().getLabelUrl(feedBean.getLabel());
                        if (StringUtils.isNotEmpty(labelUrl)){
                            holder.setImageUrl(R.id.label_img,labelUrl);
                            holder.setVisible(R.id.label_img,true);
                        }
                    }
                    //内容
                    if (StringUtils.isNotEmpty(feedBean.getContent())) {
                        holder.setText(R.id.content_des, feedBean.getContent());
                    } else {
                        // The text is cleared explicitly so a reused holder does not show a
                        // previous feed's content.
                        holder.setText(R.id.content_des, "");
                    }
                    holder.setShown(R.id.feed_img,false);
                    boolean hasImg = false;
                    if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0
                            && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0)) &&
                            !StringUtils.isEqual("string",feedBean.getImgUrlList().get(0))
                    ) {
                        hasImg = true;
                    }
                    if (hasImg){
                        holder.setShown(R.id.feed_img,true);
                        holder.setImageUrl(R.id.feed_img,feedBean.getImgUrlList().get(0));
                        ((FrameLayout.LayoutParams) (holder.getView(R.id.content_des).getLayoutParams())).bottomMargin = DensityUtils.dp2px(148);
                        TextView contentTv = ((EmojiTextView) holder.getView(R.id.content_des));
                        contentTv.setMaxLines(3);
                    }else{
                        ((FrameLayout.LayoutParams) (holder.getView(R.id.content_des).getLayoutParams())).bottomMargin = DensityUtils.dp2px(72);
                        TextView contentTv = ((EmojiTextView) holder.getView(R.id.content_des));
                        contentTv.setMaxLines(7);
                    }

                    //发布时间
                    if(feedBean.getCreateTime()>0){
                        holder.setText(R.id.created_time, DateUtils.formatTime(feedBean.getCreateTime()));
                    }
                    //浏览人次
                    if (feedBean.getCommentPersonCount() >= 0) {
                        String volumeStr = String.format("%s浏览", StringUtils.formatCount(feedBean.getVisitCount()));
                        // For example, the formatted visit count followed by "浏览" gets " · 已建群"
                        // appended when the feed has a group id and a group count above zero.
                        if (StringUtils.isNotEmpty(feedBean.getGroupId()) && feedBean.getGroupCount() > 0){
                            volumeStr = volumeStr+" · 已建群";
                        }
                        holder.setText(R.id.visited_num_Tv,volumeStr);
                    }
                    // Chooses the icon from the feed's public-comment flag.
                    if (feedBean.isPublicComment()){
                        holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_is_public);
                    }else{
                        holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_not_public);
                    }
                }
            }
        };
        // The empty view must be created before the load-more wrapper, because that wrapper wraps
        // whichever inner adapter exists. If creating the EmptyWrapper throws, the raw adapter is
        // wrapped instead.
        initEmptyView();
        if (emptyWrapper != null) {
            loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        }else{
            loadMoreWrapper = new LoadMoreWrapper(adapter);
        }
        loadingMoreView = new ListLoadingMoreView(this);
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore is still false here, so the footer stays off until the first response arrives.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFeeds();
            }
        });
        recyclerView.setAdapter(loadMoreWrapper);
        // Calling setRefreshing(true) from code only shows the spinner and does not call the
        // refresh listener, so loadFeeds is called here directly for the first page.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadFeeds();
            }
        }, 200);
    }

    private void initEmptyView() {
        try {
            emptyWrapper = new EmptyWrapper(adapter);
            // Inflating against recyclerView with attachToRoot false gives the empty view
            // RecyclerView layout params without adding it to the list.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_canyu_feed_view, recyclerView, false);
            emptyWrapper.setEmptyView(emptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        titleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position comes from the inner adapter. The bound check skips clicks on
                // positions that have no entry in feedList.
                if (position < feedList.size()) {
                    FeedBean feedBean = feedList.get(position);
                    if (feedBean == null) return;
                    //广告
                    if(StringUtils.isEqual("image",feedBean.getFeedType())){
                        //广告的跳转链接
                        if (StringUtils.isNotEmpty(feedBean.getExtUrl())){
                            try{
                                // The ad event is tracked only if handleUri returns without
                                // throwing. The inner try keeps a tracking failure from reaching
                                // the outer catch.
                                ArouterManager.getInstance().handleUri(Uri.parse(feedBean.getExtUrl()));
                                //feed汇总统计
                                try {
                                    Map<String,Object> params = new HashMap<>();
                                    params.put("feed_action","feed_ad_click");
                                    AnalyticsTracker.getInstance().trackObjectEvent("feed_event",params);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        Bundle bundle = new Bundle();
                        Intent jumpIntent = null;
                        // If the current user wrote the feed, the own-feed details screen opens
                        // with key "bean_from_my_feed". Otherwise the general details screen opens
                        // with "bean_from_feed".
                        if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), feedBean.getUserId())){
                            jumpIntent = new Intent(FindmeMyApplyListsActivity.this, FindHomeMyFeedDetailsActivity.class);
                            bundle.putParcelable("bean_from_my_feed", feedBean);
                        }else {
                            jumpIntent = new Intent(FindmeMyApplyListsActivity.this, FindHomeFeedDetailsActivity.class);
                            bundle.putParcelable("bean_from_feed", feedBean);
                        }
                        jumpIntent.putExtras(bundle);
                        // Request code 200 is matched in onActivityResult, which reloads the list
                        // from offset 0.
                        startActivityForResult(jumpIntent, 200);
                        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh turns off the footer while the request runs. Because the request is
                // sent at offset 0, the success handler clears the old items.
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadFeeds();
            }
        });

        // The right group is hidden in initViews, but it is still wired to close the screen.
        titleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void loadFeeds() {
        // The offset is captured before the call, because the field is overwritten by responses.
        // The handler needs to know the offset this particular request was sent with.
        final int requestOffset = offset;
        MyApplyFeedsRequest.fetchMyApplyFeeds(offset, PAGE_SIZE * 3,
                new MyApplyFeedsRequest.MyApplyFeedsListener() {
                    @Override
                    public void onSuccess(FeedQueryMyApplyFeedBean.DataBean response) {
                        // The spinner is stopped on both success and error. A null response or an
                        // error leaves the list, offset and hasMore unchanged.
                        refreshLayout.setRefreshing(false);
                        if (response != null) {
                            // A request sent at offset 0 marks a fresh load (first load,
                            // pull-to-refresh or return from details), so old items are dropped
                            // before the new page is appended; later pages are appended.
                            if (requestOffset == 0) {
                                feedList.clear();
                            }
                            hasMore = response.isHasMore();
                            // The next offset comes from the server rather than from counting
                            // local items.
                            offset = response.getOffset();
                            if (response.getList() != null && response.getList().size() > 0) {
                                feedList.addAll(response.getList());
                            }
                            loadMoreWrapper.setLoadMoreEnabled(hasMore);
                            loadingMoreView.setContentVisible(hasMore);
                            // Notifying the outermost wrapper lets the empty view and the footer
                            // update along with the items.
                            loadMoreWrapper.notifyDataSetChanged();
                            // After the first successful load, onResume no longer starts new
                            // loads.
                            loading.set(true);
                        }
                    }

                    @Override
                    public void onError() {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后刷新列表
        if (requestCode == 200) {
            // This runs for any result code from the details screen. It resets paging the same way
            // pull-to-refresh does.
            offset = 0;
            hasMore = false;
            loadMoreWrapper.setLoadMoreEnabled(hasMore);
            loadingMoreView.setContentVisible(hasMore);
            loadFeeds();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set inside finish, so it applies to every finish call, including
        // the title bar's back button.
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load starts here only while the user is logged in and no response has yet succeeded.
        if (UserSession.getInstance().isLoggedIn() && !loading.get()) {
            loadFeeds();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }
}
