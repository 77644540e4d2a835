/*
 * Fetches every member of a group from the IM SDK page by page, drops the logged-in user, and
 * turns the rest into ContactItemBean entries held in the members list. One lazily created
 * instance keeps the last groupInfo, that list, and a ChoosePersonDialog that showSelector reuses
 * for the same activity. Results reach the caller only through GroupMembersCallback, after the
 * final page has arrived.
 */
package ui.keyboard;

import android.app.Activity;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import app.dialog.ChoosePersonDialog;
import util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 加载群成员数据
 */
public class GroupMemberLoader {

    public static final String TAG = "GroupMemerLoader";

    public GroupInfo groupInfo;
    public List<ContactItemBean> members = new ArrayList<>();
    public ChoosePersonDialog selector;
    private Activity selectorActivity;

    public static GroupMemberLoader instance;

    //获取实例
    public static GroupMemberLoader getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both passed the first check from each constructing
        // one.
        if (instance == null) {

            synchronized (GroupMemberLoader.class){
                if (instance == null) {
                    instance = new GroupMemberLoader();
                }
            }
        }

        return instance;
    }

    public void loadMembers(GroupInfo groupInfo, final GroupMembersCallback callback) {
        // A null group returns at once without calling either callback method.
        if (groupInfo == null) return;

        this.groupInfo = groupInfo;

        final String groupId = groupInfo.getId();
        // This list is shared by every page callback of one load, so members from all pages
        // collect here before conversion.
        final List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
                0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++){
                    // The logged-in user is skipped, so a group of three that includes that user
                    // yields two contacts.
                    if (!v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID().equals(V2TIMManager.getInstance().getLoginUser())){
                        memberInfoList.add(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i));
                    }
                }
                // A non-zero next sequence means more pages remain. The same callback object is
                // passed again, so pages keep appending until the SDK reports 0. With three pages,
                // onSuccess runs three times and only the third call reaches the code below.
                if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                    V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
                            v2TIMGroupMemberInfoResult.getNextSeq(), this);
                    return;
                }
                // members is cleared only once the last page is in, so it holds the previous
                // load's contents until then. The callback receives this same list object each
                // time.
                members.clear();
                ContactItemBean contact;
                for (V2TIMGroupMemberFullInfo info : memberInfoList){
                    contact = new ContactItemBean();
                    members.add(contact.covertTIMGroupMemberFullInfo(info));
                }
                if (callback != null){
                    callback.onLoaded(members);
                }
            }
            @Override
            public void onError(int code, String desc) {
                // On failure, pages already gathered for this load are dropped and members keeps
                // its earlier contents.
                Logger.d(TAG,"loadGroupMembers failed, code: " + code + "|desc: " + desc);
                if (callback != null){
                    callback.onError();
                }
            }
        });
    }

    public void showSelector(Activity activity, List<ContactItemBean> contacts, ChoosePersonDialog.AtUserListener listener) {
            // Built again whenever a different activity is passed; otherwise reused.
            if (selector == null || selectorActivity != activity) {
                selector = new ChoosePersonDialog(activity);
                selectorActivity = activity;
            }
            selector.showContacts(contacts, listener);
    }

    public interface GroupMembersCallback {
        void onLoaded(List<ContactItemBean> members);
        void onError();
    }
}
