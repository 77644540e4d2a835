/*
 * Closes at once when no diary is passed. Otherwise it titles the page with the author's name and
 * renders the diary through showDiary. showDiary is a static helper also used by
 * MoodDetailOfMineActivity; it only writes to the views it is given.
 */
package com.velleria.mood;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityMoodDetailOfOtherBinding;
import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;

import emoji.EmojiProvider;
import util.StringUtils;

/**
 * A diary someone shared with me, read only. Reads the diary under "diary_data".
 */
public class MoodDetailOfOthersActivity extends BaseAppCompactActivity {

    public static final String EXTRA_DIARY_DATA = "diary_data";

    public ActivityMoodDetailOfOtherBinding binding;
    public DiaryListBean.DataBean.ListBean diary;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diary = (DiaryListBean.DataBean.ListBean) getIntent().getSerializableExtra(EXTRA_DIARY_DATA);
        if (diary == null) {
            finish();
            return;
        }
        binding = ActivityMoodDetailOfOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIcon.setOnClickListener(v -> finish());
        binding.barTitle.setText(diary.getUserName() + "的日记");
        showDiary(diary, binding.dateDayText, binding.moodImage, binding.moodDesText, binding.weatherImage,
                binding.weatherText, binding.diaryContentText, binding.diaryImage);
    }

    /** Fills the views of a diary page: day, mood, weather, text and picture. */
    static void showDiary(DiaryListBean.DataBean.ListBean diary, TextView day, ImageView moodImage, TextView moodText,
                          ImageView weatherImage, TextView weatherText, TextView content, SimpleDraweeView image) {
        String date = diary.getDiaryDay();
        // An eight-character day in YYYYMMDD form becomes MM.DD, using characters 4–5 and 6–7. Any
        // other length, or null, is set unchanged.
        day.setText(date != null && date.length() == 8 ? date.substring(4, 6) + "." + date.substring(6) : date);
        // findEmoji returning null for this key leaves the mood views as they were.
        Emoji mood = EmojiProvider.findEmoji(diary.getEmoji());
        if (mood != null) {
            moodImage.setImageBitmap(mood.getIcon());
            moodText.setText(mood.getDesc());
        }
        Emoji weather = EmojiProvider.findEmoji(diary.getWeather());
        if (weather != null) {
            weatherImage.setImageBitmap(weather.getIcon());
            weatherText.setText(weather.getDesc());
        }
        content.setText(diary.getContent());
        // With no image URL the picture view is GONE, so it takes no space below the text.
        if (StringUtils.isNotEmpty(diary.getImgUrl())) {
            image.setVisibility(View.VISIBLE);
            image.setImageURI(diary.getImgUrl());
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
