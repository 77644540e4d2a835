/*
 * A screen for writing a new mood diary entry, or for viewing and editing an existing one passed
 * in as a serialized extra. The field diary stays null until a new entry is saved, and every
 * handler branches on it to choose between add and edit behaviour. The mood, weather and image
 * pickers write into the shared fields mood, weather and imageUrl. In edit mode they also write
 * into diary and raise the dirty flag, and most then switch the layout into editing through
 * changeToEditableMode. Saving sends an add or an edit request, and add, edit and delete results
 * are posted as events on the default EventBus.
 */
package com.velleria.mood;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.R;

import app.api.request.DeleteDiaryRequest;
import app.api.request.DiaryAddApi;
import app.api.request.EditDiaryRequest;
import app.api.request.UserDiarySharedApi;

import app.chat.ChatRequestHelper;

import app.dialog2.EmojiDialog;
import app.dialog2.MoodListDialog;

import app.prefs.UserSession;

import app.upload.ImageUploader;
import app.upload.UploadCallback;

import analytics.AnalyticsTracker;

import util.AppContext;
import util.KeyboardUtils;
import util.Logger;
import util.SimpleTextWatcher;
import util.StringUtils;
import util.DateUtils;

import event.BaseEvent;
import event.DiaryAddedEvent;
import event.DiaryChangedEvent;
import event.DiaryDeletedEvent;

import java.util.HashMap;
import java.util.Map;

import emoji.EmojiProvider;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import statusbar.StatusBarUtils;

public class MoodAddNewOrEditOneDiaryActivity extends BaseAppCompactActivity {

    @BindView(R.id.mood_add_one_diary_weather_img)
    public ImageView mWeatherImg;

    @BindView(R.id.mood_add_one_diary_weather_des)
    public TextView mWeatherTv;

    @BindView(R.id.mood_add_one_diary_mood_img)
    public ImageView mMoodImgView;

    @BindView(R.id.mood_add_one_diary_mood_des)
    public TextView mMoodDesView;

    @BindView(R.id.mood_diary_add_one_insert_close_img)
    public ImageView mDiaryImgDeleteView;

    @BindView(R.id.mood_diary_add_one_date)
    public TextView mDateTv;

    @BindView(R.id.mood_diary_add_one_content_tv)
    public EmojiTextView mDiaryContentTv;

    @BindView(R.id.mood_diary_add_one_content_ev)
    public EmojiEditText mDiaryContentEv;

    @BindView(R.id.mood_add_one_diary_control_layout)
    public LinearLayout mControlLayout;

    @BindView(R.id.mood_add_one_diary_save)
    public TextView mSaveBtn;

    @BindView(R.id.mood_diary_add_one_insert_img)
    public SimpleDraweeView mDiaryImgView;

    @BindView(R.id.mood_diary_add_one_insert_img_layout)
    public FrameLayout mDiaryImgLayoutView;

    @BindView(R.id.mood_diary_add_one_insert_tv)
    public TextView mInsertImgTv;

    @BindView(R.id.mood_bar_title_tv)
    public EmojiTextView mBarTitle;

    /**
     * The day the entry is written for. initViews takes it from the current time, and it is sent
     * only with a new diary; the edit request never sends it.
     */
    public String date;

    /**
     * Intent extra key holding a serializable diary bean; when it is present and of the expected
     * type, the screen opens in edit mode.
     */
    public static final String EXTRA_DIARY_DATA = "diary_data";
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult branch on, separating the
     * image picker, the storage permission prompt and the share target list.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    public static final int REQUEST_SHARE_USER = 3;
    /**
     * Both permissions must be granted before the image picker opens; hasStoragePermissions checks
     * them in this order.
     */
    public static final String[] STORAGE_PERMISSIONS =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };


    /**
     * Selection state sent with add and edit requests. Weather stays null until one is picked.
     * Mood is null in edit mode and set to a default in new mode. imageUrl stays null until an
     * upload succeeds and becomes an empty string once the image is removed.
     */
    public String weather;
    public String mood;
    public String imageUrl;
    /**
     * Null in new mode until the first successful add, after which every handler treats the screen
     * as edit mode; edits are copied into it, and the edit request reads its content and id.
     */
    public DiaryListBean.DataBean.ListBean diary;//用来编辑时候传输
    /**
     * Both picker dialogs are created on first use and then reused, so each listener is attached
     * only once.
     */
    public EmojiDialog weatherPicker;
    public MoodListDialog moodPicker;
    /**
     * Raised only while diary is non-null, by text, weather or image changes; a mood pick does not
     * raise it. addOrUpdateDiary skips the edit request while it is false and clears it after
     * saving.
     */
    public boolean dirty = false;
    /**
     * Created on the first delete click and shown again on later clicks.
     */
    public MAlertDialog deleteDialog;
    /**
     * Opens a private chat with the user a diary was just shared with.
     */
    public ChatRequestHelper shareManager = new ChatRequestHelper();

    /**
     * setContentView must come before ButterKnife.bind, so that the annotated views exist when
     * initViews reads them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarLightMode(true, this);

        setContentView(R.layout.activity_mood_add_new);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Lays out the screen for one of two modes and attaches the content watcher. The watcher is
     * attached in both modes, but it records nothing until diary is non-null.
     */
    private void initViews() {
        mBarTitle.setText("我的日记");
        date = DateUtils.formatYearMonthDay(System.currentTimeMillis());
        String month;
        String day;
        // Expects an eight-character value and splits off characters 0–3, 4–5 and 6–7, so the
        // label shows the middle two, a dot, then the last two. Any other length leaves both parts
        // null, and string concatenation then renders the label as null.null.
        if (StringUtils.isNotEmpty(date) && date.length() == 8) {
            String yearY = date.substring(0, 4);
            month = date.substring(4, 6);
            day = date.substring(6);
        } else {
            month = null;
            day = null;
        }

        mDateTv.setText(month + "." + day);

        // New mode starts with the weather icon hidden and prompt text; edit mode replaces these
        // below only if the stored weather resolves.
        mWeatherImg.setVisibility(View.GONE);
        mWeatherTv.setText("添加天气");
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // A missing extra or one of another type is swallowed and leaves diary null, so the
            // screen falls back to new mode.
            try {
                if (args.getSerializable(EXTRA_DIARY_DATA) != null) {
                    diary = (DiaryListBean.DataBean.ListBean) args.getSerializable(EXTRA_DIARY_DATA);
                }
            } catch (Exception e) {
            }
        }

        // Every mode-dependent view is hidden first, and each branch below turns on only what its
        // mode needs.
        mDiaryContentTv.setVisibility(View.GONE);
        mDiaryContentEv.setVisibility(View.GONE);
        mControlLayout.setVisibility(View.GONE);
        mSaveBtn.setVisibility(View.GONE);
        mInsertImgTv.setVisibility(View.GONE);

        if (diary != null) {
            // The stored weather key is looked up in EmojiProvider, and its icon replaces the
            // prompt only when the match has a non-empty description.
            Emoji weather = EmojiProvider.findEmoji(diary.getWeather());
            if (weather != null) {
                if (StringUtils.isNotEmpty(weather.getDesc())) {
                    mWeatherTv.setText(weather.getDesc());
                    mWeatherImg.setImageBitmap(weather.getIcon());
                    mWeatherImg.setVisibility(View.VISIBLE);
                }
            }
            // This local shadows the mood field, which stays null in edit mode until the mood
            // picker sets it.
            Emoji mood = EmojiProvider.findEmoji(diary.getEmoji());
            if (mood != null) {
                mMoodImgView.setImageBitmap(mood.getIcon());
                mMoodDesView.setText(mood.getDesc());
            }
            // A saved image is shown, but its remove button stays hidden until
            // changeToEditableMode reveals it.
            if (StringUtils.isNotEmpty(diary.getImgUrl())) {
                mDiaryImgLayoutView.setVisibility(View.VISIBLE);
                mDiaryImgView.setImageURI(diary.getImgUrl());
                mDiaryImgDeleteView.setVisibility(View.GONE);
            } else {
                mDiaryImgLayoutView.setVisibility(View.GONE);
            }
            // The label and the editor both get the content, so switching to editing later shows
            // the same text; empty content leaves the label hidden.
            if (StringUtils.isNotEmpty(diary.getContent())) {
                mDiaryContentTv.setText(diary.getContent());
                mDiaryContentEv.setText(diary.getContent());
                mDiaryContentTv.setVisibility(View.VISIBLE);
            }
            mControlLayout.setVisibility(View.VISIBLE);
        } else {
            mInsertImgTv.setVisibility(View.VISIBLE);
            // Its empty text line, tapped, opens the editor.
            mDiaryContentTv.setVisibility(View.VISIBLE);
            // New entries default to this filter key. If EmojiProvider has no match, the mood
            // views keep their layout defaults, but the key is still sent on save.
            mood = "[平静]";
            Emoji emoji = EmojiProvider.findEmoji(mood);
            if (emoji != null) {
                mMoodImgView.setImageBitmap(emoji.getIcon());
                mMoodDesView.setText(emoji.getDesc());
            }
            mSaveBtn.setVisibility(View.VISIBLE);
        }

        // Fires on every edit in both modes. Once a diary exists, each change raises dirty and
        // stores the trimmed text in diary, which is what the edit request later sends.
        mDiaryContentEv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {

                if (diary != null) {
                    dirty = true;
                    diary.setContent(s.toString().trim());
                }
            }

            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanging(CharSequence s, int start, int before, int count) {
            }
        });


    }

    /**
     * Returns false at the first permission that is not granted, so true means every entry is
     * granted.
     */
    private boolean hasStoragePermissions() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Hides the keyboard, builds the mood dialog once and refreshes its emoji list. A pick with a
     * non-empty filter key sets mood. Only when that key resolves in EmojiProvider does it update
     * the mood views and open the editor. It never touches diary or dirty.
     */
    private void showMoodPicker() {
        try {
            KeyboardUtils.hideKeyboard(this);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        try {
            if (moodPicker == null) {
                moodPicker = new MoodListDialog(this);
                moodPicker.setListener(new MoodListDialog.MoodListSelectListener() {
                    @Override
                    public void onEmojiSelected(Emoji emoji) {
                        if (emoji != null) {
                            if (StringUtils.isNotEmpty(emoji.getFilter())) {
                                mood = emoji.getFilter();
                                Emoji e = EmojiProvider.findEmoji(mood);
                                if (e != null) {
                                    mMoodImgView.setImageBitmap(e.getIcon());
                                    mMoodDesView.setText(e.getDesc());
                                    changeToEditableMode();
                                }
                            }
                        }
                    }
                });
            }
            moodPicker.refreshEmojis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without both permissions it only requests them, and the picker is then opened from
     * onRequestPermissionsResult. With them, it hides the keyboard and opens the picker, whose
     * result returns under REQUEST_PICK_IMAGE.
     */
    public void pickImage() {
        if (!hasStoragePermissions()) {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION);
        } else {
            try {
                KeyboardUtils.hideKeyboard(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageUploader.getInstance().pickImage(this, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * The keyboard is hidden on every exit path, including the back button and the finish after a
     * successful delete.
     */
    @Override
    public void finish() {
        try {
            KeyboardUtils.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-checks the actual grant state instead of reading grantResults. After a grant, this
        // path opens pickImageWithCompress rather than pickImage.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (hasStoragePermissions()) {
                ImageUploader.getInstance().pickImageWithCompress(this, REQUEST_PICK_IMAGE, true);
            } else {
                // A denial only shows a toast; pickImage asks again on the next insert tap.
                ToastUtils.show("应用未给予必要权限 不支持插入图片");
            }
        }
    }

    /**
     * A picked image is uploaded under the current user's id, and a chosen share target triggers
     * the share request. In both branches, a result other than RESULT_OK or a null intent is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                ImageUploader.getInstance()
                        .onActivityResult(
                                MoodAddNewOrEditOneDiaryActivity.this,
                                resultCode,
                                requestCode,
                                data,
                                UserSession.getInstance().getAvailableUserId(),
                                "feed",
                                new UploadCallback() {

                                    @Override
                                    public void onSuccess(String url) {

                                        // The URL is stored before the UI hop. In edit mode it is
                                        // also copied into diary and dirty is raised, so the next
                                        // save sends an edit request.
                                        imageUrl = url;
                                        if (diary != null) {
                                            dirty = true;
                                            diary.setImgUrl(imageUrl);
                                        }


                                        // runOnUiThread runs the view changes at once on the main
                                        // thread or queues them there otherwise, so they are
                                        // applied correctly whichever thread delivers the
                                        // callback.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mInsertImgTv.setVisibility(View.GONE);
                                                mDiaryImgLayoutView.setVisibility(View.VISIBLE);
                                                mDiaryImgView.setImageURI(imageUrl);
                                                // A successful upload opens the editor, as a mood or
                                                // weather pick does.
                                                changeToEditableMode();

                                                try {
                                                    Map<String, Object> values = new HashMap<>();
                                                    values.put("diary_edit_action", "add_imge");
                                                    AnalyticsTracker.getInstance()
                                                            .trackObjectEvent("diary_event", values);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String message) {
                                        ToastUtils.show("图片获取失败");
                                        Logger.log("Feed_debug_Image_Uploader:" + message);
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }
                                });
            }
        } else if (requestCode == REQUEST_SHARE_USER) {
            // Sharing needs a non-empty uid extra. uName may be absent and is passed to the chat
            // as it comes. The request uses diary's id.
            if (resultCode == RESULT_OK && data != null && StringUtils.isNotEmpty(data.getStringExtra("uid"))) {
                String uid = data.getStringExtra("uid");
                String uName = data.getStringExtra("uName");
                UserDiarySharedApi.shareDiary(diary.getUserDiaryId(), uid, new UserDiarySharedApi.Callback() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("分享成功");

                        try {
                            // After a successful share the private chat with that user opens; if
                            // opening it throws, the trace is printed and the share still stands.
                            shareManager.openPrivateChat(MoodAddNewOrEditOneDiaryActivity.this, uid, uName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Map<String, Object> values = new HashMap<>();
                            values.put("diary_view_action", "share_diary_success");
                            AnalyticsTracker.getInstance()
                                    .trackObjectEvent("diary_event", values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    @OnClick(R.id.mood_add_one_diary_back)
    public void backFinish() {
        finish();
    }


    /**
     * Switches from the read-only view to the editor; it is bound to two click sources and is also
     * called after a mood, weather or image pick. In edit mode the image area shows the remove
     * button if diary has an image, or the insert text otherwise. New mode leaves the image
     * controls alone. Both modes then place the cursor, show the save button, hide the control row
     * and raise the keyboard.
     */
    @OnClick({4708, R.id.mood_diary_add_one_content_tv})
    public void changeToEditableMode() {
        if (diary != null) {
            if (StringUtils.isNotEmpty(diary.getImgUrl())) {
                mDiaryImgDeleteView.setVisibility(View.VISIBLE);
            } else {
                mInsertImgTv.setVisibility(View.VISIBLE);
            }
            mDiaryContentTv.setVisibility(View.GONE);
            mDiaryContentEv.setVisibility(View.VISIBLE);
            mDiaryContentEv.requestFocus();
            // The cursor goes after the stored content's length; empty content leaves the
            // selection where it is.
            if (StringUtils.isNotEmpty(diary.getContent())) {
                mDiaryContentEv.setSelection(diary.getContent().length());
            }
        } else {
            mDiaryContentTv.setVisibility(View.GONE);
            mDiaryContentEv.setVisibility(View.VISIBLE);
            mDiaryContentEv.requestFocus();
            // In new mode no diary holds the text, so the cursor position is taken from the
            // editor's own text.
            if (StringUtils.isNotEmpty(mDiaryContentEv.getEditableText().toString())) {
                mDiaryContentEv.setSelection(mDiaryContentEv.getEditableText().toString().length());
            }
        }
        mSaveBtn.setVisibility(View.VISIBLE);
        mControlLayout.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(mDiaryContentEv);
    }

    /**
     * Removes the image locally. imageUrl becomes an empty string rather than null, so later add
     * and edit requests send an empty value. In edit mode diary's URL is cleared and dirty is
     * raised; no request is made here, and the change reaches the server only through the next
     * save.
     */
    @OnClick(R.id.mood_diary_add_one_insert_close_img)
    public void deleteInsertedOnePic() {
        mInsertImgTv.setVisibility(View.VISIBLE);
        mDiaryImgLayoutView.setVisibility(View.GONE);
        imageUrl = "";
        if (diary != null) {
            dirty = true;
            diary.setImgUrl("");
        }

    }

    @OnClick({R.id.mood_add_one_diary_mood_img, R.id.mood_add_one_diary_mood_des})
    public void seleceMoodEmoji() {
    }

    @OnClick(R.id.mood_diary_add_one_insert_tv)
    public void insertOnePic() {
        pickImage();
    }

    /**
     * Cancel only dismisses the dialog. Confirm sends the delete request with diary's id as read
     * at that moment. Success posts DiaryDeletedEvent with that id and closes the screen; failure
     * shows the server message, if any, and keeps the screen open.
     */
    @OnClick(4791)
    public void deleteThisDiary() {
        if (deleteDialog == null) {
            deleteDialog = MAlertDialog.createConfirmDialog(this, "删除日记后将无法查看", "取消", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    DeleteDiaryRequest.deleteDiary(diary.getUserDiaryId(), new DeleteDiaryRequest.DeleteDiaryListener() {
                        @Override
                        public void onError(ApiException apiException) {
                            if (apiException != null) {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.show("已删除");
                            EventBus.getDefault().post(new DiaryDeletedEvent(diary.getUserDiaryId()));
                            finish();
                        }
                    });
                }
            });
        }
        deleteDialog.show();

    }

    /**
     * The editor closes and its text is copied to the label before validation, so even a rejected
     * save leaves the screen in read mode with the text shown. Empty text and whitespace-only text
     * get separate toasts and send nothing. Otherwise a null diary leads to an add, and a non-null
     * one to an edit that is skipped while dirty is false.
     */
    @OnClick(R.id.mood_add_one_diary_save)
    public void addOrUpdateDiary() {
        KeyboardUtils.hideKeyboardForView(mDiaryContentEv);
        mDiaryContentTv.setText(mDiaryContentEv.getText().toString());
        mDiaryContentTv.setVisibility(View.VISIBLE);
        mDiaryContentEv.setVisibility(View.GONE);
        if (StringUtils.isEmpty(mDiaryContentEv.getText().toString())) {
            ToastUtils.show("日记内容不能为空");
        } else if (StringUtils.isBlank(mDiaryContentEv.getText().toString())) {
            ToastUtils.show("日记内容不能为全空");
        } else {
            if (diary == null) {
                // The add sends the editor text untrimmed, together with date, mood, weather and
                // imageUrl. For example, in new mode with no picks and no upload, mood is the
                // default key and both weather and imageUrl are null.
                DiaryAddApi.addDiary(mDiaryContentEv.getText().toString(), date, mood, weather, imageUrl, new DiaryAddApi.DiaryAddCallback() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(DiaryListBean.DataBean.ListBean listBean) {
                        if (listBean != null) {
                            // A null bean from the server keeps diary null and the save button, so
                            // share and delete are not offered and a later save adds again.
                            diary = listBean;
                            ToastUtils.show("日记保存成功");
                            // A new entry posts both an added and a changed event, while the edit
                            // path posts only the changed event.
                            EventBus.getDefault().post(new DiaryAddedEvent());
                            EventBus.getDefault().post(new DiaryChangedEvent());
                            // After an add, the screen shows the same read-only layout with the
                            // control row that an existing diary opens with.
                            mSaveBtn.setVisibility(View.GONE);
                            mDiaryImgDeleteView.setVisibility(View.GONE);
                            mControlLayout.setVisibility(View.VISIBLE);
                            mInsertImgTv.setVisibility(View.GONE);
                        }

                        // The success analytics run even when the returned bean is null.
                        try {
                            Map<String, Object> values = new HashMap<>();
                            values.put("diary_edit_action", "add_success");
                            AnalyticsTracker.getInstance()
                                    .trackObjectEvent("diary_event", values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            AnalyticsTracker.getInstance()
                                    .trackEvent("diary_add_success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                //更新请求
                if (dirty) {
                    // Content comes from diary, where the watcher stored the trimmed text. Mood,
                    // weather and imageUrl come from the activity fields, which stay null in edit
                    // mode unless a picker or an upload set them during this visit.
                    EditDiaryRequest.editDiary(diary.getContent(), diary.getUserDiaryId(), mood, weather, imageUrl, new EditDiaryRequest.EditDiaryListener() {
                        @Override
                        public void onError(ApiException apiException) {
                            if (apiException != null) {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(DiaryListBean.DataBean.ListBean listBean) {
                            // A null bean keeps the local diary, which already holds the edits,
                            // and the screen returns to read mode either way.
                            if (listBean != null) {
                                diary = listBean;
                            }
                            ToastUtils.show("日记修改成功");
                            EventBus.getDefault().post(new DiaryChangedEvent());
                            mSaveBtn.setVisibility(View.GONE);
                            mDiaryImgDeleteView.setVisibility(View.GONE);
                            mControlLayout.setVisibility(View.VISIBLE);
                            mInsertImgTv.setVisibility(View.GONE);
                            // With dirty cleared, a second save without further changes takes the
                            // branch below and sends no request.
                            dirty = false;

                            try {
                                Map<String, Object> values = new HashMap<>();
                                values.put("diary_edit_action", "edit_success");
                                AnalyticsTracker.getInstance()
                                        .trackObjectEvent("diary_event", values);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    //内容未改动，无需请求
                    ToastUtils.show("日记更新成功");
                    // The same read-only layout as a successful edit, reached without contacting
                    // the server.
                    mSaveBtn.setVisibility(View.GONE);
                    mDiaryImgDeleteView.setVisibility(View.GONE);
                    mControlLayout.setVisibility(View.VISIBLE);
                    mInsertImgTv.setVisibility(View.GONE);
                    dirty = false;
                }

            }
        }
    }

    /**
     * Hides the keyboard, builds the weather dialog once and refreshes its emojis on each click.
     * Unlike the mood picker, any non-null pick updates weather and the weather views, even with
     * an empty filter key. In edit mode it also writes diary and raises dirty, then opens the
     * editor.
     */
    @OnClick(R.id.mood_add_one_diary_weather)
    public void addWeather() {

        try {
            KeyboardUtils.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weatherPicker == null) {
            weatherPicker = new EmojiDialog(this);
            weatherPicker.setSelectListener(new EmojiDialog.OnEmojiSelectListener() {
                @Override
                public void onEmojiSelected(Emoji emoji) {
                    if (emoji != null) {
                        weather = emoji.getFilter();
                        mWeatherImg.setImageBitmap(emoji.getIcon());
                        mWeatherImg.setVisibility(View.VISIBLE);
                        mWeatherTv.setText(emoji.getDesc());
                        if (diary != null) {
                            dirty = true;
                            diary.setWeather(weather);
                        }
                        changeToEditableMode();

                        try {
                            Map<String, Object> values = new HashMap<>();
                            values.put("diary_edit_action", "add_weather");
                            AnalyticsTracker.getInstance()
                                    .trackObjectEvent("diary_event", values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        weatherPicker.refreshEmojis();
    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    /**
     * Opens the share target list for a result; the chosen user's uid and uName come back through
     * onActivityResult under REQUEST_SHARE_USER.
     */
    @OnClick(R.id.mood_diary_add_one_share)
    public void shareThisDiary() {
        Intent intent = new Intent(this, MoodShareListActivity.class);
        startActivityForResult(intent, REQUEST_SHARE_USER);
    }
}
