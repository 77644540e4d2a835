/*
 * Fills two lists that the adapters read directly: a horizontal strip of the last DAYS days with
 * the mood clocked on each, and a vertical list of my diaries. loadRecentMoods() first fills days
 * with date strings and moods with nulls, then overwrites moods index by index from the clock-info
 * response. loadDiaries() replaces the diary list on each successful load. Each change to a list
 * is followed by notifyDataSetChanged on its adapter. Diary events rerun only loadDiaries(); the
 * mood strip loads once, in onCreate.
 */
package com.velleria.mood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityMoodMain1Binding;
import com.velleria.home.databinding.ImgTxtDiaryListItemViewLayoutBinding;
import com.velleria.home.databinding.RecentMoodListItemBinding;
import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.request.DiaryListApi;
import app.api.request.MoodClockInfoApi;
import emoji.EmojiProvider;
import event.BaseEvent;
import toast.ToastUtils;
import util.DateUtils;
import util.StringUtils;

/**
 * Mood home: the moods of the last seven days, my diaries (newest first, each opens its detail)
 * and the entry to write today's diary. Reloads when a diary is added, changed or deleted (the
 * base screen subscribes it to those events).
 */
public class MoodMainActivity extends BaseAppCompactActivity {

    public static final int DAYS = 7;
    /**
     * 24 × 3600 × 1000 = 86,400,000 ms. The long literal makes the product, and later day offsets,
     * use long arithmetic.
     */
    public static final long DAY_MILLIS = 24 * 3600 * 1000L;

    public ActivityMoodMain1Binding binding;
    /**
     * Replaced as a whole by loadDiaries() and read by DiaryAdapter by position.
     */
    public final List<DiaryListBean.DataBean.ListBean> diaries = new ArrayList<>();
    /** The last seven days, oldest first, and the mood clocked on each (null when none). */
    public final List<String> days = new ArrayList<>();
    /**
     * Index-aligned with days: loadRecentMoods adds exactly one entry to each list per day.
     */
    public final List<String> moods = new ArrayList<>();

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoodMain1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIcon.setOnClickListener(v -> finish());
        binding.dateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        binding.gifTipWordsText.setText("记录今天的心情");
        binding.checkWholeMonth.setVisibility(View.GONE);
        // The check-in area always opens the editor with no diary extra, which means a new diary.
        binding.moodCheckLayout.setOnClickListener(v -> startActivity(new Intent(this, MoodAddNewOrEditOneDiaryActivity.class)));

        binding.allMoodList.setLayoutManager(new LinearLayoutManager(this));
        binding.allMoodList.setAdapter(new DiaryAdapter());
        binding.recentMoodRecordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recentMoodRecordList.setAdapter(new RecentMoodAdapter());
        loadDiaries();
        loadRecentMoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiaryEvent(BaseEvent event) {
        // Other BaseEvent types are ignored, and the recent-mood strip is not reloaded here.
        if (event instanceof event.DiaryAddedEvent || event instanceof event.DiaryChangedEvent || event instanceof event.DiaryDeletedEvent) {
            loadDiaries();
        }
    }

    public void loadDiaries() {
        // Passes 0 and 50 on every load, so the list shows what that single call returns and never
        // asks for more.
        DiaryListApi.queryDiaryList(0, 50, new DiaryListApi.DiaryListCallback() {
            @Override
            public void onSuccess(DiaryListBean.DataBean dataBean) {
                // The list is cleared only on success, so a failed reload leaves the previous rows
                // on screen.
                diaries.clear();
                if (dataBean != null && dataBean.getList() != null) {
                    diaries.addAll(dataBean.getList());
                }
                binding.allMoodList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    public void loadRecentMoods() {
        long now = System.currentTimeMillis();
        days.clear();
        moods.clear();
        // Counting i down from 6 to 0 gives now minus six days first and today last, so index 0 is
        // the oldest.
        for (int i = DAYS - 1; i >= 0; i--) {
            days.add(DateUtils.formatDate(now - i * DAY_MILLIS));
            // A null for each day keeps moods the same size as days until the response fills them
            // in.
            moods.add(null);
        }
        // Queries from the oldest day up to tomorrow's formatted date, so the range reaches past
        // today.
        MoodClockInfoApi.queryMoodClockInfo(days.get(0), DateUtils.formatDate(now + DAY_MILLIS), new MoodClockInfoApi.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Reads a "data" object keyed by the same date strings that days holds. An
                    // empty result gives no data, and every mood stays null.
                    JSONObject data = StringUtils.isEmpty(result) ? null : new JSONObject(result).optJSONObject("data");
                    for (int i = 0; data != null && i < days.size(); i++) {
                        JSONObject day = data.optJSONObject(days.get(i));
                        // A day with no object, or with no "emoji", stays null, which shows the
                        // empty cell.
                        moods.set(i, day == null ? null : day.optString("emoji", null));
                    }
                } catch (Exception e) {
                    // A parse failure keeps any moods already set; the strip is refreshed either
                    // way.
                    e.printStackTrace();
                }
                binding.recentMoodRecordList.getAdapter().notifyDataSetChanged();
            }

            // A failed query leaves every day in the strip showing the empty cell.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * One holder for both lists; it keeps the generated binding so binding a row needs no view
     * lookups.
     */
    static class Holder<B> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(View root, B binding) {
            super(root);
            this.binding = binding;
        }
    }

    class DiaryAdapter extends RecyclerView.Adapter<Holder<ImgTxtDiaryListItemViewLayoutBinding>> {
        @NonNull
        @Override
        public Holder<ImgTxtDiaryListItemViewLayoutBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImgTxtDiaryListItemViewLayoutBinding b = ImgTxtDiaryListItemViewLayoutBinding.inflate(getLayoutInflater(), parent, false);
            return new Holder<>(b.getRoot(), b);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<ImgTxtDiaryListItemViewLayoutBinding> holder, int position) {
            DiaryListBean.DataBean.ListBean diary = diaries.get(position);
            ImgTxtDiaryListItemViewLayoutBinding b = holder.binding;
            // Removing dashes turns a yyyy-MM-dd day into eight digits, which split into year 0–3,
            // month 4–5 and day 6–7. Any other length is shown whole in the day text.
            String day = diary.getDiaryDay() == null ? "" : diary.getDiaryDay().replace("-", "");
            b.yearText.setText(day.length() == 8 ? day.substring(0, 4) : "");
            b.monthText.setText(day.length() == 8 ? day.substring(4, 6) : "");
            b.dayText.setText(day.length() == 8 ? day.substring(6) : day);
            // Today's date, formatted and stripped the same way, is compared with the row's day to
            // show the today tag.
            b.todayText.setVisibility(DateUtils.formatDate(System.currentTimeMillis()).replace("-", "").equals(day) ? View.VISIBLE : View.GONE);
            b.diaryContent.setText(diary.getContent());
            Emoji mood = EmojiProvider.findEmoji(diary.getEmoji());
            if (mood != null) {
                b.moodImage.setImageBitmap(mood.getIcon());
                b.moodDesc.setText(mood.getDesc());
            }
            if (StringUtils.isNotEmpty(diary.getImgUrl())) {
                b.diaryImage.setVisibility(View.VISIBLE);
                b.diaryImage.setImageURI(diary.getImgUrl());
            } else {
                b.diaryImage.setVisibility(View.GONE);
            }
            // The whole diary bean goes to the detail page as the serializable extra.
            b.diaryLayout.setOnClickListener(v -> {
                Intent intent = new Intent(MoodMainActivity.this, MoodDetailOfMineActivity.class);
                intent.putExtra(MoodDetailOfMineActivity.EXTRA_DIARY_DATA, diary);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return diaries.size();
        }
    }

    class RecentMoodAdapter extends RecyclerView.Adapter<Holder<RecentMoodListItemBinding>> {
        @NonNull
        @Override
        public Holder<RecentMoodListItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecentMoodListItemBinding b = RecentMoodListItemBinding.inflate(getLayoutInflater(), parent, false);
            return new Holder<>(b.getRoot(), b);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<RecentMoodListItemBinding> holder, int position) {
            RecentMoodListItemBinding b = holder.binding;
            // substring(5) drops the first five characters, so a yyyy-MM-dd string shows as MM-dd.
            b.dateDayTv.setText(days.get(position).substring(5));
            Emoji mood = EmojiProvider.findEmoji(moods.get(position));
            // Exactly one of the mood face and the empty placeholder is visible in each cell.
            b.moodFaceTotal.setVisibility(mood != null ? View.VISIBLE : View.GONE);
            b.emptyTotal.setVisibility(mood != null ? View.GONE : View.VISIBLE);
            if (mood != null) {
                b.moodFaceImg.setImageBitmap(mood.getIcon());
                b.moodFaceDes.setText(mood.getDesc());
            }
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
