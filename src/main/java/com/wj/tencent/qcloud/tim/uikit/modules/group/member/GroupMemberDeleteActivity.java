/*
 * Lists every member of the passed group except the owner as a multiple-choice list, then sends
 * the ticked members' accounts to the server in one GroupDelMemberRequest. The members list and
 * the shown names are filled in the same loop, so list position i always means members.get(i). The
 * static delCallback must be set before the screen opens; it hears of a removal only after the
 * server reports success, and the screen then closes.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.velleria.base.http.exception.ApiException;
import com.wj.tencent.qcloud.tim.uikit.BaseTuiKitAppCompactActivity;
import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import app.api.request.GroupDelMemberRequest;
import toast.ToastUtils;

/**
 * The owner's screen to remove members of a group (the "groupInfo" extra): members other than
 * the owner are listed to be ticked; "删除" removes the ticked ones on the server and tells the
 * delete callback their ids.
 */
public class GroupMemberDeleteActivity extends BaseTuiKitAppCompactActivity {

    /**
     * Called once per successful removal; memberIds is the List<String> of removed accounts.
     */
    public interface DeleteCallback {
        void onDeleted(Object memberIds);
    }

    /**
     * Static, so it outlives this screen and stays set for later screens until it is replaced.
     */
    public static DeleteCallback delCallback;
    public GroupInfo groupInfo;
    public final List<GroupMemberInfo> members = new ArrayList<>();
    public ListView listView;

    public static void setDelCallback(DeleteCallback callback) {
        delCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_delete_activity);
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        // Without the group extra there is nothing to list, so the screen closes at once.
        if (groupInfo == null) {
            finish();
            return;
        }
        TitleBarLayout titleBar = findViewById(R.id.group_member_delete_title_bar);
        titleBar.setTitle("移除群成员", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(v -> finish());
        List<String> names = new ArrayList<>();
        for (GroupMemberInfo m : groupInfo.getMemberDetails()) {
            // The owner is left out here, so the owner can never be ticked or removed from this
            // screen.
            if (!m.isOwner()) {
                members.add(m);
                names.add(m.getNameCard());
            }
        }
        listView = findViewById(R.id.group_member_delete_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button deleteButton = findViewById(R.id.group_member_delete_button);
        deleteButton.setOnClickListener(v -> deleteChecked());
    }

    private void deleteChecked() {
        final List<String> ids = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < members.size(); i++) {
            // Unchecked positions, and positions never touched, read as false.
            if (checked.get(i)) {
                ids.add(members.get(i).getAccount());
            }
        }
        // With nothing ticked no request is sent, and the user is asked to pick someone.
        if (ids.isEmpty()) {
            ToastUtils.show("请选择要移除的成员");
            return;
        }
        GroupDelMemberRequest.deleteGroupMembers(groupInfo.getId(), ids, new GroupDelMemberRequest.GroupDelMemberCallback() {
            @Override
            public void onSuccess(Boolean data) {
                if (delCallback != null) {
                    delCallback.onDeleted(ids);
                }
                ToastUtils.show("已移除");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the screen stays open with its ticks kept, so the user can try again.
                ToastUtils.show(e.getMessage());
            }
        });
    }
}
