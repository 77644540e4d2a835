/*
 * Shows the tag list held by the AppConfig singleton as a three-column grid and lets at most one
 * tag be selected. selectedIndex holds the chosen adapter position. Binding disables the selected
 * row's container, and the click handler reads that state to tell a repeat tap from a new pick.
 * Each click reports to the registered OnTagSelectListener and rebinds every row.
 * setSelectTagListCallback also puts an extra tag with id "0" at the front.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ResourceUtils;
import app.chat.AppConfig;

public class TagPickerInHomePageView extends FrameLayout {

    public RecyclerView tagRecyclerView;
    public View blankLayout;
    public CommonAdapter<TagListBean.TagListBeanData.DataBean> adapter;

    public List<TagListBean.TagListBeanData.DataBean> tags;

    /**
     * -1 means no selection; any other value is a position in tags.
     */
    public int selectedIndex = -1;

    public OnTagSelectListener tagSelectListener;


    public TagPickerInHomePageView(Context context) {
        super(context);
        initViews(context);
    }

    public TagPickerInHomePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TagPickerInHomePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TagPickerInHomePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void initViews(Context context) {
        View diaView = FrameLayout.inflate(getContext(), R.layout.tag_choose_dialog_in_home_page, this);
        tagRecyclerView = diaView.findViewById(R.id.tag_recyclerview);
        blankLayout = diaView.findViewById(R.id.blank_layout);
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // On the constructor call tags is still null, so the list is created here. getData() must
        // return a non-null list, or addAll throws.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.addAll(AppConfig.getInstance().getTagListData().getData());
        adapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(context
                , R.layout.feed_filter_sub_tag_item_layout_in_home, tags) {
            @Override
            public void onBindItem(final ViewHolder holder, TagListBean.TagListBeanData.DataBean curBean
                    , final int position) {
                holder.setText(R.id.sub_tag_title, curBean.getTitle());
                holder.getView(R.id.sub_tag_container).setEnabled(true);
                holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_black_color));
                // The selected row gets a disabled container and wj_text_color text. Other rows
                // are re-enabled with black text, so reused rows drop an old selection look.
                if (selectedIndex == position) {
                    holder.getView(R.id.sub_tag_container).setEnabled(false);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_black_color));
                }
                // The listener is on the title only and keeps the position from bind time. That
                // position stays current because every click rebinds all rows.
                holder.setOnClickListener(R.id.sub_tag_title, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // a disabled container marks the already selected tag, so clicking it again clears the selection
                        if (!holder.getView(R.id.sub_tag_container).isEnabled()) {
                            selectedIndex = -1;
                            if (tagSelectListener != null) {
                                // Collections.EMPTY_LIST is shared and immutable, so the listener
                                // must not modify it.
                                tagSelectListener.onTagSelected(Collections.EMPTY_LIST);
                            }
                        } else {
                            // Example: with nothing selected, tapping position 2 sets
                            // selectedIndex to 2 and reports [tags[2]]. Tapping it again reports
                            // an empty list and resets selectedIndex to -1.
                            selectedIndex = position;
                            if (tagSelectListener != null) {
                                List<TagListBean.TagListBeanData.DataBean> data =
                                        new ArrayList<>();
                                data.add(tags.get(position));
                                tagSelectListener.onTagSelected(data);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        tagRecyclerView.setAdapter(adapter);
    }


    public void setSelectTagListCallback(OnTagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;

        // The leading tag is titled 全部 with id "0". It moves every other tag one position down,
        // and each further call inserts another one.
        TagListBean.TagListBeanData.DataBean dataBean = new TagListBean.TagListBeanData.DataBean();
        dataBean.setId("0");
        dataBean.setTitle("全部");

        List<TagListBean.TagListBeanData.DataBean> tempTags = new ArrayList<>();
        tempTags.add(dataBean);
        tempTags.addAll(tags);
        // tags is refilled in place rather than replaced, because the adapter was built with this
        // list object.
        tags.clear();
        tags.addAll(tempTags);
        adapter.notifyDataSetChanged();
    }

    public interface OnTagSelectListener {
        /**
         * Gets a one-element list with the chosen tag, or an empty list when the selection is
         * cleared.
         */
        void onTagSelected(List<TagListBean.TagListBeanData.DataBean> selectedTag);
    }

    public void release() {

    }
}
