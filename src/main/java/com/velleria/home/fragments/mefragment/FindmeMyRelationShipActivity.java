/*
 * Sets up a three-tab pager of my following, followers and groups list fragments and opens it on
 * the tab the caller asks for. The fragments list, TAB_TITLES and the accepted index range must
 * keep the same order and length.
 */
package com.velleria.home.fragments.mefragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velleria.androidxlazyload.adapter.FragmentLazyStatePageAdapter;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.FindMeMyRelationShipActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My relations: the following, followers and groups lists as three tabs. The "index" extra picks
 * the tab to open (0 following, 1 followers, 2 groups), as FindMeFragment's three count layouts do.
 */
public class FindmeMyRelationShipActivity extends BaseAppCompactActivity {
    /**
     * Titles in tab order, matched by position to fragments.
     */
    public static final String[] TAB_TITLES = {"关注", "粉丝", "群组"};

    public FindMeMyRelationShipActivityBinding binding;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeMyRelationShipActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.relationToolbar.setTitle("我的关系", ITitleBarLayout.POSITION.MIDDLE);
        binding.relationToolbar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.relationToolbar.getRightGroup().setVisibility(View.GONE);
        binding.relationToolbar.getLeftGroup().setOnClickListener(v -> finish());

        // Added in the order the index extra expects: 0, 1 and 2.
        fragments.add(SubFollowedRelationShipFragment.newInstance());
        fragments.add(SubFansRelationShipFragment.newInstance());
        fragments.add(SubGroupsRelationShipFragment.newInstance());
        binding.viewPager.setAdapter(new FragmentLazyStatePageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES)));
        // Three matches the tab count, so every list stays alive while the tabs change.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.relationTabLayout.setViewPager(binding.viewPager);
        // A missing extra gives 0, and any value outside 0..2, such as 5 or -1, also falls back to
        // 0.
        int index = getIntent().getIntExtra("index", 0);
        if (index < 0 || index >= fragments.size()) {
            index = 0;
        }
        // Both the pager and the tab strip are moved, without a page animation, so the strip shows
        // the opened tab.
        binding.viewPager.setCurrentItem(index, false);
        binding.relationTabLayout.setCurrentTab(index);
    }
}
