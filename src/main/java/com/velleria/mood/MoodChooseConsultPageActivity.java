/*
 * Shows a vertical list of consultants read once from the launching intent; the adapter reads the
 * list directly by position and nothing reloads it. A tap on a row passes that row's info to
 * choose(). pageTitle() and choose() are protected hooks a subclass can override to retitle the
 * page or change what a tap does.
 */
package com.velleria.mood;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.MoodConsultBean;
import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityMoodChooseConsultPageBinding;
import com.velleria.home.databinding.MoodConsultChoosePageItemListBinding;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ProfileNavigator;

/**
 * Lists the consultants passed under "list_data" (a MoodConsultBean.DataBean); tapping one opens
 * that consultant's profile, where the user talks to or orders from them.
 */
public class MoodChooseConsultPageActivity extends BaseAppCompactActivity {

    public static final String EXTRA_LIST_DATA = "list_data";

    public ActivityMoodChooseConsultPageBinding binding;
    /**
     * Filled once in onCreate; a missing extra or a null consult list leaves it empty, and the
     * page shows no rows.
     */
    public final List<UserListConsultBean.DataBean> consults = new ArrayList<>();

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    /** The title of the page. */
    protected String pageTitle() {
        return "选择导师";
    }

    /** A tap on a consultant: opens their profile. */
    protected void choose(UserListConsultBean.DataBean.InfoBean info) {
        // A row whose info is null passes a null id to openUserProfile.
        ProfileNavigator.openUserProfile(this, info == null ? null : info.getU_id());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoodChooseConsultPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIcon.setOnClickListener(v -> finish());
        binding.barTitle.setText(pageTitle());
        // The extra is cast directly to MoodConsultBean.DataBean, so callers must put exactly that
        // type under this key.
        MoodConsultBean.DataBean data = (MoodConsultBean.DataBean) getIntent().getSerializableExtra(EXTRA_LIST_DATA);
        if (data != null && data.getConsultList() != null) {
            consults.addAll(data.getConsultList());
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                MoodConsultChoosePageItemListBinding b = MoodConsultChoosePageItemListBinding.inflate(getLayoutInflater(), parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(b.getRoot()) {
                };
                // The row binding is stored as the root's tag so onBindViewHolder can get it back
                // without a holder subclass.
                b.getRoot().setTag(b);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MoodConsultChoosePageItemListBinding b = (MoodConsultChoosePageItemListBinding) holder.itemView.getTag();
                UserListConsultBean.DataBean consult = consults.get(position);
                UserListConsultBean.DataBean.InfoBean info = consult.getInfo();
                // When info is missing, name and slogan show as empty strings instead of failing.
                b.nick.setText(info == null ? "" : info.getNick_name());
                b.sloganTxt.setText(info == null ? "" : info.getIntroduct());
                if (info != null && info.getAvatar() != null) {
                    b.header.setImageURI(info.getAvatar());
                }
                b.lowestPrice.setText(String.valueOf(consult.getPrice()));
                b.helperPersions.setText(String.valueOf(consult.getHelp()));
                // The live badge shows only when info and its room info are present and the room
                // reports open; otherwise it is GONE.
                b.liveOpeningLayout.setVisibility(info != null && info.getUserRoomInfo() != null && info.getUserRoomInfo().isOpen() ? View.VISIBLE : View.GONE);
                // Each bind sets a new listener that captures this row's info, so a recycled row
                // opens the profile it now shows.
                b.getRoot().setOnClickListener(v -> choose(info));
            }

            @Override
            public int getItemCount() {
                return consults.size();
            }
        });
    }
}
