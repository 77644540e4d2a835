/*
 * Shows three pages of candidates. Each page reports a tap through one shared ShareTargetListener,
 * which records uid and uName and resets the other two pages. The confirm button will not finish
 * until a uid is set; it then returns the pair with RESULT_OK. Each fragment gets its listener
 * right after creation, before the pager attaches it.
 */
package com.velleria.mood;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.velleria.androidxlazyload.adapter.FragmentLazyPagerAdapter;

import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.MoodShareListActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import toast.ToastUtils;
import util.StringUtils;

/**
 * Picks the one person a diary is shared with, from my consultants, the people I follow and my
 * fans (one page each). "确定" returns the pick as "uid" and "uName".
 */
public class MoodShareListActivity extends BaseAppCompactActivity {

    /** Told which person was checked; type 0 consultant, 1 followed, 2 fan. */
    public interface ShareTargetListener {
        void onShareTargetSelected(int type, String uid, String name);
    }

    /**
     * Same order as the pages array: 0 consultants, 1 followed, 2 fans, matching the listener's
     * type codes.
     */
    public static final String[] TITLES = {"导师", "关注", "粉丝"};

    public MoodShareListActivityBinding binding;
    public SubConsultsShareFragment consults;
    public SubFollowedShareFragment followed;
    public SubFansShareFragment fans;
    /**
     * The latest selection; null until a page reports one, and while null the confirm button
     * refuses to finish.
     */
    public String uid;
    public String uName;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoodShareListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.relationToolbar.setTitle("分享给", ITitleBarLayout.POSITION.MIDDLE);
        binding.relationToolbar.getLeftGroup().setOnClickListener(v -> finish());

        // The type tells which page reported, so that page keeps its check while the other two are
        // reset.
        ShareTargetListener listener = (type, id, name) -> {
            uid = id;
            uName = name;
            // only one person across the three pages stays checked
            if (type != 0) {
                consults.resetSelection();
            }
            if (type != 1) {
                // The followed page clears through clearSelection; the other two pages use
                // resetSelection.
                followed.clearSelection();
            }
            if (type != 2) {
                fans.resetSelection();
            }
        };
        consults = SubConsultsShareFragment.newInstance();
        consults.setListener(listener);
        followed = SubFollowedShareFragment.newInstance();
        followed.setListener(listener);
        fans = SubFansShareFragment.newInstance();
        fans.setListener(listener);
        final Fragment[] pages = {consults, followed, fans};
        // A limit equal to the page count keeps all three pages alive once created, so the
        // listener's reset calls reach pages the user has left.
        binding.viewpager.setOffscreenPageLimit(pages.length);
        binding.viewpager.setAdapter(new FragmentLazyPagerAdapter(getSupportFragmentManager(), java.util.Arrays.asList(pages), java.util.Arrays.asList(TITLES)));
        binding.tablayoutRelations.setViewPager(binding.viewpager);
        binding.shareSureBtn.setOnClickListener(v -> {
            // Confirming with nothing chosen only shows a hint and keeps the page open.
            if (StringUtils.isEmpty(uid)) {
                ToastUtils.show("请选择分享对象");
                return;
            }
            Intent data = new Intent();
            data.putExtra("uid", uid);
            data.putExtra("uName", uName);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
