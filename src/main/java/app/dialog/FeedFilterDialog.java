/*
 * Shows a bottom-sheet filter with three single-choice grids of three columns each: sex, pro and
 * tag. Each grid starts with an entry whose value is the empty string, and the tag grid then takes
 * the tags held by AppConfig. Each grid keeps its choice as an index; the adapter's convert adds
 * the item bound at that index to a matching selected list, and a click clears that list, moves
 * the index and rebinds. initViews must run before bindListeners and reloadData, since both use
 * the adapters it creates. reloadData refills the lists, keeps the indexes and shows the dialog,
 * and the done button hands the first entry of each selected list to the confirm or reset
 * listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.ProListBean;
import com.velleria.base.http.api.apibeans.SexListBean;
import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;

import util.ResourceUtils;
import util.StringUtils;
import analytics.AnalyticsTracker;
import v7.BaseDialog2;
import app.chat.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedFilterDialog extends BaseDialog2 {


    public RecyclerView sexRecyclerView;
    public CommonAdapter<SexListBean.DataBean> sexAdapter;
    public List<SexListBean.DataBean> sexList = new ArrayList<>();

    public RecyclerView proRecyclerView;
    public CommonAdapter<ProListBean.DataBean> proAdapter;
    public List<ProListBean.DataBean> proList = new ArrayList<>();

    public RecyclerView tagRecyclerView;
    public CommonAdapter<TagListBean.TagListBeanData.DataBean> tagAdapter;
    public List<TagListBean.TagListBeanData.DataBean> tagList = new ArrayList<>();

    public TextView resetButton;
    public TextView doneButton;

    public FilterResetListener resetListener;
    public FilterConfirmListener confirmListener;

    /**
     * Indexes into sexList, proList and tagList. They start at 0, the empty-value entry of each
     * list, and reloadData does not reset them, so reopening shows the last choice.
     */
    public int selectedSexIndex = 0;
    public int selectedProIndex = 0;
    public int selectedTagIndex = 0;

    /**
     * Filled from convert() when the selected row is bound (selectedTags is also seeded by
     * reloadData), so these lists can stay empty until the grid has rendered and can gain
     * duplicates if the row is bound more than once; the
     * done handler reads only element 0.
     */
    public List<TagListBean.TagListBeanData.DataBean> selectedTags = new ArrayList<>();
    public List<SexListBean.DataBean> selectedSexes = new ArrayList<>();
    public List<ProListBean.DataBean> selectedPros = new ArrayList<>();


    @Override
    public boolean isDimEnabled() {
        return false;
    }

    @Override
    public boolean isBottomSheet() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tag_mulit_choose_dialog3;
    }

    public FeedFilterDialog(Context context) {
        super(context);
    }


    @Override
    public void initViews() {
        sexRecyclerView = (RecyclerView) rootView.findViewById(R.id.sex_recyclerview);
        proRecyclerView = (RecyclerView) rootView.findViewById(R.id.pro_recyclerview);
        tagRecyclerView = (RecyclerView) rootView.findViewById(R.id.tag_recyclerview);

        resetButton = (TextView) rootView.findViewById(R.id.reset_btn);
        doneButton = (TextView) rootView.findViewById(R.id.done_btn);

        sexRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        proRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));


        // The lists are public and could be replaced with null from outside, so each is recreated
        // before being cleared and refilled; the selected lists below get the same treatment.
        if (sexList == null) {
            sexList = new ArrayList<>();
        }

        if (proList == null) {
            proList = new ArrayList<>();
        }

        if (tagList == null) {
            tagList = new ArrayList<>();
        }

        sexList.clear();
        proList.clear();
        tagList.clear();

        if (selectedSexes == null) {
            selectedSexes = new ArrayList<>();
        }

        if (selectedPros == null) {
            selectedPros = new ArrayList<>();
        }

        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }

        selectedSexes.clear();
        selectedPros.clear();
        selectedTags.clear();

        // The first entry of each list carries an empty value, so a grid left at index 0
        // contributes an empty string when done is pressed.
        sexList.add(new SexListBean.DataBean("不限", ""));
        sexList.add(new SexListBean.DataBean("男", "m"));
        sexList.add(new SexListBean.DataBean("女", "f"));

        proList.add(new ProListBean.DataBean("不限", ""));
        proList.add(new ProListBean.DataBean("导师", "pro"));

        TagListBean.TagListBeanData.DataBean dataBean = new TagListBean.TagListBeanData.DataBean();
        dataBean.setTitle("全部");
        dataBean.setId("");
        tagList.add(dataBean);

        // Configured tags follow the leading entry, so tag index n maps to element n - 1 of the
        // configured list; for example, selectedTagIndex 3 selects the element at index 2.
        tagList.addAll(AppConfig.getInstance().getTagListData().getData());



        sexAdapter = new CommonAdapter<SexListBean.DataBean>(context, R.layout.feed_filter_sub_tag_item_layout2, sexList) {

            @Override
            public void convert(ViewHolder holder, SexListBean.DataBean tagListBeanData, int flag) {
                holder.setText(R.id.sub_tag_title, tagListBeanData.getDisplayString());

                // the bound item at the selected index is recorded as the current choice
                if (selectedSexIndex == flag) {
                    selectedSexes.add(tagListBeanData);
                    // The disabled container and darker text mark the current choice. The else
                    // branch re-enables the container and restores the cancel colour because view
                    // holders are reused for other positions.
                    holder.getView(R.id.sub_tag_container).setEnabled(false);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_cancel_color));
                }

            }
        };
        sexRecyclerView.setAdapter(sexAdapter);

        proAdapter = new CommonAdapter<ProListBean.DataBean>(context, R.layout.feed_filter_sub_tag_item_layout2, proList) {

            @Override
            public void convert(ViewHolder holder, ProListBean.DataBean tagListBeanData, int flag) {
                holder.setText(R.id.sub_tag_title, tagListBeanData.getDisplayString());
                // Same selection rule as the sex grid, feeding selectedPros.
                if (selectedProIndex == flag) {
                    selectedPros.add(tagListBeanData);
                    holder.getView(R.id.sub_tag_container).setEnabled(false);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_cancel_color));
                }

            }
        };
        proRecyclerView.setAdapter(proAdapter);

        tagAdapter = new CommonAdapter<TagListBean.TagListBeanData.DataBean>(context, R.layout.feed_filter_sub_tag_item_layout2, tagList) {

            @Override
            public void convert(ViewHolder holder, TagListBean.TagListBeanData.DataBean tagListBeanData, int flag) {
                holder.setText(R.id.sub_tag_title, tagListBeanData.getTitle());
                // Same rule again, but tags show getTitle rather than a display string, and the
                // recorded bean later supplies getId to the done handler.
                if (selectedTagIndex == flag) {
                    selectedTags.add(tagListBeanData);
                    holder.getView(R.id.sub_tag_container).setEnabled(false);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_text_color));
                } else {
                    holder.getView(R.id.sub_tag_container).setEnabled(true);
                    holder.setTextColor(R.id.sub_tag_title, ResourceUtils.getColor(R.color.wj_cancel_color));
                }

            }
        };

        tagRecyclerView.setAdapter(tagAdapter);

    }

    /**
     * Rebuilds the three lists the same way initViews does and shows the dialog again without
     * touching the indexes, so the previous choice stays highlighted. The adapters are notified
     * directly, so initViews must already have run.
     */
    public void reloadData() {
        if (sexList == null) {
            sexList = new ArrayList<>();
        }

        if (proList == null) {
            proList = new ArrayList<>();
        }

        if (tagList == null) {
            tagList = new ArrayList<>();
        }

        sexList.clear();
        proList.clear();
        tagList.clear();

        // The sex and pro selected lists are refilled only by convert, once the grids rebind after
        // notifyDataSetChanged.
        selectedSexes.clear();
        selectedPros.clear();
        selectedTags.clear();

        sexList.add(new SexListBean.DataBean("不限", ""));
        sexList.add(new SexListBean.DataBean("男", "m"));
        sexList.add(new SexListBean.DataBean("女", "f"));

        proList.add(new ProListBean.DataBean("不限", ""));
        proList.add(new ProListBean.DataBean("导师", "pro"));

        TagListBean.TagListBeanData.DataBean dataBean = new TagListBean.TagListBeanData.DataBean();
        dataBean.setTitle("不限");
        dataBean.setId("");
        tagList.add(dataBean);

        tagList.addAll(AppConfig.getInstance().getTagListData().getData());

        // The bound check keeps get from throwing when the configured tag list has become shorter
        // than the stored index. In that case no tag is seeded, and no row matches in convert
        // either.
        if (selectedTagIndex < tagList.size()) {
            selectedTags.add(tagList.get(selectedTagIndex));
        }

        sexAdapter.notifyDataSetChanged();
        proAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataSetChanged();

        // The dialog is shown before tracking, and the tracking call sits in its own try block, so
        // a failure there only prints a stack trace and the dialog still appears.
        show();

        try {
            Map<String, Object> aMap = new HashMap<>();
            aMap.put("feed_action", "feed_select_enter");
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", aMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindListeners() {

        // Each grid click clears its selected list before moving the index. After the rebind
        // triggered by notifyDataSetChanged, the list then holds the newly chosen item rather than
        // the old one as well.
        sexAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedSexes.clear();
                selectedSexIndex = position;
                sexAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        proAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedPros.clear();
                selectedProIndex = position;
                proAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        tagAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedTags.clear();
                selectedTagIndex = position;
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Reset returns all indexes to 0 and empties the item lists without notifying the
        // adapters. The dialog is dismissed straight away, and the next reloadData refills the
        // lists before they are shown again.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexList.clear();
                proList.clear();
                tagList.clear();
                selectedSexes.clear();
                selectedPros.clear();
                selectedTags.clear();
                selectedSexIndex = 0;
                selectedProIndex = 0;
                selectedTagIndex = 0;
                if (resetListener != null) {
                    resetListener.reset();
                }
                dismiss();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value defaults to empty and is taken only from element 0 of its selected
                // list, after checking that the list is non-empty and the entry non-null.
                String sex = "";
                String pro = "";
                String tag = "";

                if (selectedSexes != null && selectedSexes.size() > 0 && selectedSexes.get(0) != null) {
                    sex = selectedSexes.get(0).getApiValue();
                }
                if (selectedPros != null && selectedPros.size() > 0 && selectedPros.get(0) != null) {
                    pro = selectedPros.get(0).getApiValue();
                }
                if (selectedTags != null && selectedTags.size() > 0 && selectedTags.get(0) != null) {
                    tag = selectedTags.get(0).getId();
                }

                // nothing chosen in any group behaves like a reset
                if (StringUtils.isEmpty(sex) && StringUtils.isEmpty(pro) && StringUtils.isEmpty(tag)) {

                    // With all three indexes at 0, every value is empty and this branch clears
                    // state exactly as the reset button does. If the chosen sex bean returns a
                    // non-empty getApiValue while the other grids stay at 0, the confirm branch
                    // runs instead.
                    sexList.clear();
                    proList.clear();
                    tagList.clear();
                    selectedSexes.clear();
                    selectedPros.clear();
                    selectedTags.clear();
                    selectedSexIndex = 0;
                    selectedProIndex = 0;
                    selectedTagIndex = 0;
                    if (resetListener != null) {
                        resetListener.reset();
                    }
                } else {
                    // The listener receives the dialog's own selected lists, not copies, and later
                    // clicks, resets and reloads clear them. A listener that needs the values
                    // afterwards should read them during this call, and should take element 0 of
                    // each.
                    if (confirmListener != null) {
                        confirmListener.onConfirm(selectedSexes, selectedPros, selectedTags);
                    }
                }
                // Dismissal happens on both branches, even when neither listener is set.
                dismiss();
            }
        });
    }

    public void setResetListener(FilterResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setConfirmListener(FilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    /**
     * Called by the reset button and by a done press in which every value is empty.
     */
    public interface FilterResetListener {
        void reset();
    }

    /**
     * Called only from done when at least one value is non-empty; the first element of each list
     * is the choice for its group.
     */
    public interface FilterConfirmListener {
        void onConfirm(List<SexListBean.DataBean> selectedSexes, List<ProListBean.DataBean> selectedPros, List<TagListBean.TagListBeanData.DataBean> selectedTags);
    }
}
