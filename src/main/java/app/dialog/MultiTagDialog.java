/*
 * Shows a full-height dialog with a three-column grid of tags taken from AppConfig. The user can
 * highlight one tag, and the done button hands the result to an OnMultiSelectListener. The
 * selection lives in selectedIndex, and the adapter's convert step turns it into each row's
 * enabled or disabled look, copying the bound selected tag into selectedItems. resetFlag overrides
 * both, so every row shows as unselected. initViews builds the views and the adapter, so
 * bindListeners, selectById, setAllOption and showCancel all depend on it having run first.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppConfig;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.StringUtils;
import util.ResourceUtils;

import v7.BaseDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiTagDialog extends BaseDialog2 {

    public RecyclerView recyclerView;
    public TextView resetBtn;
    public FrameLayout doneBtn;

    public CommonAdapter<TagListBean.TagListBeanData.DataBean> adapter;

    public List<TagListBean.TagListBeanData.DataBean> items;

    /**
     * Position in items of the highlighted tag, where -1 means none; the reset button leaves it
     * unchanged and resetFlag masks it instead.
     */
    public int selectedIndex = -1;

    public OnMultiSelectListener callback;

    public Boolean allSelected;

    /**
     * While true, convert draws every row unselected and the done button reports an empty list; a
     * tag tap or selectById sets it back to false.
     */
    public AtomicBoolean resetFlag = new AtomicBoolean(false);

    /**
     * Filled only from convert when the row at selectedIndex is bound, so it holds at most one tag
     * and stays empty until that row has been drawn.
     */
    public List<TagListBean.TagListBeanData.DataBean> selectedItems = new ArrayList<>();

    /**
     * Set by showCancel; it makes the reset button also dismiss the dialog.
     */
    public boolean cancelMode;

    public TextView tipsView;

    public MultiTagDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tag_mulit_choose_dialog;
    }

    @Override
    public void bindListeners() {
        resetBtn.setOnClickListener(view -> {
            // Setting the flag before notifying makes convert draw all rows unselected without
            // touching selectedIndex.
            resetFlag.set(true);
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            hideTips();
            if (cancelMode) dismissDialog();
        });
        doneBtn.setOnClickListener(view -> {
            // After a reset the listener gets an empty list; otherwise it gets the dialog's own
            // selectedItems instance, which later taps and selectById clear.
            if (resetFlag.get()) {
                if (callback != null) {
                    callback.onSelected(Collections.emptyList());
                }
            } else {
                if (callback != null) {
                    callback.onSelected(selectedItems);
                }
            }
            dismissDialog();
        });
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.tag_recyclerview);
        resetBtn = rootView.findViewById(R.id.reset_btn);
        doneBtn = rootView.findViewById(R.id.done_btn);
        tipsView = rootView.findViewById(R.id.selected_tips);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Tags are appended, so an items list set before initViews keeps its entries ahead of the
        // AppConfig tags, and a second run would add the tags again.
        if (items == null) items = new ArrayList<>();
        items.addAll(AppConfig.getInstance().getTagListData().getData());
        // The adapter wraps the same items list, so setAllOption's in-place edits show up after
        // notifyDataSetChanged.
        adapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(context, R.layout.feed_filter_sub_tag_item_layout, items) {
            @Override
            public void convert(ViewHolder holder, TagListBean.TagListBeanData.DataBean dataBean, int position2) {
                holder.setText(R.id.sub_tag_title, dataBean.getTitle());
                if (resetFlag.get()) {
                    selectedItems.clear();
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_black_color));
                } else {
                    // Example: with selectedIndex 2, binding row 2 adds its tag to selectedItems
                    // and disables its container, which the tap handler below reads as already
                    // selected.
                    if (selectedIndex == position2) {
                        if (!selectedItems.contains(dataBean)) selectedItems.add(dataBean);
                        holder.getView(R.id.sub_tag_container).setEnabled(false);
                        holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                    } else {
                        holder.getView(R.id.sub_tag_container).setEnabled(true);
                        holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_black_color));
                    }
                }
                holder.setOnClickListener(R.id.sub_tag_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any tap leaves reset mode and drops the old entry; the notify below
                        // rebinds the rows and convert refills selectedItems from the new
                        // selectedIndex.
                        resetFlag.set(false);
                        selectedItems.clear();
                        // a disabled container marks the already selected tag: tapping it deselects
                        if (!holder.getView(R.id.sub_tag_container).isEnabled()) {
                            selectedIndex = -1;
                        } else {
                            selectedIndex = position2;
                        }
                        hideTips();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks the tag whose id matches, clears reset mode and shows the dialog; for example, items
     * with ids "5" and "7" and id "7" give selectedIndex 1. An empty id or empty items clears the
     * selection, but an id that matches nothing leaves selectedIndex at its previous value.
     */
    public void selectById(String id) {
        if (items != null && items.size() > 0) {
            if (StringUtils.isNotEmpty(id)) {
                for (int i = 0; i < items.size(); i++) {
                    TagListBean.TagListBeanData.DataBean bean = items.get(i);
                    if (bean != null) {
                        if (StringUtils.isEqual(id, bean.getId())) {
                            selectedIndex = i;
                            break;
                        }
                    }
                }
            } else {
                selectedIndex = -1;
            }
        } else {
            selectedIndex = -1;
        }
        resetFlag.set(false);
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        showDialog();
    }

    /**
     * Dereferences resetBtn, so it needs initViews to have run.
     */
    public void showCancel() {
        resetBtn.setText("取消");
        cancelMode = true;
    }

    private void hideTips() {
        tipsView.setVisibility(View.GONE);
    }

    public void setCallback(OnMultiSelectListener callback2) {
        callback = callback2;
    }

    /**
     * Stores the listener and prepends a synthetic entry with id "0", moving every existing tag
     * down one position, so the tag at index 0 ends up at 1. Each call adds another such entry,
     * and selectedIndex is left unchanged.
     */
    public void setAllOption(boolean should, OnMultiSelectListener callback2) {
        callback = callback2;
        allSelected = should;
        TagListBean.TagListBeanData.DataBean allOption = new TagListBean.TagListBeanData.DataBean();
        allOption.setId("0");
        allOption.setTitle("全部");
        List<TagListBean.TagListBeanData.DataBean> full = new ArrayList<>();
        full.add(allOption);
        full.addAll(items);
        items.clear();
        items.addAll(full);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasCloseAction() {
        return false;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    public interface OnMultiSelectListener {
        void onSelected(List<TagListBean.TagListBeanData.DataBean> data);
    }
}
