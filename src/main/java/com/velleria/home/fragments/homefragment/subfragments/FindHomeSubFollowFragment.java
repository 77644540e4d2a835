/*
 * Shows the posts of followed users as a two-column card grid, built only when lazyInit first
 * runs. initRecyclerView wraps feedAdapter in an EmptyWrapper and then a LoadMoreWrapper, and
 * after a 200 ms delay loads the first page through loadRefreshFeeds; reaching the footer calls
 * loadMoreFeeds, which appends the next page. Both loaders share feedList, offset and hasMore:
 * each successful response replaces offset and hasMore and switches the load-more footer on or
 * off. Tapping an "image" item routes its external URL, while tapping any other item fetches the
 * post's details before opening a detail screen. Error codes 1005, 401 and 403 from either loader
 * log the user out and open SplashActivity.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.velleria.base.http.api.apibeans.FeedQueryFollowBean;
import com.velleria.base.http.api.apibeans.FeedRefreshFollowBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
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

import event.BaseEvent;
import event.TabSwitchEvent;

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
import app.api.request.FeedFollowApi;
import app.api.request.FeedRefreshFollowRequest;

import app.push.ArouterManager;

import app.prefs.UserSession;

import app.chat.AppConfig;

public class FindHomeSubFollowFragment extends LazyFragment {

    public static final int PAGE_SIZE = 10;
    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.feed_recycler_view)
    public RecyclerView mRecyclerView;
    public CommonAdapter<FeedBean> feedAdapter;
    public EmptyWrapper emptyWrapper;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;
    public FindHomeFragment.TabIndexListener callback;
    public final String initialCursor= "0";
    /**
     * Width in pixels of one grid card; -1 means not yet computed, and computeItemWidth fills it
     * on first use and keeps it.
     */
    public float itemWidth = -1;
    /**
     * Handed to the adapter constructor as its data; refresh clears it and load-more appends to
     * it, and each change is followed by notifyDataSetChanged on loadMoreWrapper.
     */
    public List<FeedBean> feedList = new ArrayList<>();
    /**
     * Paging cursor: reset to 0 on refresh, replaced by the offset in each successful response,
     * and sent back with the next load-more request.
     */
    public int offset = 0;
    /**
     * Drives both loadMoreWrapper's enabled flag and the footer view, so the two are always set
     * together.
     */
    public boolean hasMore = false;
    /**
     * Set only by loadMoreFeeds and cleared in both of its callbacks; the load-more listener skips
     * while it is true, so repeated footer binds do not send overlapping page requests.
     */
    private boolean requestPending = false;

    /**
     * Passed to startActivityForResult on the current activity, so the result goes to that
     * activity's onActivityResult rather than to this fragment.
     */
    public static final int REQUEST_FEED_DETAIL = 1001;


    public static FindHomeSubFollowFragment newInstance() {
        FindHomeSubFollowFragment fragment = new FindHomeSubFollowFragment();
        return fragment;
    }

    /**
     * Does nothing when mRecyclerView is null, which is the case before the view is bound and
     * after unbind clears it. Any exception from the scroll is printed and swallowed.
     */
    public void scrollToTop() {
        if (mRecyclerView != null) {
            try {
                mRecyclerView.smoothScrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(FindHomeFragment.TabIndexListener callback) {
        this.callback = callback;
    }

    /**
     * initItemClickListener must run after initRecyclerView, because it sets the listener on
     * feedAdapter, which initRecyclerView creates.
     */
    @Override
    public void lazyInit() {
        initRecyclerView();
        initItemClickListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_home_sub_follow_fragment, container, false);
        // The binder fills mRecyclerView; the returned Unbinder is kept so onDestroyView can clear
        // that field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call at the end of initRecyclerView.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initRecyclerView() {
        // Two cards per row; computeItemWidth sizes each card to half the usable screen width.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        feedAdapter = new CommonAdapter<FeedBean>(getContext(),R.layout.find_home_feed_list_item_view_layout, feedList) {

            @Override
            public void convert(ViewHolder holder, final FeedBean bean, int position) {

                // Card width w, with the image at half of it. For example, on a 1080 px screen at
                // density 3, 24dp is 72 px, so w = (1080 - 72) / 2 = 504 and the image is 252 px
                // wide.
                int w = (int)computeItemWidth();
                SimpleDraweeView sdvArtistImg = holder.getView(R.id.feed_img);
                sdvArtistImg.getLayoutParams().width=w / 2;
                CardView linearLayout = holder.getView(R.id.container_layout);
                linearLayout.getLayoutParams().width = w;
                String nickname = null;
                // Identity "1" shows the temporary name, or a fixed fallback name when it is
                // empty, on a hidden-nickname avatar; any other identity shows the real avatar and
                // user name.
                if ("1".equalsIgnoreCase(bean.getIdentity())) {
                    if (StringUtils.isEmpty(bean.getTempUserName())){
                        nickname = "临时";
                    } else {
                        nickname = bean.getTempUserName();
                    }
                    FeedAvatarImageView feedAvatarImageView = holder.getView
                        (R.id.avatar_artist);
                    feedAvatarImageView.setHiddenNickAvator(nickname, 0, 9);
                } else {
                    FeedAvatarImageView avatarImageView = holder.getView(R.id.avatar_artist);
                    avatarImageView.setAvator(bean.getAvatar(), true);
                    nickname = bean.getUserName();
                }

                // Names longer than four characters keep the first four plus "...", so "abcdefg"
                // becomes "abcd...". A null or short name is left unchanged.
                if (StringUtils.isNotEmpty(nickname) && nickname.length() > 4) {
                    nickname = nickname.substring(0, 4) + "...";
                }

                holder.setText(R.id.artist_name, nickname);

                // Both branches set every icon explicitly, because a recycled holder still carries
                // the previous item's visibility. In the non-tab branch user_level is hidden first
                // and shown only when an icon URL exists.
                if (bean.isTab()) {
                    holder.setVisible(R.id.consult_icon,true);
                    holder.setVisible(R.id.user_level,false);
                } else {
                    holder.setVisible(R.id.consult_icon,false);
                    holder.setVisible(R.id.user_level,false);
                    if (StringUtils.isNotEmpty(bean.getIconProfile())){
                        holder.setImageUrl(R.id.user_level, bean.getIconProfile());
                        holder.setVisible(R.id.user_level,true);
                    }
                }

                // Only "m" or "f" shows the sex icon, picking male or female; any other value,
                // including null, hides it.
                if (StringUtils.isNotEmpty(bean.getSex()) && (StringUtils.isEquals("m",bean.getSex()) ||
                    StringUtils.isEquals("f", bean.getSex()))){
                    holder.setVisible(R.id.sex_icon,true);
                    if (StringUtils.isEquals("m", bean.getSex())) {
                        holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_male);
                    } else {
                        holder.setImageResource(R.id.sex_icon,R.mipmap.icon_feed_sex_female);
                    }

                } else {
                    holder.setVisible(R.id.sex_icon,false);
                }

                // "image" items show only the ad picture. Every other type shows the text card
                // with tag, label, content, picture, time, visit count and public icon.
                boolean isShowImg = false;
                if (StringUtils.isEquals("image", bean.getFeedType())) {
                    holder.setShown(R.id.feed_img, false);
                    holder.setShown(R.id.sub_tag_title, false);
                    holder.setShown(R.id.bottom_layout,false);
                    holder.setShown(R.id.content_des,false);

                    //处理广告图片的显示，默认为隐藏
                    holder.setShown(R.id.ad_img, false);
                    // A picture counts only if the list is non-empty and its first URL is
                    // non-empty and not the literal "string"; only the first URL is used.
                    isShowImg = (bean.getImgUrlList() != null && bean.getImgUrlList().size() > 0 &&
                        StringUtils.isNotEmpty(bean.getImgUrlList().get(0)) && !StringUtils.isEquals("string", bean.getImgUrlList().get(0)));
                    if (isShowImg) {
                        holder.setShown(R.id.ad_img, true);
                        holder.setImageUrl(R.id.ad_img, bean.getImgUrlList().get(0));
                    }
                } else {
                    // The text-card branch hides ad_img and sub_tag_title first, so the tag shows
                    // only when the lookup below yields a title.
                    holder.setVisible(R.id.ad_img, false);
                    holder.setVisible(R.id.sub_tag_title,false);
                    holder.setShown(R.id.bottom_layout,true);
                    holder.setShown(R.id.content_des,true);

                    //-------------------------------标签-------------------------------
                    if (bean.getTagList() !=null && bean.getTagList().size() >0) {
                        // Only the first tag is used: its title comes from AppConfig and is shown
                        // wrapped as "#title#".
                        String tagTitle = AppConfig.getInstance().getTitle(bean.getTagList().get(0));
                        if (StringUtils.isNotEmpty(tagTitle)) {
                            holder.setText(R.id.sub_tag_title, "#"+tagTitle+"#");
                            holder.setVisible(R.id.sub_tag_title,true);
                        }
                    }
                    //-------------------------------标签-------------------------------

                    //-------------------------------等级-------------------------------
                    holder.setVisible(R.id.label_img,false);
                    // label_img stays hidden unless AppConfig maps the label to a non-empty URL.
                    if (StringUtils.isNotEmpty(bean.getLabel())) {
                        String levelUrl = AppConfig.getInstance().getLabelUrl(bean.getLabel());
                        if (StringUtils.isNotEmpty(levelUrl)) {
                            holder.setImageUrl(R.id.label_img, levelUrl);
                            holder.setVisible(R.id.label_img,true);
                        }
                    }
                    //-------------------------------等级-------------------------------


                    if (StringUtils.isNotEmpty(bean.getContent())) {
                        holder.setText(R.id.content_des, bean.getContent());
                    } else {
                        // Setting empty text clears content left by an item this holder showed
                        // before.
                        holder.setText(R.id.content_des,"");
                    }

                    // With a picture, the text gets a 148dp bottom margin and at most 3 lines;
                    // without one, 72dp and 7 lines. content_des must sit in a FrameLayout and be
                    // an EmojiTextView, or these casts throw ClassCastException.
                    holder.setShown(R.id.feed_img, false);
                    isShowImg = (bean.getImgUrlList() != null && bean.getImgUrlList().size() > 0 &&
                        StringUtils.isNotEmpty(bean.getImgUrlList().get(0)) && !StringUtils
                        .isEquals("string", bean.getImgUrlList().get(0)));
                    if (isShowImg) {
                        holder.setShown(R.id.feed_img, true);
                        holder.setImageUrl(R.id.feed_img, bean.getImgUrlList().get(0));
                        ((android.widget.FrameLayout.LayoutParams)holder
                            .getView(R.id.content_des)
                            .getLayoutParams()).bottomMargin = DensityUtils.dp2px(148);
                        ((EmojiTextView) holder.getView(R.id.content_des)).setMaxLines(3);
                    } else {
                        ((android.widget.FrameLayout.LayoutParams)holder
                            .getView(R.id.content_des)
                            .getLayoutParams()).bottomMargin = DensityUtils.dp2px(72);
                        ((EmojiTextView) holder.getView(R.id.content_des)).setMaxLines(7);
                    }

                    //-------------------------------创建时间-------------------------------
                    if (bean.getCreateTime() > 0) {
                        // Only a positive create time is formatted and shown.
                        holder.setText(R.id.created_time,
                            DateUtils.formatTime(bean.getCreateTime()));
                    }
                    //-------------------------------创建时间-------------------------------

                    //-------------------------------参与度-------------------------------
                    if (bean.getCommentPersonCount() >= 0) {

                        // Formatted visit count plus a suffix; the group marker is appended only
                        // when the group id is non-empty and the group count is above 0.
                        String participationStr = String.format("%s浏览", StringUtils.formatCount(bean.getVisitCount()));
                        if (StringUtils.isNotEmpty(bean.getGroupId()) && bean.getGroupCount() > 0) {
                            participationStr = participationStr + " · 已建群";
                        }

                        holder.setText(R.id.visited_num_Tv, participationStr);
                    }
                    //-------------------------------参与度-------------------------------

                    //-------------------------------匿名/实名-------------------------------
                    if (bean.isPublicComment()) {
                        // The icon is chosen from isPublicComment.
                        holder.setImageResource(R.id.public_icon,
                            R.mipmap.icon_feed_is_public);
                    } else {
                        holder.setImageResource(R.id.public_icon,
                            R.mipmap.icon_feed_not_public);
                    }
                    //-------------------------------匿名/实名-------------------------------
                }
            }
        };


        // Must follow the adapter's creation, because EmptyWrapper wraps feedAdapter. When
        // initEmptyView leaves emptyWrapper null, the load-more wrapper wraps feedAdapter
        // directly.
        initEmptyView();

        if (emptyWrapper != null) {
            loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        } else {
            loadMoreWrapper = new LoadMoreWrapper(feedAdapter);
        }

        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        // hasMore is false here, so the footer starts disabled until a response enables it.
        loadMoreWrapper.setLoadMoreEnabled(hasMore);
        loadingMoreView.setHasMore(hasMore);

        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the call while a load-more request is still waiting for its callback.
                if (!requestPending) {
                    loadMoreFeeds();
                }
            }
        });
        // The outermost wrapper is the adapter the list uses, so data changes must be notified on
        // loadMoreWrapper.
        mRecyclerView.setAdapter(loadMoreWrapper);
        // Resets the paging state and loads the first page 200 ms after setup.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                offset = 0;
                hasMore = false;
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setHasMore(hasMore);
                loadRefreshFeeds();
            }
        }, 200);

        // Registration happens only once lazyInit has run; onDestroyView unregisters.
        EventBus.getDefault().register(this);

    }



    /**
     * Half of the screen width minus 24dp, computed once and then returned from itemWidth.
     */
    private float computeItemWidth() {
        if (itemWidth < 0) {
            int pdd = DensityUtils.dp2px(24);
            itemWidth = (float)(DensityUtils.getScreenWidth() - pdd) / 2f;
        }
        return itemWidth;
    }

    /**
     * Always restarts from offset 0 and asks for 30 items. Both callbacks report tab index 2 to
     * callback when one is set. This path never touches requestPending.
     */
    public void loadRefreshFeeds(){
        offset = 0;
        FeedRefreshFollowRequest.refreshFollow(offset, 30,
            new FeedRefreshFollowRequest.FeedRefreshFollowCallback() {
                @Override
                public void onError(ApiException e) {
                    if (callback != null) {
                        callback.onTabIndex(2);
                    }

                    //用户认证过期
                    if (e != null && (1005 == e.getCode() || 401 == e.getCode() ||
                        403 == e.getCode())) {
                        UserSession.getInstance().logout("api/feed/recommend");
                        if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onSuccess(FeedRefreshFollowBean.DataBean dataBean) {
                    if (callback != null) {
                        callback.onTabIndex(2);
                    }

                    if (dataBean != null) {
                        // Success replaces the whole list with the new page. When dataBean is null
                        // the list is kept, but the footer is still updated from the current
                        // hasMore.
                        feedList.clear();
                        offset = dataBean.getOffset();
                        hasMore = dataBean.isHasMore();
                        feedList.addAll(dataBean.getList());
                        MatchingRoundView.cacheFeedUsers(dataBean.getList());
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                    loadMoreWrapper.setLoadMoreEnabled(hasMore);
                    loadingMoreView.setHasMore(hasMore);
                }
            });


    }

    /**
     * Continues from the offset stored by the last response, asking for 30 items and appending
     * them to feedList.
     */
    private void loadMoreFeeds(){

        requestPending = true;
        FeedFollowApi.loadFollowFeed(offset, 30, new FeedFollowApi.FeedFollowCallback() {
            @Override
            public void onError(ApiException e) {
                // Cleared before any other handling, so a later scroll to the footer can retry
                // after any error, including the auth errors below.
                requestPending = false;
                //用户认证过期
                if (e != null && (1005 == e.getCode() || 401 == e.getCode() ||
                    403 == e.getCode())) {
                    UserSession.getInstance().logout("api/feed/recommend");
                    if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onSuccess(FeedQueryFollowBean.DataBean dataBean) {
                // Unlike refresh, success appends and keeps the items already shown.
                requestPending = false;
                if (dataBean != null) {
                    offset = dataBean.getOffset();
                    hasMore = dataBean.isHasMore();
                    feedList.addAll(dataBean.getList());
                    MatchingRoundView.cacheFeedUsers(dataBean.getList());
                    loadMoreWrapper.notifyDataSetChanged();
                }
                loadMoreWrapper.setLoadMoreEnabled(hasMore);
                loadingMoreView.setHasMore(hasMore);
            }
        });
    }


    /**
     * Inflates the empty view without attaching it; its button posts TabSwitchEvent(2, 1) on
     * EventBus. If the layout has no goto_btn, emptyWrapper is set to null so initRecyclerView
     * falls back to wrapping feedAdapter. Exceptions are printed, not rethrown.
     */
    private void initEmptyView() {
        try {

            emptyWrapper = new EmptyWrapper(feedAdapter);
            View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_follow_feed_view,mRecyclerView, false);

            if (null != emptyView && null != emptyView.findViewById(R.id.goto_btn)) {
                emptyView.findViewById(R.id.goto_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new TabSwitchEvent(2, 1));
                    }
                });
                emptyWrapper.setEmptyView(emptyView);
            } else {
                emptyWrapper = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initItemClickListener() {

        feedAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is checked against feedList, so out-of-range positions and null
                // entries are ignored.
                if (position >= 0 && position < feedList.size() && feedList.get(position) != null) {
                    FeedBean bean = feedList.get(position);

                    //广告跳转
                    if (StringUtils.isEquals("image", bean.getFeedType())) {
                        // Nothing happens when extUrl is empty. Analytics has its own try, so a
                        // tracking failure does not reach the outer catch, and a routing failure
                        // skips tracking.
                        if (StringUtils.isNotEmpty(bean.getExtUrl())) {
                            try {
                                ArouterManager.getInstance().handleUri(Uri.parse(bean.getExtUrl()));
                                try {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("feed_action","feed_ad_click");
                                    AnalyticsTracker.getInstance().trackObjectEvent("feed_event", params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {//普通内容跳转

                        //调用接口，获取帖子详情
                        FeedDetailApi.fetchFeedDetail(bean.getFeedId(), new FeedDetailApi.FeedDetailListener() {
                            // Failed detail fetches only show the exception message as a toast.
                            @Override
                            public void onError(ApiException e) {
                                if (e != null) {
                                    ToastUtils.showToast(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(FeedBean bean) {
                                if (bean != null) {
                                    Intent intent = null;
                                    Bundle bundle = new Bundle();
                                    if (StringUtils.isEquals(UserSession.getInstance().getAvailableUserId(), bean.getUserId())) {
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(),
                                            FindHomeMyFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_my_feed", bean);
                                    } else {
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(),
                                            FindHomeFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_feed", bean);
                                    }
                                    intent.putExtras(bundle);
                                    // Started from AppContext's current activity, with the
                                    // slide-in animation applied right after.
                                    AppContext.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_FEED_DETAIL);
                                    AppContext.getInstance().getCurrentActivity().overridePendingTransition
                                        (R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
