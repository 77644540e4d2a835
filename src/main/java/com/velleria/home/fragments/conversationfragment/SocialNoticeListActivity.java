/*
 * Shows the user's social notices as a paged, pull-to-refresh list and links to a push-settings
 * screen. Rows arrive from ImUserSocialNoticeApi into the shared notices list. loadedCount is the
 * offset for the next request, and hasMore decides whether the load-more footer asks for another
 * page. CommonAdapter draws the rows, EmptyWrapper wraps it to show a placeholder when the list is
 * empty, and LoadMoreWrapper wraps that and is the adapter the RecyclerView sees, so data changes
 * are announced on the outermost wrapper. Each row's content is a JSON string that is parsed with
 * Gson both when it is drawn and when it is clicked.
 */
package com.velleria.home.fragments.conversationfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.ImUserSocialNoticeBean;
import com.velleria.base.http.api.apibeans.UserGetPushSettingBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.EmptyWrapper;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.ListLoadingMoreView;

import analytics.AnalyticsTracker;

import app.api.request.ImUserSocialNoticeApi;
import app.api.request.UserPushSettingRequest;
import app.push.ArouterManager;
import app.prefs.UserSession;

import util.DateUtils;
import util.StringUtils;

import event.BaseEvent;
import event.SocialNoticeEnterEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;

@Route(path = "/chat/socialMsg")
public class SocialNoticeListActivity extends BaseFragmentActivity {
  @BindView(R.id.social_notice_bar)
  public TitleBarLayout mTitleBar;
  @BindView(R.id.id_recycler_view)
  public RecyclerView mRecyclerView;
  /**
   * Row adapter backed directly by notices, so adding to that list and notifying the outer wrapper
   * is enough to show new rows.
   */
  public CommonAdapter<ImUserSocialNoticeBean.DataBean> adapter;
  public EmptyWrapper emptyWrapper;
  public LoadMoreWrapper loadMoreWrapper;
  @BindView(R.id.refresh_layout)
  public SwipeRefreshLayout mSwipeRefreshLayout;
  public ListLoadingMoreView loadingMoreView;
  /**
   * Every loaded page is appended here; the list is cleared only when a successful non-empty reply
   * arrives for offset 0.
   */
  public List<ImUserSocialNoticeBean.DataBean> notices = new ArrayList<>();
  /**
   * Offset sent with the next request: the total of all page sizes received since the last reset.
   * Pull-to-refresh sets it back to 0.
   */
  public int loadedCount;
  public int pageSize = 10;
  /**
   * True when the last page came back full; with pageSize 10, a reply of 10 rows sets it and a
   * reply of 4 rows clears it.
   */
  public boolean hasMore;

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so every way out plays the same slide animation: the back arrow,
    // the back key or a finish from code.
    overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
  }

  @Override
  public void onCustomMessageEvent(BaseEvent baseEvent) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    initExtra();
  }

  @Override
  public boolean needsIMLogin() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void initExtra() {
  }

  /**
   * Order matters here. The adapter must exist before setupEmptyView wraps it, and emptyWrapper
   * must exist before LoadMoreWrapper wraps it. loadNotices runs only after every listener is set,
   * so the first reply finds the footer and the refresh view ready.
   */
  private void initViews() {
    setContentView(R.layout.activity_social_notice);
    ButterKnife.bind(this);
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setLightStatusBar(true, this);
    UserSession.getInstance().setBusinessEnabled(false);
    EventBus.getDefault().post(new SocialNoticeEnterEvent());
    mTitleBar.setTitle("互动通知", ITitleBarLayout.POSITION.MIDDLE);
    mTitleBar.setRightIcon(R.mipmap.icon_social_notice_setting);
    mTitleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openPushSettings();
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapter = new CommonAdapter<ImUserSocialNoticeBean.DataBean>(this, R.layout.item_view_in_social_notice, notices) {
      @Override
      public void convert(ViewHolder holder, ImUserSocialNoticeBean.DataBean t, int position) {
        // A null row leaves the holder as it was.
        if (t == null) return;
        if (t.getTime() > 0) {
          // the notice time is in seconds
          String curDate = DateUtils.formatTime(t.getTime() * 1000L);
          holder.setText(R.id.time, curDate);
        }
        if (!StringUtils.isEmpty(t.getContent())) {
          Gson gson = new Gson();
          ImUserSocialNoticeBean.ContentBean content = gson.fromJson(t.getContent(), ImUserSocialNoticeBean.ContentBean.class);
          ImUserSocialNoticeBean.ContentBean.SourceBean source = content.getSource();
          if (source != null) {
            String userName = source.getUserName();
            holder.setText(R.id.name, userName);
            // Identity "1" gets an avatar built from the user name instead of the avatar URL; the
            // consult icon is hidden on both branches.
            if ("1".equalsIgnoreCase(source.getUserIdentity())) {
              holder.setVisible(R.id.consult_icon, false);
              FeedAvatarImageView avator = (FeedAvatarImageView) holder.getView(R.id.avatar);
              avator.setHiddenNickAvator(userName, 0, 14);
            } else {
              String avator = source.getUserAvator();
              FeedAvatarImageView avatorView = (FeedAvatarImageView) holder.getView(R.id.avatar);
              avatorView.setAvator(avator, false);
              holder.setVisible(R.id.consult_icon, false);
            }
          }
          List<ImUserSocialNoticeBean.ContentBean.ElementsBean> elements = content.getElements();
          // With no elements the row stops here, so the action icon and text below are not set for
          // it.
          if (elements == null || elements.size() <= 0) return;
          if (StringUtils.isNotEmpty(t.getUrl())) {
            holder.setVisible(R.id.action_icon, true);
            holder.setImageUrl(R.id.action_icon, t.getUrl());
          } else {
            holder.setVisible(R.id.action_icon, false);
          }
          // The loop does not stop at a match. When there are several text elements, the last
          // one's content is shown, while a click opens the first one's link.
          for (ImUserSocialNoticeBean.ContentBean.ElementsBean element : elements) {
            if (element == null) continue;
            if (StringUtils.isEqual("text", element.getTag())) {
              holder.setVisible(R.id.content_tv, true);
              holder.setText(R.id.content_tv, element.getContent());
            }
          }
        }
      }
    };
    setupEmptyView();
    loadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
    loadingMoreView = new ListLoadingMoreView(this);
    loadMoreWrapper.setLoadMoreView(loadingMoreView);
    // The footer content starts hidden because hasMore is still false.
    loadingMoreView.setContentVisible(hasMore);
    // No footer until the first page says there is more, so the first load is not asked for twice.
    loadMoreWrapper.setHasMore(hasMore);
    loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Uses the current loadedCount, so it fetches the page right after the rows already shown.
        loadNotices();
      }
    });
    mRecyclerView.setAdapter(loadMoreWrapper);
    mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);
    mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    mSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
    mSwipeRefreshLayout.setProgressViewEndTarget(true, 180);
    mSwipeRefreshLayout.setColorSchemeColors(this.getColor(R.color.wj_main_color));
    mSwipeRefreshLayout.setDistanceToTriggerSync(200);
    // A null callback keeps the layout's default test of whether the list can still scroll up, so
    // the refresh gesture starts only at the top of the list.
    mSwipeRefreshLayout.setOnChildScrollUpCallback(null);
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Resetting the offset makes the next successful reply replace the list instead of
        // appending to it. The footer stays hidden until that reply says there is more.
        loadedCount = 0;
        hasMore = false;
        loadingMoreView.setContentVisible(hasMore);
        loadNotices();
      }
    });
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the list size are ignored.
        if (position >= notices.size()) return;
        if (notices.get(position) == null) return;
        if (notices.get(position) == null) return;
        String url = null;
        if (!StringUtils.isEmpty(notices.get(position).getContent())) {
          Gson gson = new Gson();
          ImUserSocialNoticeBean.ContentBean content = gson.fromJson(notices.get(position).getContent(), ImUserSocialNoticeBean.ContentBean.class);
          List<ImUserSocialNoticeBean.ContentBean.ElementsBean> elements = content.getElements();
          if (elements == null || elements.size() <= 0) return;
          // the link of the first text element is opened
          for (ImUserSocialNoticeBean.ContentBean.ElementsBean element : elements) {
            if (element == null) continue;
            if (StringUtils.isEqual("text", element.getTag())) {
              url = element.getGoTo();
              break;
            }
          }
        }
        // Only parsing and routing the link are guarded; an empty link does nothing.
        try {
          if (StringUtils.isNotEmpty(url)) {
            Uri uri = Uri.parse(url);
            ArouterManager.getInstance().handleUri(uri);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
    loadNotices();
    // Each analytics call has its own try, so a failure in the first still lets the second run,
    // and neither can stop the screen from opening.
    try {
      Map<String, Object> params = new HashMap<>();
      params.put("interact_action", "interact_page_enter");
      AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      AnalyticsTracker.getInstance().trackEvent("chat_interact_page_enter");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setupEmptyView() {
    // Inflated with the RecyclerView as parent but not attached, so it gets layout params suited
    // to that parent while the wrapper decides when it shows.
    emptyWrapper = new EmptyWrapper(adapter);
    View view = LayoutInflater.from(this).inflate(R.layout.empty_hudong_view, mRecyclerView, false);
    emptyWrapper.setEmptyView(view);
  }

  private void loadNotices() {
    // Requests pageSize rows starting at loadedCount. Both callbacks stop the refresh spinner,
    // whether the load came from the swipe, the footer or onCreate.
    ImUserSocialNoticeApi.fetchSocialNotices(1, loadedCount, pageSize, new ImUserSocialNoticeApi.ImUserSocialNoticeCallback() {
      @Override
      public void onError(ApiException e) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (e != null) {
          ToastUtils.show(e.getMessage());
        }
      }

      @Override
      public void onSuccess(List<ImUserSocialNoticeBean.DataBean> datas) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (datas != null && datas.size() > 0) {
          // A zero offset means a first load or a refresh, so old rows are dropped only once new
          // ones have arrived; an empty reply leaves the current rows as they are.
          if (loadedCount == 0) {
            notices.clear();
          }
          loadedCount = loadedCount + datas.size();
          // A short page means the server has no more rows.
          hasMore = datas.size() >= pageSize;
          notices.addAll(datas);
          if (notices.size() > 0) {
            loadMoreWrapper.notifyDataSetChanged();
          }
        } else {
          hasMore = false;
        }
        // The footer state is updated after every successful reply, including an empty one, so
        // load more stops asking once hasMore is false.
        loadMoreWrapper.setHasMore(hasMore);
        loadingMoreView.setContentVisible(hasMore);
      }
    });
  }

  private void openPushSettings() {
    // The settings screen needs the current values as its baseline, so it opens only after they
    // arrive and only when they are non-null. A failed request shows a toast and stays on this
    // screen.
    UserPushSettingRequest.request(new UserPushSettingRequest.UserPushSettingCallback() {
      @Override
      public void onError() {
        ToastUtils.show("网络请求错误，请稍后再试");
      }

      @Override
      public void onSuccess(UserGetPushSettingBean.DataBean t) {
        if (t != null) {
          Intent intent = new Intent(SocialNoticeListActivity.this, SocialNoticeSettingActivity.class);
          Bundle bundle = new Bundle();
          bundle.putParcelable(SocialNoticeSettingActivity.EXTRA_PUSH_SETTING_DATA, t);
          intent.putExtras(bundle);
          startActivity(intent);
        }
      }
    });
  }
}
