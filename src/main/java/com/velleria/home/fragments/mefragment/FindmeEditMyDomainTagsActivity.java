/*
 * Shows a grid of domain tags filled by the tag list request and keeps the picked ids in one
 * ordered set. The set is seeded from the comma-separated "label" extra before the list arrives,
 * so those tiles show as selected as soon as it loads. Taps go through toggle, which edits the set
 * and redraws the grid. save joins the set into the update request and, on success, hands the same
 * ids back.
 */
package com.velleria.home.fragments.mefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.DomainSubTagItemLayoutBinding;
import com.velleria.home.databinding.FindMeEditMyDomainTagsActivityBinding;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.api.request.ConfigTagListApi;
import app.api.request.UserProfileUpdateRequest;
import toast.ToastUtils;

/**
 * Picks my consultant domains (started by the JS bridge's editConsultProfile "tag"): the tags of the
 * app's tag config, up to MAX_TAGS chosen; saving sends their ids as the profile's "label" and
 * returns RESULT_OK with them as a JSON array in "result".
 */
public class FindmeEditMyDomainTagsActivity extends BaseAppCompactActivity {
    /**
     * Enforced only when adding in toggle; removing a tag is always allowed.
     */
    public static final int MAX_TAGS = 3;
    /**
     * Serves both as the intent extra carrying the current ids and as the profile key sent on
     * save.
     */
    public static final String KEY_LABEL = "label";

    public FindMeEditMyDomainTagsActivityBinding binding;
    /**
     * Grid rows. The list is replaced wholesale each time the tag list request succeeds and is
     * empty until then, so the grid starts with no tiles.
     */
    public final List<TagListBean.TagListBeanData.DataBean> tags = new ArrayList<>();
    /**
     * Chosen tag ids as strings. LinkedHashSet drops duplicates and keeps the order in which ids
     * were added, which is also the order save sends them in.
     */
    public final Set<String> chosen = new LinkedHashSet<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = FindMeEditMyDomainTagsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("擅长领域", ITitleBarLayout.POSITION.MIDDLE);
        binding.toolbar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        binding.toolbar.getLeftGroup().setOnClickListener(v -> finish());
        binding.toolbar.getRightGroup().setVisibility(View.VISIBLE);
        binding.toolbar.getRightTitle().setText("保存");
        binding.toolbar.getRightGroup().setOnClickListener(v -> save());
        String label = getIntent().getStringExtra(KEY_LABEL);
        if (!TextUtils.isEmpty(label)) {
            // For example, label " 4, 9,,4" yields chosen {"4","9"}: parts are trimmed, empty
            // parts are skipped and the repeated 4 collapses. Ids from the extra stay chosen even
            // if the loaded list has no such tag.
            for (String id : label.split(",")) {
                if (!id.trim().isEmpty()) {
                    chosen.add(id.trim());
                }
            }
        }
        // Three tiles per row.
        binding.subTagRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.subTagRecycler.setAdapter(new TagAdapter());
        // The adapter is set before the request, so the grid exists while the list loads. If the
        // request fails, a toast is shown and the grid stays empty.
        ConfigTagListApi.fetchTagList(new ConfigTagListApi.ConfigTagListListener() {
            @Override
            public void onSuccess59(TagListBean.TagListBeanData dataBean) {
                // Clearing first means a repeated success replaces the rows rather than appending
                // to them. A null payload or null data leaves the list empty.
                tags.clear();
                if (dataBean != null && dataBean.data != null) {
                    tags.addAll(dataBean.data);
                }
                binding.subTagRecycler.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError54() {
                ToastUtils.show("标签加载失败");
            }
        });
    }

    /**
     * Example with MAX_TAGS 3 and chosen {1,2,3}: tapping 2 removes it. Tapping 5 shows the limit
     * toast and returns before the redraw, so nothing changes.
     */
    private void toggle(String id) {
        if (chosen.contains(id)) {
            chosen.remove(id);
        } else if (chosen.size() >= MAX_TAGS) {
            ToastUtils.show("最多选择" + MAX_TAGS + "个领域");
            return;
        } else {
            chosen.add(id);
        }
        // Whole-grid refresh, so every tile re-reads its selected state from chosen.
        binding.subTagRecycler.getAdapter().notifyDataSetChanged();
    }

    private void save() {
        // An empty set is refused, so this screen never saves a blank label.
        if (chosen.isEmpty()) {
            ToastUtils.show("请至少选择一个领域");
            return;
        }
        // For example, chosen {"4","9"} gives "4,9", the same comma form the extra is parsed from.
        final String label = TextUtils.join(",", chosen);
        UserProfileUpdateRequest.updateProfile(KEY_LABEL, label, new UserProfileUpdateRequest.UserProfileUpdateCallback() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    // The result carries the ids as a JSON array of strings built from chosen,
                    // e.g. ["4","9"], while the request itself was sent the comma form.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("result", new org.json.JSONArray(chosen).toString()));
                    finish();
                } else {
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.show("保存失败");
            }
        });
    }

    /**
     * Reads the outer tags and chosen directly and holds no data of its own, so every notify
     * re-reads both.
     */
    class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DomainSubTagItemLayoutBinding b = DomainSubTagItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row
            // binding is rebuilt from itemView on each bind instead of being stored in the holder.
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DomainSubTagItemLayoutBinding b = DomainSubTagItemLayoutBinding.bind(holder.itemView);
            final TagListBean.TagListBeanData.DataBean tag = tags.get(position);
            b.subTagTitle.setText(tag.title);
            // The tile's selected state mirrors whether this tag's id is in chosen.
            b.subTagTitle.setSelected(chosen.contains(tag.id));
            // The listener captures this row's tag id, so a recycled tile toggles the tag it was
            // last bound to.
            b.getRoot().setOnClickListener(v -> toggle(tag.id));
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }
}
