package com.wj.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

import toast.ToastUtils;

/**
 * The group owner's screen to rename the group; the new name is saved to the IM group and passed
 * to the listener given to start(). The avatar is kept.
 */
public class WJGroupNameIconModifyActivity extends AppCompatActivity {

    public interface OnModifyResultListener {
        void onModified(String avatarUrl, String groupName);
    }

    public static OnModifyResultListener listener;
    public String groupId;
    public String groupName;
    public EditText editText;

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
        groupId = getIntent().getStringExtra("group_id");
        groupName = getIntent().getStringExtra("group_name");
        TitleBarLayout titleBar = findViewById(R.id.edit_title_bar);
        titleBar.setTitle("修改群名称", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        titleBar.getRightGroup().setVisibility(View.GONE);
        editText = findViewById(R.id.edit_content_et);
        editText.setText(groupName);
        ImageView clearIcon = findViewById(R.id.clear_icon);
        clearIcon.setOnClickListener(v -> editText.setText(""));
        TextView sureButton = findViewById(R.id.sure_btn);
        sureButton.setOnClickListener(v -> save());
    }

    private void save() {
        final String name = editText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("没有输入，请重新填写");
            return;
        }
        if (name.equals(groupName)) {
            ToastUtils.show("没有改动，请重新填写");
            return;
        }
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setGroupName(name);
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onModified(null, name);
                }
                finish();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(desc);
            }
        });
    }
}
