/*
 * Lets the user choose which feed tags appear, and in what order, by keeping two lists.
 * selectedTags is seeded from the user config passed in the launch intent, and unselectedTags
 * holds the rest of the AppConfig tag catalog. Each list backs its own three-column grid adapter,
 * and a tap moves a tag to the end of the other list. The edit button toggles edit mode. Leaving
 * edit mode builds an ordered tag config from selectedTags and skips the request when its key
 * matches the one built at startup. Otherwise it sends the config as JSON and posts a TagEditEvent
 * once the server reports success.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.FeedUserTagConfigBean;
import com.velleria.base.http.api.apibeans.GetUserConfigBean;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;

import app.api.request.FeedUserTagConfigRequest;
import app.chat.AppConfig;
import analytics.AnalyticsTracker;

import util.StringUtils;

import event.BaseEvent;
import events.TagEditEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;

@Route(path = "/home/feed_tag")
public class FindHomeFeedTagEditActivity extends BaseAppCompactActivity {
    /**
     * Intent extra key for the GetUserConfigBean.DataBean parcelable. onCreate finishes the
     * activity when this extra is absent, and FindHomeSubContainerFragment.tagEdit puts the config
     * under the same "content" key.
     */
    public static final String EXTRA_CONTENT = "content";
    @BindView(R.id.tag_edit_toolbar)
    public TitleBarLayout mToolbar;

    @BindView(R.id.edit_tag_tv)
    public TextView mEditTagTv;

    @BindView(R.id.current_tags_list)
    public RecyclerView mSelectedTagRecyclerView;

    /**
     * Wraps the selectedTags list itself, so the code changes the list and then calls
     * notifyDataSetChanged instead of going through the adapter.
     */
    public CommonAdapter<TagListBean.TagListBeanData.DataBean> selectedTagAdapter;

    @BindView(R.id.rest_tags_list)
    public RecyclerView mUnSelectedTagRecyclerView;
    public CommonAdapter<TagListBean.TagListBeanData.DataBean> unselectedTagAdapter;

    /**
     * The order of selectedTags is the order sent to the server, because each entry's index
     * becomes its order value.
     */
    public List<TagListBean.TagListBeanData.DataBean> selectedTags = new ArrayList<>();
    public List<TagListBean.TagListBeanData.DataBean> unselectedTags = new ArrayList<>();

    /**
     * Controls whether selected tags show their delete icon. It is set by the edit button or by
     * adding a tag, and cleared only after a successful save or when the selection is unchanged.
     */
    public boolean editMode = false;
    /**
     * Built in onCreate by appending the tag of every configured entry with a non-empty tag,
     * including tags that have no catalog entry. On save it is compared with tagKeys.
     */
    public String originalTagKey = null;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @OnClick(R.id.edit_tag)
    public void changeToEditMode() {
        // The first press only enters edit mode and rebinds the selected grid so the delete icons
        // appear. The second press saves.
        if (!editMode) {
            editMode = true;
            mEditTagTv.setText("完成");
            selectedTagAdapter.notifyDataSetChanged();
        } else {
            FeedUserTagConfigBean.TagConfigBean tagConfigBean = new FeedUserTagConfigBean.TagConfigBean();
            List<FeedUserTagConfigBean.TagConfigListBean> tagConfigList = new ArrayList<>();
            // Concatenated tag ids, compared with the original ones to skip saving an unchanged selection
            String tagKeys = null;
            for (int i = 0; i < selectedTags.size(); i++) {
                FeedUserTagConfigBean.TagConfigListBean tagConfigListBean = new FeedUserTagConfigBean.TagConfigListBean();
                // The order value is the list index. For example, a selection [t1, t2] sends t1
                // with order 0 and t2 with order 1.
                tagConfigListBean.setOrder(i);
                tagConfigListBean.setTag(selectedTags.get(i).getId());
                tagConfigList.add(tagConfigListBean);
                tagKeys += tagConfigListBean.getTag();
            }
            // Example: startup tags t1,t2 and a selection still t1,t2 give equal keys, so no
            // request is sent, while moving t2 first changes the key and triggers a save. A
            // configured tag with no catalog entry went into originalTagKey but not into
            // selectedTags, so in that case the keys differ and a save is sent.
            if (StringUtils.isEqual(originalTagKey, tagKeys)) {
                ToastUtils.show("更新成功");
                editMode = false;
                mEditTagTv.setText("编辑");
                selectedTagAdapter.notifyDataSetChanged();
                return;
            }
            tagConfigBean.setTagConfig(tagConfigList);
            FeedUserTagConfigRequest.request(new Gson().toJson(tagConfigBean, FeedUserTagConfigBean.TagConfigBean.class),
                    new FeedUserTagConfigRequest.FeedUserTagConfigCallback() {
                        @Override
                        public void onSuccess(FeedUserTagConfigBean.DataBean dataBean) {
                            // Edit mode stays on unless the server reports success, so the user
                            // can press the button again to retry.
                            if (dataBean != null && dataBean.isSuccess()) {
                                ToastUtils.show("更新成功");
                                editMode = false;
                                mEditTagTv.setText("编辑");
                                selectedTagAdapter.notifyDataSetChanged();
                                // Lets other EventBus subscribers know that the saved tag config
                                // changed.
                                EventBus.getDefault().post(new TagEditEvent());
                            }
                        }

                        @Override
                        public void onError(@Nullable ApiException apiException) {
                            // A null exception shows no toast, and in every error case edit mode
                            // stays on.
                            if (apiException != null) {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(true, this);
        setContentView(R.layout.activity_find_feed_tag_edit);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both guards finish before any view setup. A launch without the config extra, or before
        // the tag catalog is loaded, closes at once.
        if (intent == null || intent.getExtras() == null || intent.getExtras().getParcelable(EXTRA_CONTENT) == null) {
            finish();
            return;
        }
        TagListBean.TagListBeanData tagListData = AppConfig.getInstance().getTagListData();
        if (tagListData == null || tagListData.getData() == null || tagListData.getData().size() == 0) {
            finish();
            return;
        }
        mToolbar.setTitle("选标签", ITitleBarLayout.POSITION.MIDDLE);
        mToolbar.getRightGroup().setVisibility(View.GONE);
        mToolbar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = intent.getExtras();
        GetUserConfigBean.DataBean userConfig = (GetUserConfigBean.DataBean) bundle.getParcelable(EXTRA_CONTENT);

        // unselectedTags starts as the whole catalog, and each configured tag is then moved out of
        // it into selectedTags, in config order.
        selectedTags.clear();
        unselectedTags.clear();
        unselectedTags.addAll(AppConfig.getInstance().getTagListData().getData());
        if (userConfig.getTagConfig() != null && userConfig.getTagConfig().size() > 0) {
            for (GetUserConfigBean.DataBean.TagConfigBean tagConfig : userConfig.getTagConfig()) {
                if (tagConfig != null && StringUtils.isNotEmpty(tagConfig.getTag())) {
                    // Resolves the configured id to its catalog entry. An unknown id is left out
                    // of both lists.
                    TagListBean.TagListBeanData.DataBean tagData = AppConfig.getInstance().getDataBean(tagConfig.getTag());
                    if (tagData != null) {
                        selectedTags.add(tagData);
                        for (TagListBean.TagListBeanData.DataBean dataBean : unselectedTags) {
                            if (StringUtils.isEqual(tagData.getId(), dataBean.getId())) {
                                // Breaking right after remove stops the for-each from reading the
                                // modified list again, which can throw
                                // ConcurrentModificationException.
                                unselectedTags.remove(dataBean);
                                break;
                            }
                        }
                    }
                    originalTagKey += tagConfig.getTag();
                }
            }
        }
        mSelectedTagRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mUnSelectedTagRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selectedTagAdapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(this,
                R.layout.feed_tag_list_item_view_layout, selectedTags) {
            @Override
            public void convert(ViewHolder holder, final TagListBean.TagListBeanData.DataBean dataBean, final int position) {
                // The delete icon shows only in edit mode, which is why every mode change calls
                // notifyDataSetChanged on this adapter.
                if (editMode) {
                    holder.setVisible(R.id.delete_icon, true);
                } else {
                    holder.setVisible(R.id.delete_icon, false);
                }
                holder.setText(R.id.tag_tv, dataBean.getTitle());
                holder.setOnClickListener(R.id.delete_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index captured when this row was bound. The full notify
                        // rebinds every row, so later rows get fresh indexes. The removed tag goes
                        // to the end of the unselected list.
                        selectedTags.remove(position);
                        unselectedTags.add(dataBean);
                        selectedTagAdapter.notifyDataSetChanged();
                        unselectedTagAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        unselectedTagAdapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(this,
                R.layout.feed_tag_add_list_item_view_layout, unselectedTags) {
            @Override
            public void convert(ViewHolder holder, final TagListBean.TagListBeanData.DataBean dataBean, final int position) {
                holder.setText(R.id.tag_tv, dataBean.getTitle());
                holder.setOnClickListener(R.id.add_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adding a tag switches to edit mode without saving. The change is sent
                        // only when the edit button is pressed again.
                        if (!editMode) {
                            editMode = true;
                            mEditTagTv.setText("完成");
                        }
                        unselectedTags.remove(position);
                        unselectedTagAdapter.notifyDataSetChanged();
                        selectedTags.add(dataBean);
                        selectedTagAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mSelectedTagRecyclerView.setAdapter(selectedTagAdapter);
        mUnSelectedTagRecyclerView.setAdapter(unselectedTagAdapter);
        // Analytics failures are caught so they cannot abort screen setup.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tag_filter_manager", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("home_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

}
