/*
 * Lets the user rename a group and replace its icon, then writes both to the IM SDK. start() keeps
 * the caller's result listener in a static field and passes the group id, current icon URL and
 * name as extras. onCreate reads these back and fills the form. Picking an icon goes through
 * ImageUploader, and the URL of a finished upload replaces faceUrl. save() compares the form with
 * the original extras, calls setGroupInfo only when something changed, and reports the new values
 * to the listener before closing.
 */
package com.wj.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import app.prefs.UserSession;
import app.upload.ImageUploader;
import app.upload.UploadCallback;
import toast.ToastUtils;

/**
 * The group owner's screen to rename the group and change its icon (picked and uploaded as the post
 * screen does); the new name and icon URL are saved to the IM group and passed to the listener given
 * to start().
 */
public class WJGroupNameIconModifyActivity extends AppCompatActivity {

    public interface OnModifyResultListener {
        void onModified(String avatarUrl, String groupName);
    }

    public static final int REQUEST_PICK_ICON = 1;
    /**
     * Static, so it outlives the activity instance and is shared by every launch; each start()
     * overwrites it and nothing here clears it.
     */
    public static OnModifyResultListener listener;
    public String groupId;
    public String groupName;
    public String faceUrl;
    public EditText editText;
    public SimpleDraweeView iconView;

    public static void start(Activity activity, String groupId, String faceUrl, String groupName, OnModifyResultListener resultListener) {
        listener = resultListener;
        Intent intent = new Intent(activity, WJGroupNameIconModifyActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("face_url", faceUrl);
        intent.putExtra("group_name", groupName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wj_groupname_modify_activity);
        // The keys must match those written in start(); a launch without the extras leaves these
        // fields null.
        groupId = getIntent().getStringExtra("group_id");
        groupName = getIntent().getStringExtra("group_name");
        faceUrl = getIntent().getStringExtra("face_url");
        TitleBarLayout titleBar = findViewById(R.id.edit_title_bar);
        titleBar.setTitle("修改群资料", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.getRightGroup().setVisibility(View.GONE);
        iconView = findViewById(R.id.edit_icon_iv);
        iconView.setImageURI(faceUrl);
        // Starts the picker with REQUEST_PICK_ICON so onActivityResult can recognise its result.
        iconView.setOnClickListener(v -> ImageUploader.getInstance().pickImage(this, REQUEST_PICK_ICON));
        editText = findViewById(R.id.edit_content_et);
        editText.setText(groupName);
        ImageView clearIcon = findViewById(R.id.clear_icon);
        clearIcon.setOnClickListener(v -> editText.setText(""));
        TextView sureButton = findViewById(R.id.sure_btn);
        sureButton.setOnClickListener(v -> save());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_ICON) {
            // Passes the raw result to the uploader together with the current user's id and a
            // "group" tag; only a URL it reports as a success changes faceUrl.
            ImageUploader.getInstance().onActivityResult(this, resultCode, requestCode, data, UserSession.getInstance().getUserId(), "group", new UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    // Posted to the UI thread so the view update and the faceUrl write happen
                    // there, where save() reads faceUrl.
                    runOnUiThread(() -> {
                        faceUrl = url;
                        iconView.setImageURI(url);
                    });
                }

                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed pick or upload keeps the previous faceUrl, so save() treats the
                    // icon as unchanged.
                    ToastUtils.show("图片获取失败");
                }
            });
        }
    }

    private void save() {
        // Trimmed first, so a name made only of spaces counts as empty and is refused.
        final String name = editText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("没有输入，请重新填写");
            return;
        }
        // Compared with the URL passed at launch, not with the last one shown; TextUtils.equals
        // handles null, so a group with no icon counts as changed once an upload succeeds.
        boolean iconChanged = !TextUtils.equals(faceUrl, getIntent().getStringExtra("face_url"));
        // Example: the same name and no new upload make no SDK call, while a new icon alone is
        // enough to save, and the unchanged name is then sent again.
        if (name.equals(groupName) && !iconChanged) {
            ToastUtils.show("没有改动，请重新填写");
            return;
        }
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setGroupName(name);
        // Set only when the icon changed; otherwise no face URL is put in the request.
        if (iconChanged) {
            info.setFaceUrl(faceUrl);
        }
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The listener gets faceUrl even when it is unchanged, that is the original URL,
                // along with the trimmed name.
                if (listener != null) {
                    listener.onModified(faceUrl, name);
                }
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the screen stays open with its input, so the user can try again.
                ToastUtils.show(desc);
            }
        });
    }
}
