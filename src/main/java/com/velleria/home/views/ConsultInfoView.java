/*
 * Renders a consultant's info block: an optional fans-group entrance, a flow of domain tags, an
 * optional quote, and a vertical list of entries whose rows may each hold a four-column image grid
 * and a list of dated training lines. Every constructor calls initView to inflate the layout and
 * look up the children. setData then fills all sections in one call and builds a new entry adapter
 * each time. Clicks go to the FeedCallback given through setiConsultAdapterItemClick, which is
 * read only when a click happens, so it can be set before or after setData.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.ConsultInfoBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.tagview.Tag;
import com.velleria.base.ui.tagview.TagListView;
import com.velleria.base.ui.tagview.TagListViewFlowLayout;
import com.velleria.home.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import feed.ui.FeedCallback;

public class ConsultInfoView extends FrameLayout {
    public UserProfileFansGroupEntranceView fansGroupEntranceView;
    public TagListView domainsList;
    public RecyclerView extendList;
    public FrameLayout saysLayout;
    public EmojiTextView saysTv;

    /**
     * Rebuilt on every setData call over consultInfos, which is then refilled in place at the end
     * of setData.
     */
    public CommonAdapter<ConsultInfoBean> adapter;
    //data
    public List<ConsultInfoBean> consultInfos = new ArrayList<>();
    /**
     * Gets the fans-group entrance click as onCancel and an image click as onError with that
     * image's URL. While it is null, these clicks do nothing.
     */
    public FeedCallback itemClickListener;

    public ConsultInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConsultInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConsultInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConsultInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(getContext(), R.layout.consult_info_layout, this);
        fansGroupEntranceView = rootView.findViewById(R.id.fans_group_entrance_view);
        domainsList = rootView.findViewById(R.id.domains_list);
        extendList = rootView.findViewById(R.id.consult_info_extend_list);
        saysLayout = rootView.findViewById(R.id.consult_says_layout);
        saysTv = rootView.findViewById(R.id.consult_says_tv);
    }

    /**
     * Each section is shown or hidden from its own argument, so a null or empty argument hides
     * that section instead of failing. A null or empty infos leaves the entry list empty.
     */
    public void setData(UserProfileBean.DataBean.UserFansGroupBean userFansGroupBean, List<String> domains, String says, List<ConsultInfoBean> infos) {
        // The entrance shows only when the group bean exists and both its id and its name are
        // non-empty.
        if (userFansGroupBean != null && StringUtils.isNotEmpty(userFansGroupBean.getGroupId())&& StringUtils.isNotEmpty(userFansGroupBean.getGroupName())) {
            fansGroupEntranceView.setVisibility(VISIBLE);
            fansGroupEntranceView.setGroupName(userFansGroupBean.getGroupName());
        } else {
            fansGroupEntranceView.setVisibility(GONE);
        }
        // The handler is attached whether or not the entrance is visible, and it checks
        // itemClickListener only when clicked.
        fansGroupEntranceView.setEntranceViewClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCancel();
                }
            }
        });

        if (domains != null && !domains.isEmpty()) {
            domainsList.setVisibility(VISIBLE);

            List<Tag> domainTags = new ArrayList<>();
            for (int i = 0; i < domains.size(); i++) {
                Tag tag = new Tag();
                tag.setTitle(domains.get(i));
                domainTags.add(tag);
            }
            // maxLimit is assigned through the class name, so it is static and the new value
            // applies to every TagListViewFlowLayout, not only this one.
            TagListViewFlowLayout.maxLimit = Double.POSITIVE_INFINITY;
            domainsList.setTags(domainTags, false);
        } else {
            domainsList.setVisibility(GONE);
        }

        if (StringUtils.isNotEmpty(says)) {
            saysLayout.setVisibility(VISIBLE);
            saysTv.setText(says);
        } else {
            saysLayout.setVisibility(GONE);
        }

        adapter = new CommonAdapter<ConsultInfoBean>(getContext(), R.layout.consult_info_list_item_layout, consultInfos) {
            @Override
            public void convert(ViewHolder holder, ConsultInfoBean item, int position) {
                // Icon and title are set only when non-empty, while content, the image grid and
                // the training list are hidden outright when their data is missing.
                if(holder == null || item == null) return;

                if (StringUtils.isNotEmpty(item.getIcon())) {
                    holder.setImageUrl(R.id.icon_img, item.getIcon());
                }
                if (StringUtils.isNotEmpty(item.getTitle())) {
                    holder.setText(R.id.title, item.getTitle());
                }
                if (StringUtils.isNotEmpty(item.getContent())) {
                    holder.setVisible(R.id.content, true);
                    holder.setText(R.id.content, item.getContent());
                } else {
                    holder.setVisible(R.id.content, false);
                }

                if (item.getImgUrlList() != null && !item.getImgUrlList().isEmpty()) {
                    holder.setVisible(R.id.img_list, true);
                    // A new image adapter and a new four-column grid layout manager are created
                    // each time this row is bound, each over that item's own URL list.
                    CommonAdapter<String> adapter = new CommonAdapter<String>(ConsultInfoView.this.getContext(), R.layout.consult_info_list_item_img_layout, item.getImgUrlList()) {
                        @Override
                        public void convert(ViewHolder holder, final String imgUrl, int position) {
                            // An empty URL draws nothing and gets no click handler.
                            if (holder == null || !StringUtils.isNotEmpty(imgUrl)) return;

                            holder.setImageUrl(R.id.img_view, imgUrl);
                            holder.setOnClickListener(R.id.img_view, new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   if (itemClickListener != null) {
                                       // Passes the clicked image's URL to the callback's onError
                                       // method. imgUrl is final so this anonymous handler can
                                       // capture it.
                                       itemClickListener.onError(imgUrl);
                                   }
                                }
                            });
                        }
                    };

                    ((RecyclerView)holder.getView(R.id.img_list)).setLayoutManager(new GridLayoutManager(ConsultInfoView.this.getContext(), 4));
                    ((RecyclerView)holder.getView(R.id.img_list)).setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    holder.setVisible(R.id.img_list, false);
                }

                if (item.getSkillTrainingList() != null && !item.getSkillTrainingList().isEmpty()) {
                    holder.setVisible(R.id.two_lines_list, true);
                    CommonAdapter<ConsultInfoBean.SkillTrainingListBean> adapter = new CommonAdapter<ConsultInfoBean.SkillTrainingListBean>(ConsultInfoView.this.getContext(), R.layout.consult_info_list_item_skill_layout, item.getSkillTrainingList()) {
                        @Override
                        public void convert(ViewHolder holder, ConsultInfoBean.SkillTrainingListBean item, int position) {
                            if (holder == null||item == null) return;

                            // Shows the range as start, a long dash, then end. By Java string
                            // concatenation, a null start or end appears as the text "null".
                            holder.setText(R.id.time_des, item.getStart() + " —— "+ item.getEnd());
                            holder.setText(R.id.skill_des, item.getContent());
                        }
                    };

                    ((RecyclerView)holder.getView(R.id.two_lines_list)).setLayoutManager(new LinearLayoutManager(ConsultInfoView.this.getContext()));
                    ((RecyclerView)holder.getView(R.id.two_lines_list)).setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    holder.setVisible(R.id.two_lines_list, false);
                }
            }
        };

        // The layout manager and adapter are set anew on every setData call, so a second call
        // replaces the earlier adapter rather than adding another.
        extendList.setLayoutManager(new LinearLayoutManager(getContext()));
        extendList.setAdapter(adapter);

        // Clearing first makes each call replace the entries. The notify after the refill makes
        // the new adapter bind the current contents.
        consultInfos.clear();
        if (infos != null && !infos.isEmpty()) consultInfos.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    public void setiConsultAdapterItemClick(FeedCallback iConsultAdapterItemClick) {
        this.itemClickListener = iConsultAdapterItemClick;
    }
}
