/*
 * Shows, in a two-column grid, the feeds returned by MyApplyNewFeedsRequest, and opens a feed's
 * details when a card is tapped. lazyInit builds the adapter chain (CommonAdapter inside
 * EmptyWrapper inside LoadMoreWrapper), then installs the click handler and marks the fragment
 * initialized; the first fetch runs 200 ms later. loadFeeds, reload and refreshIfStale share
 * offset, hasMore, feedList and lastRefreshTime. A NewReplyEvent is posted after a non-empty
 * response and after a tap clears a card's reply mark. reload uses the wrappers without checking,
 * so it needs lazyInit to have run; refreshIfStale checks initialized itself.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.velleria.base.http.api.apibeans.FeedQueryMyApplyNewFeedBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeFragment;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import util.AppContext;
import util.DateUtils;
import utils.DensityUtils;
import util.StringUtils;

import event.BaseEvent;

import event.NewReplyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.api.request.FeedNewDetailApi;
import app.api.request.MyApplyNewFeedsRequest;

import app.push.ArouterManager;

import app.chat.AppConfig;

import app.prefs.UserSession;

public class FindHomeSubParticipateFragment extends LazyFragment {


    public FindHomeSubParticipateFragment() {
        // Required empty public constructor
    }

    public View rootView;
    @BindView(R.id.feed_recycler_view)
    public RecyclerView mRecyclerView;
    public Unbinder unbinder;


    /**
     * Gets onTabIndex(3) whenever a first-page request (offset 0) finishes, whether it succeeded
     * or failed; it may stay null.
     */
    public FindHomeFragment.TabIndexListener listener;
    public void setListener(FindHomeFragment.TabIndexListener listener){
        this.listener = listener;
    }

    public static FindHomeSubParticipateFragment newInstance(){
        FindHomeSubParticipateFragment fragment = new FindHomeSubParticipateFragment();
        return fragment;
    }

    public Handler handler = new Handler();

    /**
     * A value of -1 means not yet computed; computeItemWidth fills it on first use and reuses it
     * afterwards.
     */
    public float itemWidth = -1f;
    /**
     * Half of the screen width minus 24dp. For example, on a 1080px screen at density 3, 24dp is
     * 72px, so (1080 - 72) / 2 = 504px.
     */
    private float computeItemWidth() {

        if (itemWidth < 0) {
            itemWidth = ((float) DensityUtils.getScreenWidth() - DensityUtils
                    .dp2px(24f)) / 2;
        }
        return itemWidth;
    }

    public CommonAdapter<FeedQueryMyApplyNewFeedBean.ListBean> adapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    /**
     * The list handed to the adapter; loadFeeds clears it and appends to it, then notifies
     * loadMoreWrapper so the grid redraws.
     */
    public List<FeedQueryMyApplyNewFeedBean.ListBean> feedList = new ArrayList<>();
    /**
     * loadFeeds asks for three times this, so 30 items per request.
     */
    public static final int pageSize = 10;
    /**
     * Each successful response resets offset to 0 and hasMore to false, so load-more stays
     * disabled and every fetch starts from the first page.
     */
    public int offset = 0;
    public boolean hasMore = false;
    public final String defaultState = "0";
    /**
     * Set when a first-page load starts; refreshIfStale measures staleness from this time.
     */
    public long lastRefreshTime = 0L;
    /**
     * Passed to startActivityForResult for both detail screens.
     */
    public static final int requestCodeFeedDetail = 1001;
    /**
     * Set at the end of lazyInit; refreshIfStale does nothing until it is true.
     */
    public boolean initialized;
    private void initItemClickListener(){
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {

                // Taps on positions outside feedList, or on null entries, are ignored without any
                // feedback.
                if(position >= 0 && position < feedList.size() && feedList.get(position)!= null){

                    final FeedQueryMyApplyNewFeedBean.ListBean bean = feedList.get(position);
                    if(bean != null && bean.getFeedModel() != null){
                        // Cards of type "image" are ad entries: a non-empty extUrl is routed
                        // through ArouterManager and a feed_ad_click event is tracked. With no
                        // extUrl the tap does nothing. The details request is never made for them.
                        if(StringUtils.equals("image", bean.getFeedModel().getFeedType())){
                            if(StringUtils.isNotEmpty(bean.getFeedModel().getExtUrl())) {
                                try {
                                    ArouterManager.getInstance().handleUri(Uri.parse(bean.getFeedModel().getExtUrl()));
                                    // The analytics call has its own try, so a tracking failure
                                    // cannot undo the navigation that already happened.
                                    try {
                                        Map<String, Object> trackInfo = new HashMap<>();
                                        trackInfo.put("feed_action", "feed_ad_click");
                                        AnalyticsTracker.getInstance().trackObjectEvent("feed_event", trackInfo);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            return;
                        }else{
                            // A feed with no feedId cannot be fetched, so the user is asked to
                            // refresh instead.
                            if(bean == null || bean.getFeedModel() == null || StringUtils.isEmpty(bean.getFeedModel().getFeedId())){
                                ToastUtils.show("圆桌数据异常，请刷新后重试");
                                return;
                            }

                            // Fresh details are fetched before navigating; the card's own bean is
                            // not passed on.
                            FeedNewDetailApi.fetchFeedNewDetail(bean.getFeedModel().getFeedId(), new FeedNewDetailApi.FeedNewDetailListener() {
                                @Override
                                public void onSuccess(FeedBean model) {
                                    if(model != null){

                                        Intent intent = null;
                                        Bundle bundle = new Bundle();

                                        // The viewer's own feeds open
                                        // FindHomeMyFeedDetailsActivity under the
                                        // "bean_from_my_feed" key; others open
                                        // FindHomeFeedDetailsActivity under "bean_from_feed".
                                        if(StringUtils.equals(UserSession.getInstance().getAvailableUserId(), model.getUserId())){
                                            intent = new Intent(AppContext.getInstance().getTopActivity(), FindHomeMyFeedDetailsActivity.class);
                                            bundle.putParcelable("bean_from_my_feed", model);
                                        }else{
                                            intent = new Intent(AppContext.getInstance().getTopActivity(), FindHomeFeedDetailsActivity.class);
                                            bundle.putParcelable("bean_from_feed", model);
                                        }

                                        // The card's new-reply count is cleared, the reply state
                                        // is reposted and the row is redrawn only after the
                                        // activity starts. If anything throws, the later steps are
                                        // skipped.
                                        try {
                                            intent.putExtras(bundle);
                                            AppContext.getInstance().getTopActivity().startActivityForResult(intent, requestCodeFeedDetail);
                                            AppContext.getInstance().getTopActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                            feedList.get(position).setNewDiglog(0);
                                            postNewReplyState();
                                            loadMoreWrapper.notifyItemChanged(position);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError() {
                                    ToastUtils.show("网络请求异常, 请稍后再试");
                                }
                            });
                        }
                    }else{
                        ToastUtils.show("圆桌数据异常，请刷新后重试");
                    }

                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CommonAdapter<FeedQueryMyApplyNewFeedBean.ListBean>(getContext(), R.layout.find_home_feed_list_item_view_layout, feedList) {

            @Override
            public void convert(ViewHolder holder, FeedQueryMyApplyNewFeedBean.ListBean bean, int position) {
                // Each card gets the width from computeItemWidth, and its image half of that. For
                // example, 504px gives a 252px image.
                int itemWidth = (int) computeItemWidth();
                SimpleDraweeView imageView = holder.getView(R.id.feed_img);
                imageView.getLayoutParams().width = itemWidth / 2;
                CardView containerView = holder.getView(R.id.container_layout);
                containerView.getLayoutParams().width = itemWidth;

                if (bean != null && bean.getFeedModel() != null) {
                    FeedBean feedBean = bean.getFeedModel();

                    String userName = null;
                    // An identity of "1" shows a hidden-nickname avatar built from tempUserName,
                    // falling back to a fixed label when it is empty. Other identities show the
                    // real avatar and userName.
                    if ("1".equalsIgnoreCase(feedBean.getIdentity())) {
                        userName = feedBean.getTempUserName();
                        if (StringUtils.isEmpty(userName)) {
                            userName = "临时";
                        }
                        ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setHiddenNickAvator(userName, 0, 9);
                    } else {
                        ((FeedAvatarImageView) holder.getView(R.id.avatar_artist)).setAvator(feedBean.getAvatar(), true);
                        userName = feedBean.getUserName();
                    }

                    // Names longer than four characters are cut to four plus "...". For example,
                    // "abcdefg" becomes "abcd...".
                    if (StringUtils.isNotEmpty(userName) && userName.length() > 4) {
                        userName = userName.substring(0, 4) + "...";
                    }

                    holder.setText(R.id.artist_name, userName);

                    // Both icons are set on every bind because holders are reused. The level icon
                    // shows only for non-tab feeds that have an iconProfile.
                    if (feedBean.isTab()) {
                        holder.setVisible(R.id.consult_icon, true);
                        holder.setVisible(R.id.user_level, false);
                    } else {
                        holder.setVisible(R.id.consult_icon, false);
                        holder.setVisible(R.id.user_level, false);
                        if (StringUtils.isNotEmpty(feedBean.getIconProfile())) {
                            holder.setImageUrl(R.id.user_level,feedBean.getIconProfile());
                            holder.setVisible(R.id.user_level, true);
                        }
                    }


                    // The sex icon shows only for "m" or "f"; any other value, or an empty one,
                    // hides it.
                    if (StringUtils.isNotEmpty(feedBean.getSex()) && (StringUtils.equals("m", feedBean.getSex()) || StringUtils.equals("f", feedBean.getSex()))) {
                        holder.setVisible(R.id.sex_icon, true);
                        if (StringUtils.equals("m", feedBean.getSex())) {
                            holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_male);
                        } else {
                            holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_female);
                        }
                    } else {
                        holder.setVisible(R.id.sex_icon, false);
                    }


                    // Ad cards hide all content views and show ad_img only when the first image
                    // URL is non-empty and is not the literal "string".
                    if (StringUtils.equals("image", feedBean.getFeedType())) {
                        holder.setShown(R.id.feed_img, false);
                        holder.setShown(R.id.sub_tag_title, false);
                        holder.setShown(R.id.bottom_layout, false);
                        holder.setShown(R.id.content_des, false);
                        holder.setShown(R.id.ad_img, false);

                        boolean isShowAdImg = false;
                        if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0)) && !StringUtils.equals("string", feedBean.getImgUrlList().get(0))) {
                            isShowAdImg = true;
                        }

                        if (isShowAdImg) {
                            holder.setShown(R.id.ad_img, true);
                            holder.setImageUrl(R.id.ad_img, feedBean.getImgUrlList().get(0));
                        }
                    } else {
                        holder.setVisible(R.id.ad_img, false);
                        holder.setShown(R.id.bottom_layout, true);
                        holder.setShown(R.id.content_des, true);

                        // Cards with new replies show the reply mark in place of the creation
                        // time, and show the raw visitCount. Other cards show the count through
                        // StringUtils.formatCount, plus a group suffix when a groupId exists and
                        // groupCount is positive.
                        if(bean.getNewDiglog() > 0){
                            holder.setVisible(R.id.new_replay_marks, true);
                            holder.setVisible(R.id.created_time, false);
                            if (feedBean.getCommentPersonCount() >= 0) {
                                String visitCountStr = String.format("%s浏览", feedBean.getVisitCount());
                                holder.setText(R.id.visited_num_Tv, visitCountStr);
                            }
                        }else{
                            holder.setVisible(R.id.new_replay_marks, false);
                            holder.setVisible(R.id.created_time, true);
                            if (feedBean.getCommentPersonCount() >= 0) {

                                String visitCountStr = String.format("%s浏览", StringUtils.formatCount(feedBean.getVisitCount()));
                                if(StringUtils.isNotEmpty(feedBean.getGroupId()) && feedBean.getGroupCount() > 0){
                                    visitCountStr = visitCountStr + " · 已建群";
                                }
                                holder.setText(R.id.visited_num_Tv, visitCountStr);
                            }
                        }


                        // The tag is hidden first, then shown with only the first tag's AppConfig
                        // title wrapped in "#", if that title is not empty.
                        holder.setVisible(R.id.sub_tag_title, false);
                        if (feedBean.getTagList() != null && feedBean.getTagList().size() > 0) {
                            String tagTitle = AppConfig.getInstance().getTitle(feedBean.getTagList().get(0));
                            if (StringUtils.isNotEmpty(tagTitle)) {
                                holder.setText(R.id.sub_tag_title, "#" + tagTitle + "#");
                                holder.setVisible(R.id.sub_tag_title, true);
                            }
                        }

                        // set label
                        holder.setVisible(R.id.label_img, false);
                        // The label image shows only when AppConfig maps the label to a non-empty
                        // URL.
                        if(StringUtils.isNotEmpty(feedBean.getLabel())){
                            String url = AppConfig.getInstance().getLabelUrl(feedBean.getLabel());
                            if(StringUtils.isNotEmpty(url)){
                                holder.setImageUrl(R.id.label_img, url);
                                holder.setVisible(R.id.label_img, true);
                            }
                        }

                        if (StringUtils.isNotEmpty(feedBean.getContent())) {
                            holder.setText(R.id.content_des, feedBean.getContent());
                        } else {
                            holder.setText(R.id.content_des, "");
                        }

                        // With a content image, the text keeps a 148dp bottom margin and at most 3
                        // lines. Without one, it keeps 72dp and up to 7 lines.
                        holder.setShown(R.id.feed_img, false);
                        boolean isShowContentImg = false;
                        if (feedBean.getImgUrlList() != null && feedBean.getImgUrlList().size() > 0 && StringUtils.isNotEmpty(feedBean.getImgUrlList().get(0)) && !StringUtils.equals("string", feedBean.getImgUrlList().get(0))) {
                            isShowContentImg = true;
                        }

                        if (isShowContentImg) {
                            holder.setShown(R.id.feed_img, true);
                            holder.setImageUrl(R.id.feed_img, feedBean.getImgUrlList().get(0));
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                            lp.bottomMargin = DensityUtils.dp2px(148f);
                            ((EmojiTextView)holder.getView(R.id.content_des)).setMaxLines(3);
                        } else {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.getView(R.id.content_des).getLayoutParams();
                            lp.bottomMargin = DensityUtils.dp2px(72f);
                            ((EmojiTextView)holder.getView(R.id.content_des)).setMaxLines(7);
                        }

                        // When createTime is 0 or less, the time text is left as it was.
                        if (feedBean.getCreateTime() > 0){
                            holder.setText(R.id.created_time, DateUtils.formatTime(feedBean.getCreateTime()));
                        }
                        if(feedBean.isPublicComment()) {
                            holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_is_public);
                        }else{
                            holder.setImageResource(R.id.public_icon,R.mipmap.icon_feed_not_public);
                        }
                    }

                }
            }

        };

        // Must run before the LoadMoreWrapper is created, because that wrapper wraps emptyWrapper.
        initEmptyView();

        loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore is still false here, so load-more starts disabled and its view hidden.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadingMoreView.setContentVisible(hasMore);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFeeds();
            }
        });

        // The first fetch is posted 200 ms later and starts from offset 0.
        mRecyclerView.setAdapter(loadMoreWrapper);
        //第一次加载
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //第一次加载显示的是第一页的数据
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setContentVisible(hasMore);
                loadFeeds();
            }
        },200);


        // Registered only here; onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches one page at the current offset. On success, a first-page fetch replaces feedList and
     * any other fetch appends to it.
     */
    private void loadFeeds(){
        // Only first-page loads update lastRefreshTime, so a later page would not delay
        // refreshIfStale.
        if(offset == 0){
            lastRefreshTime = System.currentTimeMillis();
        }
        MyApplyNewFeedsRequest.fetchMyApplyNewFeeds(offset, pageSize * 3, new MyApplyNewFeedsRequest.MyApplyNewFeedsListener() {
            @Override
            public void onSuccess(FeedQueryMyApplyNewFeedBean.DataBean model) {
                // The listener is told on every first-page response, even a null model.
                if(offset == 0 && listener != null){
                    listener.onTabIndex(3);
                }
                if(model != null){

                    if(offset == 0){
                        feedList.clear();
                    }
                    hasMore = model.isHasMore();
                    offset = model.getOffset();
                    // If any returned item has a positive new-reply count, a NewReplyEvent(true)
                    // is posted. If all counts are zero, it posts false. An empty or missing list
                    // posts nothing.
                    if(model.getList() != null && model.getList().size() > 0) {
                        boolean hasNewReply = false;
                        for(FeedQueryMyApplyNewFeedBean.ListBean bean: model.getList()){
                            if(bean != null && bean.getNewDiglog() > 0){
                                hasNewReply = true;
                                break;
                            }
                        }

                        EventBus.getDefault().post(new NewReplyEvent(hasNewReply));

                        feedList.addAll(model.getList());
                    }
                    // The server's offset and hasMore are overwritten here, so load-more never
                    // turns on.
                    offset = 0;
                    hasMore = false;

                    loadMoreWrapper.setLoadMoreEnabled(hasMore);
                    loadingMoreView.setContentVisible(hasMore);
                    loadMoreWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }

                if(offset == 0 && listener != null){
                    listener.onTabIndex(3);
                }
            }
        });
    }


    /**
     * If building the empty view throws, the error is printed and emptyWrapper is left as it was.
     */
    private void initEmptyView() {

        try {
            emptyWrapper = new EmptyWrapper(adapter);
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_canyu_feed_view, mRecyclerView, false);
            emptyWrapper.setEmptyView(emptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the first page when more than 2 * 60 * 1000 = 120000 ms have passed since the last
     * first-page load. Any exception is swallowed silently.
     */
    public void refreshIfStale() {
        try {
            if (initialized && System.currentTimeMillis() - lastRefreshTime > 2 * 60 * 1000) {
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadingMoreView.setContentVisible(hasMore);
                loadFeeds();
            }
        } catch (Exception e) {
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            try {
                mRecyclerView.smoothScrollToPosition(0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter is created in initRecyclerView, so it must run before initItemClickListener,
     * which attaches to it.
     */
    @Override
    public void lazyInit() {

        initRecyclerView();
        initItemClickListener();
        initialized = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_home_sub_participate_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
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
     * Same reset and first-page load as refreshIfStale, but with no staleness or initialized
     * check.
     */
    public  void reload() {
        offset=0;
        hasMore = false;
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadingMoreView.setContentVisible(hasMore);
        loadFeeds();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    /**
     * Recomputes across all of feedList whether any card still has new replies, and posts the
     * result as a NewReplyEvent.
     */
    private void postNewReplyState(){
        boolean hasNewReply = false;
        for(FeedQueryMyApplyNewFeedBean.ListBean bean: feedList){
            if(bean != null && bean.getNewDiglog() > 0){
                hasNewReply = true;
                break;
            }
        }

        EventBus.getDefault().post(new NewReplyEvent(hasNewReply));
    }
}
