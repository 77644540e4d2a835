/*
 * Composes and publishes one short text post with an optional tag, one uploaded image, an
 * anonymous or real identity, a public or private flag and a sync-to-home checkbox. onCreate binds
 * the views, then initViews restores the last identity, tag and draft from UserSession, and
 * bindListeners wires up the tag dialog, text counter, back and send buttons. Send runs several
 * checks and then calls FeedPubFeedRequest.publishFeed. On success it clears the draft, posts
 * FeedPublishedEvent and finishes; on failure it marks the draft dirty so finish() saves it.
 * Images go through a permission check, the picker and an upload that stores the returned path in
 * imagePath.
 */
package com.velleria.home.fragments.homefragment;

import app.dialog.SingleTagDialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.TagListBean.TagListBeanData.DataBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.FeedTalkTagItemView;

import dc.NetworkUtils;
import util.KeyboardUtils;
import util.Logger;
import utils.DensityUtils;
import util.StringUtils;
import util.ResourceUtils;

import app.dialog.DialogHelper;

import event.BaseEvent;
import events.FeedPublishedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import helper.InputMethodHelper;
import toast.ToastUtils;

import app.upload.UploadCallback;
import app.upload.ImageUploader;

import org.greenrobot.eventbus.EventBus;

import app.api.request.FeedPubFeedRequest;

import app.prefs.UserSession;

import analytics.AnalyticsTracker;

import statusbar.StatusBarUtils;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Registers this screen with ARouter under this path so other modules can open it without
 * referring to the class.
 */
@Route(path = "/home/write_feed")
public class FindHomeSendATalkActivity extends BaseAppCompactActivity {

    @BindView(R.id.txt_name)
    public EmojiTextView mName;

    @BindView(R.id.image_avator)
    public FeedAvatarImageView mFeedAvatarImageView;

    @BindView(R.id.fl_back_btn)
    public FrameLayout mBackBtn;

    @BindView(R.id.tv_send)
    public TextView mSendBtn;

    @BindView(R.id.talk_et)
    public EmojiEditText mEmojiEditText;

    @BindView(R.id.home_send_talk_input_tips)
    public TextView mInputNumTips;

    @BindView(R.id.feed_item_tag)
    public FeedTalkTagItemView mItemTag;

    @BindView(R.id.feed_publish_public_status_img)
    public ImageView mPublicStatusImg;

    @BindView(R.id.feed_publish_public_status_txt)
    public TextView mPublicStatusTv;

    @BindView(R.id.to_put_myhome_checkbox)
    public CheckBox mSyncCheckbox;

    @BindView(R.id.layout_to_put_myhome)
    public FrameLayout mSyncLayout;

    @BindView(R.id.to_put_myhome_tv)
    public TextView mSyncTv;

    @BindView(R.id.feed_publish_remove_img)
    public ImageView mRemoveImg;

    @BindView(R.id.feed_publish_input_bg)
    public LinearLayout mInputBgLayout;

    @BindView(R.id.feed_publish_insert_pic_layout)
    public FrameLayout mInsertPicOuterLayout;

    //插入图片
    @BindView(R.id.feed_publish_insert_pic)
    public SimpleDraweeView mInsertPic;



    //单选
    public SingleTagDialog singleTagDialog;

    /**
     * Seeded from the last tag stored in UserSession and written back whenever the user picks a
     * tag; the id is what publishFeed receives as the post's tag.
     */
    public String selectedTagId;
    public String selectedTagTitle;

    //feed上传的图片名称
    public String imagePath;
    /**
     * Text of the last successful publish from this activity instance, null until then; send
     * compares the current text against it to refuse an identical repost.
     */
    public String lastPublishedContent;

    //是否公开 默认公开
    public boolean isPublic = true;

    //标签数据
    public List<DataBean> tagList = new ArrayList<>();
    /**
     * Holds IDENTITY_ANONYMOUS when the user posts anonymously; changeIdentity toggles between
     * that and 0, and any value other than IDENTITY_ANONYMOUS shows the real avatar and alias.
     */
    public int identity = 0;
    public static final int IDENTITY_ANONYMOUS = 1;
    public static final int IDENTITY_REAL = 2;
    /**
     * Both permissions must be granted before the picker opens; they are requested together with
     * request code 2.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Drafts will not be synchronized unless they are certain that the content has changed.
     */
    public boolean draftChanged = false;

    @Override
    public boolean needsIMLogin() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(true, this);
        // setContentView must run before ButterKnife.bind, which looks the annotated views up in
        // the inflated layout.
        setContentView(R.layout.activity_find_home_send_a_talk_b);
        ButterKnife.bind(this);
        // initViews runs before the TextWatcher is added, so restoring a draft neither marks
        // draftChanged nor updates the counter; draftChanged stays false until the user edits.
        initViews();
        bindListeners();
        //跟踪事件 进入发布页面
        try {
            Map<String, Object> event = new HashMap<>();
            event.put("feed_pub", "enter");
            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AnalyticsTracker.getInstance().trackEvent("home_feed_pub_enter");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the prompt only when hasAnyUserInfo() returns true; "cancel" just dismisses it and the
     * other button opens the profile editor. Called on entry and again on every send attempt.
     */
    private void showCompleteProfileDialog() {
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.create(this, "请补充个人资料后，再进行此操作", "取消", "前往", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            }, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openEditProfile();
                }

            }).show();
        }
    }

    private void openEditProfile() {
        Intent mEditProfileActivityIntent = new Intent(this, FindmeEditProfileActivity.class);
        startActivity(mEditProfileActivityIntent);
    }



    private void hideKeyboard() {
        InputMethodHelper.hideSoftInput(mEmojiEditText);
    }

    private void bindListeners() {
        mItemTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                try {
                    // Created lazily on the first tap and then reused, so the selection callback
                    // is registered only once.
                    if (singleTagDialog == null) {
                        singleTagDialog = new SingleTagDialog(FindHomeSendATalkActivity.this);
                        singleTagDialog.setCallback(new SingleTagDialog.OnSingleSelectListener() {

                            @Override
                            public void onSelected(List<DataBean> selectedTagList) {
                                final TextView tagTv = mItemTag.getRightTagTv();
                                // Ignores an empty selection or a blank title; only the first
                                // element is used because the dialog is single-select.
                                if (tagTv == null || selectedTagList == null || selectedTagList.size() <= 0 || TextUtils.isEmpty(selectedTagList.get(0).getTitle())) {
                                    return;
                                }
                                //重新选择了标签
                                mItemTag.getRightTv().setVisibility(GONE);
                                tagList.clear();
                                if (selectedTagList != null) {
                                    tagList.addAll(selectedTagList);
                                }
                                selectedTagId = selectedTagList.get(0).getId();
                                selectedTagTitle = selectedTagList.get(0).getTitle();
                                // Persisted so the next visit to this screen starts with the same
                                // tag preselected.
                                UserSession.getInstance().setLastTagId(selectedTagId);
                                UserSession.getInstance().setLastTagTitle(selectedTagTitle);
                                tagTv.setText(selectedTagList.get(0).getTitle());
                                tagTv.setVisibility(VISIBLE);
                            }
                        });
                    }

                    // When a tag is already chosen, its id is handed to the dialog through
                    // selectById; otherwise the dialog is shown with no preselection.
                    if (StringUtils.isNotEmpty(selectedTagId)) {
                        singleTagDialog.selectById(selectedTagId);
                    } else {
                        singleTagDialog.showDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Only recolors the label; the checked state itself is read at send time through
        // isChecked().
        mSyncCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSyncTv.setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
                } else {
                    mSyncTv.setTextColor(ResourceUtils.getColor(R.color.wj_gray_color));
                }
            }
        });
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, each returning early: the profile prompt, empty text,
                // connectivity, then a duplicate of the last publish. For example, text of only
                // spaces trims to "", so a toast is shown and no request goes out.
                hideKeyboard();
                if (UserSession.getInstance().hasAnyUserInfo()) {
                    showCompleteProfileDialog();
                    return;
                }
                if (TextUtils.isEmpty(mEmojiEditText.getEditableText().toString().trim())) {
                    ToastUtils.show("发布内容为空");
                    return;
                }

                // When offline, send returns silently with no toast.
                if (!NetworkUtils.isConnected()) {
                    return;
                }

                // Compares the untrimmed text, so adding a trailing space makes it count as
                // different content.
                if (StringUtils.isEqual(lastPublishedContent, mEmojiEditText.getEditableText().toString())) {
                    ToastUtils.show("您已经发布过相同的内容啦!");
                    return;
                }

                String userCode = UserSession.getInstance().getUserCode();
                // Always a one-element array; element 0 stays null when no image has been uploaded
                // or it was removed.
                String images[] = new String[1];
                if (StringUtils.isNotEmpty(imagePath)) {
                    images[0] = imagePath;
                }
                // Sends the current identity, visibility and sync checkbox state along with the
                // raw text; the result comes back through the callback below.
                FeedPubFeedRequest.publishFeed(selectedTagId, userCode, mEmojiEditText.getEditableText().toString(), identity, isPublic, mSyncCheckbox.isChecked(), images, new FeedPubFeedRequest.FeedPubFeedCallback() {

                    @Override
                    public void onSuccess() {
                        ToastUtils.show("发布成功!");
                        // Clearing draftChanged and the stored draft first means the finish() call
                        // below does not write the just-published text back as a draft.
                        draftChanged = false;
                        lastPublishedContent = mEmojiEditText.getEditableText().toString();
                        //上传清理掉重置草稿
                        UserSession.getInstance().saveDraftFeedContent("");
                        //跟踪事件 事件标签 发布帖子 是否匿名(anonymou-匿名，real-不匿名) feed_pub(public_success-发布成功)
                        try {
                            Map<String, Object> event = new HashMap<>();
                            if (identity == IDENTITY_ANONYMOUS) {
                                event.put("feed_pub", "anonymou");
                            } else {
                                event.put("feed_pub", "real");
                            }
                            event.put("feed_pub", "public_success");
                            AnalyticsTracker.getInstance().trackObjectEvent("feed_event", event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            AnalyticsTracker.getInstance().trackEvent("home_feed_pub_success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //发送一个额通知
                        EventBus.getDefault().post(new FeedPublishedEvent());
                        finish();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // The message is toasted only when DialogHelper.handleApiError returns
                        // false, meaning it did not handle the error itself, and the exception is
                        // non-null.
                        if(!DialogHelper.handleApiError(exception,"feed_")){
                            if(exception!=null){
                                ToastUtils.show(exception.getMessage());
                            }
                        }
                        //发布失败,离开时需要保存草稿
                        draftChanged = true;
                    }
                });
            }
        });
        mEmojiEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts String length in UTF-16 units, so "hello" shows "5/300字" and a single
                // emoji can count as 2.
                mInputNumTips.setText(String.format("%s/300字", s.toString().length()));

                // Every edit marks the draft dirty, including one that empties the field.
                draftChanged = true;
            }
        });

        // Tapping anywhere on the input background shows the keyboard, focuses the editor and
        // places the caret at the end of the text.
        mInputBgLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                KeyboardUtils.showSoftInput(FindHomeSendATalkActivity.this, mEmojiEditText);
                mEmojiEditText.requestFocus();
                mEmojiEditText.setSelection(mEmojiEditText.getEditableText().toString().length());

            }

        });
    }

    private void initViews() {
        mEmojiEditText.clearFocus();

        mItemTag.getLeftTv().setText("标签");
        mItemTag.getRightTv().setText("选择");
        mItemTag.getRightTv().setVisibility(VISIBLE);
        mItemTag.getRightTagTv().setVisibility(GONE);
        // The identity must be restored before updateAvatarAndName, which chooses the avatar and
        // name based on it.
        identity = UserSession.getInstance().getLastIdentity();
        selectedTagId = UserSession.getInstance().getLastTagId();
        selectedTagTitle = UserSession.getInstance().getLastTagTitle();

        updateAvatarAndName();
        //初始化时如果资料未完善 提示补充资料
        showCompleteProfileDialog();

        final TextView tagTv = mItemTag.getRightTagTv();

        // The restored tag is shown only when both the id and the title are non-empty.
        if (tagTv != null && StringUtils.isNotEmpty(selectedTagId) && StringUtils.isNotEmpty(selectedTagTitle)) {
            tagTv.setText(selectedTagTitle);
            tagTv.setVisibility(VISIBLE);
            mItemTag.getRightTv().setVisibility(GONE);
        } else {
            tagTv.setText("选择");
        }

        // Image insertion is offered only when the uploader's ossService is non-null; the input
        // area's minimum height is 125dp with the picture slot and 32dp without it.
        boolean canInsertPic = ImageUploader.getInstance().ossService != null;
        mInsertPicOuterLayout.setVisibility(canInsertPic ? VISIBLE : GONE);
        if (canInsertPic) {
            mInputBgLayout.setMinimumHeight(DensityUtils.dp2px(125.0F));
        } else {
            mInputBgLayout.setMinimumHeight(DensityUtils.dp2px(32.0F));
        }

        // A saved draft is restored with the caret placed after its last character.
        String draft = UserSession.getInstance().getDraftFeedContent();
        if (StringUtils.isNotEmpty(draft)) {
            mEmojiEditText.setText(draft);
            mEmojiEditText.setSelection(draft.length());
        }
    }

    /**
     * Returns false at the first permission that is not granted.
     */
    private boolean hasStoragePermissions() {
        for (String per : STORAGE_PERMISSIONS) {
            if (!hasPermission(per)) {
                return false;
            }
        }
        return true;
    }

    private boolean hasPermission(String perm) {
        return ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }


    private void updateAvatarAndName() {
        // When anonymous, shows the hidden avatar and uses the user code as the displayed name;
        // otherwise it shows the real avatar from the user identifier and the alias.
        if (identity == IDENTITY_ANONYMOUS) {
            mFeedAvatarImageView.setHiddenNickAvator(UserSession.getInstance().getUserCode(), 0);
            mName.setText(UserSession.getInstance().getUserCode());
        } else {
            mFeedAvatarImageView.setAvator(UserSession.getInstance().getUserIdentifier(), false);
            mName.setText(UserSession.getInstance().getUserAlias());
        }
    }

    /**
     * Request code 1 (picker) is handled in onActivityResult and request code 2 (permissions) in
     * onRequestPermissionsResult.
     */
    public void pickImage() {
        if (hasStoragePermissions()) {
            ImageUploader.getInstance().pickImage(this,1);
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2);
        }
    }

    /**
     * Toggles between anonymous and 0. Going anonymous unchecks sync and disables its row; leaving
     * anonymous re-enables the row only when isPublic is set, matching publicStatusChange so sync
     * is available only when the post is public and not anonymous. The new identity is saved to
     * UserSession.
     */
    @OnClick(4617)
    public void changeIdentity() {
        if (identity == IDENTITY_ANONYMOUS) {
            identity = 0;
            if (isPublic) {
                //允许点击 恢复功能
                mSyncLayout.setClickable(true);
                mSyncLayout.setEnabled(true);
            }
        } else {
            identity = IDENTITY_ANONYMOUS;
            if (mSyncCheckbox.isChecked()) {
                //禁止点击 需要取消勾选
                mSyncCheckbox.setChecked(false);
            }
            mSyncLayout.setClickable(false);
            mSyncLayout.setEnabled(false);
        }
        UserSession.getInstance().setLastIdentity(identity);
        updateAvatarAndName();
    }

    @Override
    public void finish() {
        super.finish();
        //用户离开这个页面时,持久化草稿
        try {
            // Saves only when the text is dirty and non-empty, so clearing the field and leaving
            // keeps the previously stored draft in UserSession.
            if (draftChanged && StringUtils.isNotEmpty(mEmojiEditText.getEditableText().toString())) {
                UserSession.getInstance().saveDraftFeedContent(mEmojiEditText.getEditableText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called after super.finish() to set the exit animation for this transition.
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);

    }

    /**
     * Several views share this handler, and each of them starts the permission check and then the
     * picker.
     */
    @OnClick({5203, 5202, 5204, 5201})
    public void inserPic() {
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled here; the picked image is uploaded under the user id
        // with the "feed" category.
        if (requestCode == 1) {
            ImageUploader.getInstance().onActivityResult(this, resultCode, requestCode, data, UserSession.getInstance().getUserId(), "feed", new UploadCallback() {

                @Override
                public void onSuccess(String storagePath) {
                    // The path is stored right away, so send can use it even before the preview
                    // appears; the UI work is posted with runOnUiThread.
                    imagePath = storagePath;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            mInsertPic.setImageURI(imagePath);
                            mInsertPic.setVisibility(VISIBLE);
                            mRemoveImg.setVisibility(VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onError(String errorMsg) {
                    // On failure imagePath is left unchanged, so any image uploaded earlier is
                    // still attached.
                    ToastUtils.show("图片获取失败");
                    Logger.log("Feed_debug_Image_Uploader:" + errorMsg);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // Rechecks both permissions rather than reading grantResults, and opens the picker
            // only if all of them are now granted.
            if (hasStoragePermissions()) {
                ImageUploader.getInstance().pickImage(this,1);
            } else {
                ToastUtils.show("应用未给予必要权限 不支持插入图片");
            }
        }
    }

    @Override
    public void onCustomMessageEvent(BaseEvent customMsgEvent) {

    }

    @OnClick(5705)
    public void publicStatusChange() {
        // Switching to private unchecks sync and disables its row; switching back to public
        // re-enables the row only when the identity is not anonymous.
        if (isPublic) {
            isPublic = false;
            mPublicStatusImg.setImageResource(R.mipmap.icon_not_open);
            mPublicStatusTv.setText("未公开");
            // 未公开 自动取消 同步至我的动态
            if (mSyncCheckbox.isChecked()) {
                mSyncCheckbox.setChecked(false);
            }
            mSyncLayout.setClickable(false);
            mSyncLayout.setEnabled(false);
        } else {
            mPublicStatusImg.setImageResource(R.mipmap.icon_feed_open);
            isPublic = true;
            mPublicStatusTv.setText("公开");
            if (identity != IDENTITY_ANONYMOUS) {
                //允许点击 恢复功能
                mSyncLayout.setClickable(true);
                mSyncLayout.setEnabled(true);
            }
        }
    }

    @OnClick(5756)
    public void removePic() {
        // Clearing the path means the next send passes null in images[0].
        imagePath = null;
        mInsertPic.setVisibility(GONE);
        mRemoveImg.setVisibility(GONE);
    }

    @OnClick(5976)
    public void syncMyhomeChange() {
        // Flipping the checkbox triggers its listener, which recolors the label; Android does not
        // deliver clicks to a disabled row, so this does not run while the row is disabled by the
        // identity or visibility toggles.
        mSyncCheckbox.setChecked(!mSyncCheckbox.isChecked());
    }
}
