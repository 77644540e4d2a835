/*
 * Hosts the home feed's tab strip and view pager. In both places the pages are built, the first
 * page is a FindHomeSubNewestFragment and each later page is a FindHomeSubTagFragment for one
 * configured tag. lazyInit builds only the first page and registers with EventBus. A BaseEvent of
 * type 30 refetches the user config, and rebuildTabs then replaces every page from it. The tag
 * edit button fetches the config and opens FindHomeFeedTagEditActivity with it. fragments and
 * titles are kept the same length and order, and currentPosition tracks the selected page so that
 * refresh can reach its fragment.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.base.http.api.apibeans.GetUserConfigBean;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;

import app.api.request.UserConfigApi;
import app.chat.AppConfig;
import analytics.AnalyticsTracker;

import util.StringUtils;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindHomeSubContainerFragment extends LazyFragment {
    public View rootView;
    public Unbinder unbinder;
    @BindView(R.id.tab_outer)
    public FrameLayout mTabOUter;
    @BindView(R.id.tablayout_feed)
    public SlidingScaleTabLayout mTabView;
    @BindView(R.id.viewpager_business)
    public ViewPager mViewPager;

    /**
     * A new adapter is created each time the pages are built, rather than the existing one being
     * updated.
     */
    public FragmentLazyStatePageAdapter pagerAdapter;
    public Handler handler = new Handler();
    /**
     * Index 0 holds a FindHomeSubNewestFragment and later indexes hold FindHomeSubTagFragment
     * instances. refreshCurrentFragment casts according to this rule.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * The index of the selected page in fragments and titles. It is set in onPageSelected and reset
     * to 0 in rebuildTabs.
     */
    public int currentPosition = 0;

    public FindHomeSubContainerFragment() {

    }

    private void refreshCurrentFragment() {
        try {
            // The bounds check keeps a stale index from throwing. Any other exception, such as a
            // failed cast, is caught and printed.
            if (currentPosition >= 0 && currentPosition < fragments.size()) {
                if (currentPosition == 0) {
                    FindHomeSubNewestFragment fragment = (FindHomeSubNewestFragment) fragments.get(currentPosition);
                    fragment.refreshFeedsSafely();
                } else {
                    FindHomeSubTagFragment fragment = (FindHomeSubTagFragment) fragments.get(currentPosition);
                    fragment.refreshFeedsSafely();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FindHomeSubContainerFragment newInstance() {
        return new FindHomeSubContainerFragment();
    }

    @Override
    public void lazyInit() {
        titles.clear();
        titles.add("推荐");
        fragments.clear();
        FindHomeSubNewestFragment newestFragment = FindHomeSubNewestFragment.newInstance();
        newestFragment.setCallback(null);
        fragments.add(newestFragment);
        pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tags does not recreate them.
        mViewPager.setOffscreenPageLimit(4);
        mTabView.setCurrentTab(0);
        // The tab strip is attached after the pager adapter is set, so it reads the current
        // titles.
        mTabView.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Stored for refresh. The tracking call reads titles at the same index, which
                // relies on titles matching the pager pages.
                currentPosition = position;
                try {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("tag_page_select_title", titles.get(position));
                    AnalyticsTracker.getInstance().trackObjectEvent("home_event", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Registration happens on the first lazy load rather than at view creation, so events
        // arrive only after it. onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    public void refresh() {
        refreshCurrentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_home_sub_container_fragment, container, false);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only event type 30 triggers a refetch, and the fetched config replaces all tag pages.
        if (event != null && event.getType() == 30) {
            UserConfigApi.fetchUserConfig(new UserConfigApi.UserConfigCallback() {
                @Override
                public void onSuccess(GetUserConfigBean.DataBean dataBean) {
                    if (dataBean == null || dataBean.getTagConfig() == null || dataBean.getTagConfig().size() < 0) {
                        return;
                    }
                    rebuildTabs(dataBean.getTagConfig());
                }

                @Override
                public void onError(@Nullable ApiException apiException) {

                }
            });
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.tag_edit_layout)
    public void tagEdit() {
        UserConfigApi.fetchUserConfig(new UserConfigApi.UserConfigCallback() {
            @Override
            public void onSuccess(GetUserConfigBean.DataBean dataBean) {
                // getActivity() is checked because the fragment may be detached by the time the
                // request returns.
                if (getActivity() == null || dataBean == null || dataBean.getTagConfig() == null || dataBean.getTagConfig().size() < 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FindHomeFeedTagEditActivity.class);
                Bundle bundle = new Bundle();
                // The "content" key matches FindHomeFeedTagEditActivity.EXTRA_CONTENT. Without
                // that extra, the activity finishes at once.
                bundle.putParcelable("content", dataBean);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            @Override
            public void onError(@Nullable ApiException apiException) {
                if (apiException != null) {
                    ToastUtils.show(apiException.getMessage());
                }
            }
        });
    }


    /**
     * Rebuilds both lists from tagConfig in config order. It skips entries with an empty tag or
     * with no titled catalog entry, then installs a new adapter. Example: config [t1, t9, t2],
     * where t9 is not in the catalog, gives three titles (the first page's, then t1's and t2's)
     * and three matching fragments.
     */
    public void rebuildTabs(List<GetUserConfigBean.DataBean.TagConfigBean> tagConfig) {
        try {
            fragments.clear();
            titles.clear();
            titles.add("推荐");
            FindHomeSubNewestFragment newestFragment = FindHomeSubNewestFragment.newInstance();
            newestFragment.setCallback(null);
            fragments.add(newestFragment);
            if (tagConfig != null && tagConfig.size() > 0) {
                for (int index = 0; index < tagConfig.size(); index++) {
                    if (tagConfig.get(index) != null && StringUtils.isNotEmpty(tagConfig.get(index).getTag())) {
                        TagListBean.TagListBeanData.DataBean dataBean = AppConfig.getInstance().getDataBean(tagConfig.get(index).getTag());
                        if (dataBean != null && StringUtils.isNotEmpty(dataBean.getTitle())) {
                            FindHomeSubTagFragment findHomeSubTagFragment = FindHomeSubTagFragment.newInstance();
                            findHomeSubTagFragment.setTagId(dataBean.getId());
                            titles.add(dataBean.getTitle());
                            fragments.add(findHomeSubTagFragment);
                        }
                    }
                }
            }
            pagerAdapter = new FragmentLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(4);
            mTabView.setCurrentTab(0);
            mTabView.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
            // Reset directly because the old index may not exist in the new page list.
            currentPosition = 0;
            pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
