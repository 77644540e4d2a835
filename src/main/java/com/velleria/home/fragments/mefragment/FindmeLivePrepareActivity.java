/*
 * Builds the three prepare pages, hands each the same room data, and shows them in a tabbed pager.
 * The pager opens on the 1v1 page when my current room is one-to-one. Back, whether from the back
 * icon or the system, is routed to the page now shown, and that page decides whether and how to
 * leave.
 */
package com.velleria.home.fragments.mefragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyPagerAdapter;

import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.FindMeLivePrepareAllActivityBinding;

import util.StringUtils;

/**
 * Host of the room prepare pages: a stranger table, a consult table and a 1v1 room. The optional
 * "data" extra is my current room; it is given to every page and picks the page of its type.
 */
public class FindmeLivePrepareActivity extends BaseAppCompactActivity {

    public FindMeLivePrepareAllActivityBinding binding;
    /**
     * Null when the intent has no extras or no "data" entry. The pages receive it as it is, null
     * included.
     */
    public LiveQueryMyRoomBean.DataBean roomData;
    /**
     * Tab labels in page order; they must stay aligned with the pages array.
     */
    public final String[] titles = {"路人桌", "咨询桌", "1对1"};
    public Fragment[] pages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = FindMeLivePrepareAllActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            // The cast expects "data" to hold a LiveQueryMyRoomBean.DataBean; any other
            // Serializable stored there throws ClassCastException.
            roomData = (LiveQueryMyRoomBean.DataBean) getIntent().getExtras().getSerializable("data");
        }
        PrepareLiveRoomLurenTableFragment luren = PrepareLiveRoomLurenTableFragment.newInstance();
        PrepareLiveRoomConsultTableFragment consult = PrepareLiveRoomConsultTableFragment.newInstance();
        PrepareLiveRoomOneVsOneFragment oneVsOne = PrepareLiveRoomOneVsOneFragment.newInstance();
        // All three pages get the same object, and they get it before the pager receives them.
        luren.setRoomData(roomData);
        consult.setRoomData(roomData);
        oneVsOne.setRoomData(roomData);
        // The order luren, consult, oneVsOne fixes the indexes that the titles, the 1v1 jump and
        // onBackPressed rely on.
        pages = new Fragment[]{luren, consult, oneVsOne};
        binding.viewpagerBusiness.setAdapter(new FragmentLazyPagerAdapter(getSupportFragmentManager(), java.util.Arrays.asList(pages), java.util.Arrays.asList(titles)));
        // A limit equal to the page count keeps every page alive, so the entries of pages remain
        // the fragments that onBackPressed calls into.
        binding.viewpagerBusiness.setOffscreenPageLimit(pages.length);
        // Only the first room in the list decides the start page. If its type is "ONE_TO_ONE", the
        // pager starts on index 2, the 1对1 page, without animation. Any other type, an empty list
        // or no data leaves it on index 0.
        if (roomData != null && roomData.getList() != null && roomData.getList().size() > 0
                && roomData.getList().get(0) != null
                && StringUtils.isEqual("ONE_TO_ONE", roomData.getList().get(0).getRoomType())) {
            binding.viewpagerBusiness.setCurrentItem(2, false);
        }
        binding.tabView.setViewPager(binding.viewpagerBusiness);
        binding.backIcon.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only if the current page
        // finishes it. The pager index maps straight into pages.
        Fragment page = pages[binding.viewpagerBusiness.getCurrentItem()];
        if (page instanceof PrepareLiveRoomLurenTableFragment) {
            ((PrepareLiveRoomLurenTableFragment) page).requestExit();
        } else if (page instanceof PrepareLiveRoomConsultTableFragment) {
            ((PrepareLiveRoomConsultTableFragment) page).tryFinish();
        } else {
            ((PrepareLiveRoomOneVsOneFragment) page).requestExit();
        }
    }
}
