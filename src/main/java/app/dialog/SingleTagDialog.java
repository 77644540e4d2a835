/*
 * Shows a full-height three-column grid of the AppConfig tags in which tapping a row makes it the
 * one highlighted tag, and the done button passes that tag to an OnSingleSelectListener. The tap
 * handler only sets selectedIndex and rebinds; convert then disables the selected row's container
 * and rewrites selectedItems with that tag. The reset button clears the selection and closes the
 * dialog without calling the listener. initViews creates the adapter and views that bindListeners,
 * selectById and setCallback use, so it has to run first.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppConfig;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.StringUtils;
import util.ResourceUtils;

import v7.BaseDialog2;

import java.util.ArrayList;
import java.util.List;

public class SingleTagDialog extends BaseDialog2 {

    public RecyclerView recyclerView;
    public TextView resetBtn;
    public TextView doneBtn;

    public CommonAdapter<TagListBean.TagListBeanData.DataBean> adapter;

    public List<TagListBean.TagListBeanData.DataBean> items;

    /**
     * -1 means no tag is selected.
     */
    public int selectedIndex = -1;

    public OnSingleSelectListener callback;

    /**
     * Populated only by convert when the row at selectedIndex is bound, so it stays empty until
     * that row has been drawn.
     */
    public List<TagListBean.TagListBeanData.DataBean> selectedItems = new ArrayList<>();


    public SingleTagDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tag_mulit_choose_dialog2;
    }

    @Override
    public void bindListeners() {
        // Uses adapter, which exists only after initViews.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedItems.clear();
                // Assigned unconditionally, so tapping the already selected row keeps it selected.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        // Clears the selection and closes the dialog without notifying the listener.
        resetBtn.setOnClickListener(view -> {
            selectedItems.clear();
            selectedIndex = -1;
            adapter.notifyDataSetChanged();
            dismissDialog();
        });
        doneBtn.setOnClickListener(view -> {
            // The listener receives the dialog's own list, which is empty when nothing is
            // selected; the dialog is dismissed whether or not a listener is set.
            if (callback != null) {
                callback.onSelected(selectedItems);
            }
            dismissDialog();
        });
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.tag_recyclerview);
        resetBtn = rootView.findViewById(R.id.reset_btn);
        doneBtn = rootView.findViewById(R.id.done_btn);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        if (items == null) items = new ArrayList<>();
        // Appended onto items, so a pre-filled list or a second run ends up with extra entries.
        items.addAll(AppConfig.getInstance().getTagListData().getData());
        adapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(context, R.layout.feed_filter_sub_tag_item_layout2, items) {
            @Override
            public void convert(ViewHolder holder, TagListBean.TagListBeanData.DataBean dataBean, int position2) {
                holder.setText(R.id.sub_tag_title, dataBean.getTitle());
                if (selectedIndex == position2) {
                    // Replaces the contents on every bind of the selected row, so rebinding it
                    // keeps a single entry in selectedItems.
                    selectedItems.clear();
                    selectedItems.add(dataBean);
                    holder.getView(R.id.sub_tag_container).setEnabled(false);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_black_color));
                }

            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Marks the tag whose id matches and shows the dialog; for example, ids "5" and "7" with id
     * "7" give selectedIndex 1. An empty id or an empty list clears the selection, while an
     * unmatched id keeps the previous index. selectedItems is emptied here and refilled when
     * convert binds the selected row.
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
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        showDialog();
    }

    /**
     * Stores the listener, then copies items into a new list and back, leaving the same tags in
     * the same order, and rebinds the grid; items and adapter must already exist.
     */
    public void setCallback(OnSingleSelectListener callback2) {
        callback = callback2;
        List<TagListBean.TagListBeanData.DataBean> full = new ArrayList<>();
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

    public interface OnSingleSelectListener {
        void onSelected(List<TagListBean.TagListBeanData.DataBean> data);
    }
}
