/*
 * Reads one diary from the intent, renders it with MoodDetailOfOthersActivity.showDiary and wires
 * three actions. Editing hands the diary to MoodAddNewOrEditOneDiaryActivity and closes this page.
 * Sharing starts MoodShareListActivity for a result; a returned uid is passed to the share API.
 * Deleting asks for confirmation, calls the delete API and, on success, posts DiaryDeletedEvent
 * before closing.
 */
package com.velleria.mood;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityMoodDetailOfMineBinding;
import com.we4.whisper.ui.dialog.MAlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.api.request.DeleteDiaryRequest;
import app.api.request.UserDiarySharedApi;
import event.DiaryDeletedEvent;
import toast.ToastUtils;
import util.StringUtils;

/**
 * One of my diaries: read it, open it for editing (tap the text), share it with a person picked in
 * MoodShareListActivity, or delete it. Reads the diary under "diary_data".
 */
public class MoodDetailOfMineActivity extends BaseAppCompactActivity {

    public static final String EXTRA_DIARY_DATA = "diary_data";
    /**
     * Request code that onActivityResult matches to recognise the share picker's answer.
     */
    public static final int REQUEST_SHARE_USER = 3;

    public ActivityMoodDetailOfMineBinding binding;
    public DiaryListBean.DataBean.ListBean diary;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diary = (DiaryListBean.DataBean.ListBean) getIntent().getSerializableExtra(EXTRA_DIARY_DATA);
        // Without a diary there is nothing to show, so the page closes before inflating any views.
        if (diary == null) {
            finish();
            return;
        }
        binding = ActivityMoodDetailOfMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIcon.setOnClickListener(v -> finish());
        binding.barTitle.setText("我的日记");
        // Uses the same rendering as the read-only page, so both pages lay out a diary
        // identically.
        MoodDetailOfOthersActivity.showDiary(diary, binding.dateDayText, binding.moodImage, binding.moodDesText,
                binding.weatherImage, binding.weatherText, binding.diaryContentText, binding.diaryImage);
        binding.diaryContentText.setOnClickListener(v -> {
            Intent intent = new Intent(this, MoodAddNewOrEditOneDiaryActivity.class);
            intent.putExtra(MoodAddNewOrEditOneDiaryActivity.EXTRA_DIARY_DATA, diary);
            startActivity(intent);
            // Finishing here means Back from the editor skips this page instead of returning to
            // the unedited copy.
            finish();
        });
        binding.shareLayout.setOnClickListener(v -> startActivityForResult(new Intent(this, MoodShareListActivity.class), REQUEST_SHARE_USER));
        // Delete asks for confirmation first; only the positive button runs delete(), and the
        // negative one just dismisses.
        binding.deleteLayout.setOnClickListener(v -> MAlertDialog.create(this, "确定删除这篇日记吗？", "删除", "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    delete();
                }, (dialog, which) -> dialog.dismiss()).show());
    }

    private void delete() {
        DeleteDiaryRequest.deleteDiary(diary.getUserDiaryId(), new DeleteDiaryRequest.DeleteDiaryListener() {
            @Override
            public void onSuccess(String respon) {
                ToastUtils.show("已删除");
                // The event carries the diary id so subscribers such as the mood home can reload.
                EventBus.getDefault().post(new DiaryDeletedEvent(diary.getUserDiaryId()));
                finish();
            }

            @Override
            public void onError(ApiException apiException) {
                // On failure the page stays open and shows the error message when an exception is
                // given.
                if (apiException != null) {
                    ToastUtils.show(apiException.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for the share request code, RESULT_OK and a non-empty "uid". A cancelled
        // picker or an empty pick does nothing.
        if (requestCode == REQUEST_SHARE_USER && resultCode == RESULT_OK && data != null && StringUtils.isNotEmpty(data.getStringExtra("uid"))) {
            UserDiarySharedApi.shareDiary(diary.getUserDiaryId(), data.getStringExtra("uid"), new UserDiarySharedApi.Callback() {
                @Override
                public void onSuccess(String s) {
                    ToastUtils.show("分享成功");
                }

                @Override
                public void onError(ApiException e) {
                    if (e != null) {
                        ToastUtils.show(e.getMessage());
                    }
                }
            });
        }
    }
}
