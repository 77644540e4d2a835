/*
 * Shows a two-column grid of feed cards for one tag. refreshFeeds fetches the first page, and
 * loadFeedPage appends later pages when the load-more footer asks for them. The first page is
 * stored in feedBeans and copied into items by refreshFeedList, while later pages go straight into
 * items. The adapter chain FeedAdapter, EmptyWrapper and LoadMoreWrapper renders items. Both fetch
 * paths share offset, hasMore and the footer state, and lazyInit must build that chain before any
 * refresh touches it. Taps open an ad link, a feed detail screen or a live room, depending on the
 * item type.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.FeedRefreshBean;
import com.velleria.base.http.api.apibeans.IFeedPageConstitute;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeFragment;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;
import com.velleria.home.views.MatchingRoundView;
import com.velleria.im.SplashActivity;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.api.request.FeedDetailApi;
import app.api.request.FeedQueryApi;
import app.api.request.FeedRefreshRequest;

import app.chat.message2.VoiceLiveRoomLauncher;

import app.push.ArouterManager;

import app.prefs.UserSession;

import app.chat.AppConfig;

import delegate.ItemViewDelegate;

import event.BaseEvent;

/**
 * 首页列表
 *
 */
public class FindHomeSubTagFragment extends LazyFragment{

    private static final int PAGE_SIZE = 10;
    /**
     * Request code used when a feed detail screen is opened; onActivityResult reloads the list
     * when this code comes back.
     */
    private static final int REQUEST_FEED_DETAIL = 1000;

    /**
     * Returns a fragment whose tagId stays at "0" until setTagId is called.
     */
    public static FindHomeSubTagFragment newInstance() {
        FindHomeSubTagFragment newFragment = new FindHomeSubTagFragment();
        return newFragment;
    }

    @BindView(R.id.feed_recycler_view)
    RecyclerView mRecyclerView;
    private FeedAdapter feedAdapter;
    private EmptyWrapper emptyWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private ListLoadingMoreView loadingMoreView;

    /**
     * Tag sent with every refresh and page request, so setTagId must run before the first refresh
     * for another tag to be used.
     */
    private String tagId = "0";
    private View rootView;
    private Unbinder unbinder;

    /**
     * Holds the first page from the latest successful refresh; because refreshFeedList copies only
     * this list into items, pages appended by loadFeedPage are replaced on each refresh.
     */
    private List<FeedBean> feedBeans = new ArrayList<>();


    /**
     * Replaces the adapter's items with feedBeans and notifies the outermost wrapper, so the empty
     * view and load-more footer are redrawn too; does nothing while dataLoaded is false.
     */
    private void refreshFeedList(){

            if (dataLoaded){

                try {
                    items.clear();
                    items.addAll(feedBeans);
                    // loadMoreWrapper is the adapter set on the RecyclerView, so notifying it
                    // refreshes all wrapped layers.
                    loadMoreWrapper.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs after every completed refresh, on success and on error, asking the parent
                // to select tab index 0.
                if (findHomeListener != null)
                    findHomeListener.onTabIndex(0);

            }

    }

    /**
     * Set by the parent fragment; may stay null, which refreshFeedList checks.
     */
    private FindHomeFragment.TabIndexListener findHomeListener;
    public void setFindHomeListener(FindHomeFragment.TabIndexListener findHomeListener){
        this.findHomeListener = findHomeListener;
    }

    public void setTagId(String tagId){
        this.tagId = tagId;

    }

    /**
     * False while a refresh request is in flight; set to true by either refresh callback before it
     * calls refreshFeedList.
     */
    private boolean dataLoaded = false;

    /**
     * Runs on the first lazy load; initRecyclerView also schedules the first refresh and registers
     * for events, so the adapter chain exists before any refresh runs.
     */
    @Override
    public void lazyInit() {
        initRecyclerView();
        initItemClickListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result code and any returned data lead to a full reload.
        if (requestCode == REQUEST_FEED_DETAIL)
            refreshFeedsSafely();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.find_home_sub_tag_fragment, container, false);
        // Binds mRecyclerView through the generated FindHomeSubTagFragment_ViewBinding; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if the view was never created.
        if (unbinder != null)
            unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread; event codes 15 and 16 both trigger a full reload, and any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent event) {

        if (event.getCode() == 15) {

            refreshFeedsSafely();

            return;
        }


        if (event.getCode() == 16) {

            refreshFeedsSafely();

            return;
        }


    }



    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reloads from offset 0. Clearing dataLoaded and hiding the footer first keeps the old footer
     * hidden and blocks refreshFeedList until this request answers.
     */
    public void refreshFeeds(){
        dataLoaded = false;

        offset = 0;
        hasMore = false;
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);

        // Requests 30 items from offset 0 for the current tag.
        FeedRefreshRequest.refreshFeed(offset, 30, tagId, new FeedRefreshRequest.FeedRefreshCallback() {
            @Override
            public void onError(ApiException error) {

                // Set before any early return so that a later refreshFeedList call is not blocked.
                dataLoaded = true;

                // For error codes 1005, 401 or 403 the session is logged out and the splash screen
                // is opened.
                if (error != null && (error.getCode() == 1005 || error.getCode() == 401 || error.getCode() == 403)){
                    // 注销并回到启动页
                    UserSession.getInstance().logout("api/feed/refresh");
                    // The splash screen is not started again when it is already the current
                    // activity; this return also skips refreshFeedList.
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity){
                        // 已在启动页则不再跳转
                        return;
                    }
                    // When the fragment is detached there is no activity to start from, so it
                    // returns without redrawing.
                    if (getActivity() == null) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                }

                // For other errors, feedBeans is unchanged, so the last successful page is shown
                // again.
                refreshFeedList();
            }

            @Override
            public void onSuccess(FeedRefreshBean.DataBean dataBean) {
                dataLoaded = true;

                // A null body leaves feedBeans and offset as they were, but the footer below is
                // still updated from the reset hasMore (false).
                if (dataBean != null){

                    // The server's offset becomes the cursor for the next loadFeedPage call.
                    offset = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();

                    // Cleared before adding, so a response with an empty or null list shows no
                    // feeds.
                    feedBeans.clear();

                    // Each item gets operation type 3, the same value loadFeedPage sets on
                    // appended items.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0){
                        for (FeedBean item : dataBean.getList()){
                            item.setFeedOperationType(3);
                        }
                    }

                    if (dataBean.getList() != null){
                        feedBeans.addAll(dataBean.getList());
                    }

                    MatchingRoundView.cacheFeedUsers(dataBean.getList());

                }

                // Shows or hides the footer according to the new hasMore.
                loadMoreWrapper.setHasMore(hasMore);
                loadingMoreView.setContentVisible(hasMore);

                refreshFeedList();

            }

        });
    }



    /**
     * Paging cursor: refreshFeeds resets it to 0, and each successful response replaces it with
     * the server's offset.
     */
    private int offset = 0;
    private boolean hasMore = false;
    /**
     * True only while a loadFeedPage request is out; onLoadMoreRequested skips new requests until
     * either callback clears it.
     */
    private boolean requestPending = false;

    /**
     * The list the adapter reads: refreshFeedList replaces its contents and loadFeedPage appends
     * to it.
     */
    private List<IFeedPageConstitute> items = new ArrayList<>();

    /**
     * Needs feedAdapter to exist, since the empty wrapper wraps it.
     */
    private void initEmptyView(){

        emptyWrapper = new EmptyWrapper(feedAdapter);

        // This loading layout appears whenever items is empty, including before the first refresh
        // answers.
        View loadingLayout = LayoutInflater.from(getContext()).inflate(R.layout.empty_loading_view, mRecyclerView, false);
        emptyWrapper.setEmptyView(loadingLayout);


    }

    /**
     * The adapters are built in a fixed order: feedAdapter, wrapped by emptyWrapper, wrapped by
     * loadMoreWrapper. Only the outermost one is set on the RecyclerView.
     */
    private void initRecyclerView() {

        // Two columns, matching the half-screen card width computed in getItemWidth.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        feedAdapter = new FeedAdapter(getContext(), items);

        initEmptyView();

        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);

        loadingMoreView = new ListLoadingMoreView(getContext());

        // 底部loading
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // 默认不显示loading
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);


        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignores footer callbacks while a page request is out, so one offset is not
                // fetched twice.
                if (!requestPending) {
                    loadFeedPage();
                }
            }
        });

        mRecyclerView.setAdapter(loadMoreWrapper);


        // The first refresh runs 200 ms after setup through refreshFeedsSafely, so an exception
        // there is printed instead of thrown.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFeedsSafely();
            }
        }, 200);

        // Registered only after the wrappers exist, so an event-driven refresh finds them built.
        EventBus.getDefault().register(this);

    }

    /**
     * Wraps refreshFeeds so that any exception is printed and not propagated to callers such as
     * the event handler or onActivityResult.
     */
    public void refreshFeedsSafely(){
        try {
            refreshFeeds();
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * Fetches 30 items from the saved offset and appends them to items; the whole chain is redrawn
     * only on a non-null success.
     */
    private void loadFeedPage(){

        requestPending = true;
        FeedQueryApi.queryFeed(offset, 30, tagId, new FeedQueryApi.Callback() {
            @Override
            public void onSuccess(FeedRefreshBean.DataBean dataBean) {
                requestPending = false;

                // A null body leaves offset, hasMore and the footer unchanged.
                if (dataBean != null) {
                    hasMore = dataBean.isHasMore();
                    offset = dataBean.getOffset();

                    // Empty pages add nothing, but hasMore and the footer are still applied below.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        for (FeedBean item : dataBean.getList()) {
                            item.setFeedOperationType(3);
                        }


                        // 更新Items数据
                        items.addAll(dataBean.getList());

                        MatchingRoundView.cacheFeedUsers(dataBean.getList());
                    }

                    loadMoreWrapper.setHasMore(hasMore);
                    loadingMoreView.setContentVisible(hasMore);
                    loadMoreWrapper.notifyDataSetChanged();

                }


            }

            @Override
            public void onFailure() {
                // The offset is not advanced, so the next load-more request asks for the same page
                // again.
                requestPending = false;
            }
        });
    }

    private void initItemClickListener(){
        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Ignores positions outside items and null entries.
                if (position < 0 || position >= items.size() || items.get(position) == null)
                    return;

                IFeedPageConstitute item = items.get(position);

                // Types 3 and 2 are cast to FeedBean and type 1 to a live-room bean; items of any
                // other type do nothing.
                if (item != null && (item.getType() == 3 || item.getType() == 2)){

                    final FeedBean bean = (FeedBean) item;

                    // Feeds with feedType "image" are treated as ads: their extUrl is routed and
                    // no detail screen is opened.
                    if (StringUtils.equals("image", bean.getFeedType())){
                        // 图片广告
                        if (StringUtils.isNotEmpty(bean.getExtUrl())){

                            try {
                                ArouterManager.getInstance().handleUri(Uri.parse(bean.getExtUrl()));

                                // The click is tracked only after handleUri returns without
                                // throwing; the inner try keeps a tracking failure from counting
                                // as a routing failure.
                                try {
                                    Map<String, Object> dict = new HashMap<>();
                                    dict.put("feed_action", "feed_ad_click");
                                    AnalyticsTracker.getInstance().trackObjectEvent("feed_event", dict);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }else {
                        // Other feeds fetch full details first; on error the server message is
                        // shown in a toast.
                        FeedDetailApi.fetchFeedDetail(bean.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                            @Override
                            public void onError(ApiException error) {
                                if (error != null){
                                    ToastUtils.show(error.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(FeedBean detailBean) {
                                if (detailBean != null){
                                    // 跳转首页详情页面
                                    Bundle bundle = new Bundle();

                                    Intent intent;
                                    // The user's own feed opens the "my feed" screen under key
                                    // "bean_from_my_feed"; any other feed uses key
                                    // "bean_from_feed".
                                    if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), detailBean.getUserId())){
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_my_feed", detailBean);
                                    }else {
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_feed", detailBean);
                                    }

                                    intent.putExtras(bundle);
                                    // Started from the current activity with REQUEST_FEED_DETAIL,
                                    // followed by a slide-in transition.
                                    AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_FEED_DETAIL);
                                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right , R.anim.tb_activity_left_out);
                                }
                            }

                        });

                    }

                }else if (item != null && item.getType() == 1){
                    final LiveRoomListBean.ListBean multiRoomBean = (LiveRoomListBean.ListBean) item;
                    // Joins the room only when it has a non-empty room id.
                    if (multiRoomBean != null && StringUtils.isNotEmpty(multiRoomBean.getRoomId())){
                        VoiceLiveRoomLauncher.getInstance().joinRoom(multiRoomBean);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false, so a long press is not consumed.
                return false;
            }
        });
    }





    /**
     * Registers only FeedItemDelegate, which claims items of type 3.
     */
    public static class FeedAdapter extends MultiItemTypeAdapter<IFeedPageConstitute> {

        public FeedAdapter(Context context, List<IFeedPageConstitute> datas) {
            super(context, datas);
            addItemViewDelegate(new FeedItemDelegate());
        }

    }


    /**
     * Static binding code that sizes each card from the screen width and fills it from a FeedBean.
     */
    public static class FeedItemBinder {

        /**
         * Sets the image and card widths for every item, then fills the content only for FeedBean
         * items.
         */
        public static void bindItem(ViewHolder holder, IFeedPageConstitute item , int position) {

            // 图片宽度为条目宽度的一半
            float imgWidth = (int) (getItemWidth() / 2);
            // The image width is half the card width, truncated to int; with a 504 px card this
            // gives 252 px.
            SimpleDraweeView ivHead = holder.getView(R.id.feed_img);
            ivHead.getLayoutParams().width = (int) imgWidth;


            // 1. 设置 itemView 的宽度
            int itemWidth = (int) getItemWidth();
            CardView containerLayout = holder.getView(R.id.container_layout);
            containerLayout.getLayoutParams().width = itemWidth;


            // Non-FeedBean items get only the width settings above.
            if (item instanceof FeedBean && item != null){
                final FeedBean bean = (FeedBean) item;

                String artistName = "";
                // Identity "1" draws a placeholder avatar from the temporary name, or from the
                // fixed fallback when that name is empty; other identities use the avatar URL and
                // user name.
                if ("1".equalsIgnoreCase(bean.getIdentity())){
                    // 临时号
                    if (StringUtils.isEmpty(bean.getTempUserName())){
                        artistName = "临时";
                    }else {
                        artistName = bean.getTempUserName();
                    }

                    FeedAvatarImageView feedAvatarImageView = holder.getView(R.id.avatar_artist);
                    feedAvatarImageView.setHiddenNickAvator(artistName, 0, 9);

                }else {
                    FeedAvatarImageView feedAvatarImageView = holder.getView(R.id.avatar_artist);
                    feedAvatarImageView.setAvator(bean.getAvatar(), true);

                    artistName = bean.getUserName();


                }

                if (StringUtils.isNotEmpty(artistName)){
                    // Names longer than 4 characters keep their first 4 plus "..."; "abcdef"
                    // becomes "abcd...".
                    if (artistName.length() > 4){
                        artistName = artistName.substring(0,4) + "...";
                    }
                }


                holder.setText(R.id.artist_name, artistName);

                // isTab shows the consult icon and hides the level icon; otherwise the level icon
                // is shown only when an icon URL is present.
                if (bean.isTab()){
                    holder.setVisible(R.id.consult_icon, true);
                    holder.setVisible(R.id.user_level, false);
                }else {

                    holder.setVisible(R.id.consult_icon, false);
                    holder.setVisible(R.id.user_level, false);
                    if (StringUtils.isNotEmpty(bean.getIconProfile())){
                        holder.setImageUrl(R.id.user_level, bean.getIconProfile());
                        holder.setVisible(R.id.user_level, true);
                    }
                }

                // The sex icon is shown only for "m" or "f"; any other value hides it.
                if (StringUtils.isNotEmpty(bean.getSex()) && (StringUtils.equals("m", bean.getSex()) || StringUtils.equals("f", bean.getSex()))){
                    holder.setVisible(R.id.sex_icon, true);
                    if (StringUtils.equals("m", bean.getSex())){
                        holder.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_male);
                    }else {
                        holder.setImageResource(R.id.sex_icon, R.mipmap.icon_feed_sex_female);
                    }
                }else {
                    holder.setVisible(R.id.sex_icon, false);
                }

                // Ad cards hide the feed image, tag title, bottom bar and text, and show ad_img
                // only when the first image URL is usable.
                if (StringUtils.equals("image", bean.getFeedType())){
                    // 图片广告
                    holder.setShown(R.id.feed_img, false);
                    holder.setShown(R.id.sub_tag_title, false);

                    holder.setShown(R.id.bottom_layout, false);
                    holder.setShown(R.id.content_des, false);

                    holder.setShown(R.id.ad_img, false);

                    boolean hasAdImg = false;

                    // The first URL is usable only when the list is non-empty and the URL is
                    // non-empty and not the literal "string".
                    if (bean.getImgUrlList() != null && bean.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(bean.getImgUrlList().get(0)) && !StringUtils.equals("string", bean.getImgUrlList().get(0))){
                        hasAdImg = true;
                    }

                    if (hasAdImg){
                        holder.setShown(R.id.ad_img, true);
                        holder.setImageUrl(R.id.ad_img, bean.getImgUrlList().get(0));
                    }

                }else {
                    // Holders are reused, so views set by an earlier ad or feed are reset here
                    // before being filled again.
                    holder.setVisible(R.id.ad_img, false);
                    holder.setVisible(R.id.sub_tag_title, false);
                    holder.setShown(R.id.bottom_layout, true);
                    holder.setShown(R.id.content_des, true);

                    // The title comes from the first tag through AppConfig and is shown as
                    // "#title#" only when non-empty.
                    if (bean.getTagList() != null && bean.getTagList().size() > 0){

                        String title = AppConfig.getInstance().getTitle(bean.getTagList().get(0));
                        if (StringUtils.isNotEmpty(title)){
                            holder.setText(R.id.sub_tag_title, "#" + title + "#");
                            holder.setVisible(R.id.sub_tag_title, true);
                        }

                    }

                    // Hidden first, then shown only when the label maps to a non-empty image URL.
                    holder.setVisible(R.id.label_img, false);

                    if (StringUtils.isNotEmpty(bean.getLabel())){

                        String label = AppConfig.getInstance().getLabelUrl(bean.getLabel());

                        if (StringUtils.isNotEmpty(label)){

                            holder.setImageUrl(R.id.label_img, label);
                            holder.setVisible(R.id.label_img, true);
                        }

                    }

                    if (StringUtils.isNotEmpty(bean.getContent())){

                        holder.setText(R.id.content_des, bean.getContent());

                    }else {

                        // An empty string replaces text left over from a reused holder.
                        holder.setText(R.id.content_des, "");

                    }

                    holder.setShown(R.id.feed_img, false);

                    // 显示图片
                    boolean hasImg = false;

                    if (bean.getImgUrlList() != null && bean.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(bean.getImgUrlList().get(0)) && !StringUtils.equals("string", bean.getImgUrlList().get(0))){
                        hasImg = true;
                    }


                    // With an image, the text gets a 148 dp bottom margin and at most 3 lines;
                    // without one, it gets 72 dp and up to 7 lines.
                    if (hasImg){
                        holder.setShown(R.id.feed_img, true);
                        holder.setImageUrl(R.id.feed_img, bean.getImgUrlList().get(0));

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                        layoutParams.bottomMargin = DensityUtils.dp2px(148.0f);
                        EmojiTextView contentDes = holder.getView(R.id.content_des);
                        contentDes.setMaxLines(3);
                    }else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                        layoutParams.bottomMargin = DensityUtils.dp2px(72.0f);

                        EmojiTextView contentDes = holder.getView(R.id.content_des);
                        contentDes.setMaxLines(7);
                    }

                    // Only positive timestamps are formatted.
                    if (bean.getCreateTime() > 0){

                        holder.setText(R.id.created_time, DateUtils.formatFeedTime(bean.getCreateTime()));

                    }

                    if (bean.getCommentPersonCount() >= 0){

                        // The text shows the formatted visit count, with a group suffix when the
                        // group id is non-empty and the group count is positive.
                        String visitedNumStr = String.format("%s浏览", StringUtils.formatCount(bean.getVisitCount()));

                        if (StringUtils.isNotEmpty(bean.getGroupId()) && bean.getGroupCount() > 0){
                            visitedNumStr += " · 已建群";
                        }

                        holder.setText(R.id.visited_num_Tv, visitedNumStr);

                    }

                    // The icon reflects whether comments are public.
                    if (bean.isPublicComment()){
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_is_public);
                    }else {
                        holder.setImageResource(R.id.public_icon, R.mipmap.icon_feed_not_public);
                    }

                }

            }


        }

        /**
         * -1 marks the width as not yet computed. Once set, the static value is reused for every
         * later bind.
         */
        private static float itemWidth = -1;
        /**
         * Splits the screen width minus 24 dp into two columns; on a 1080 px screen where 24 dp is
         * 72 px, (1080 - 72) / 2 gives 504 px.
         */
        private static float getItemWidth(){
            if (itemWidth < 0){
                // 屏幕宽度减去 24dp 后分成两列
                itemWidth = ((float) DensityUtils.getScreenWidth() - DensityUtils.dp2px(24.0f)) / 2.0f;
            }

            return itemWidth;
        }

    }

    public static class FeedItemDelegate implements ItemViewDelegate<IFeedPageConstitute> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.find_home_feed_list_item_view_layout;
        }

        @Override
        public void convert(ViewHolder holder, IFeedPageConstitute item, int position) {
            FeedItemBinder.bindItem(holder, item, position);
        }

        @Override
        public boolean isForViewType(IFeedPageConstitute item, int position) {
            // Claims only items of type 3.
            return item.getType() == 3;
        }
    }

}
