/*
 * Callbacks for when a group is selected, edited or deleted; each one receives that group's
 * GroupInfo.
 */
package group.listener;

import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public interface GroupInfoListener {
	/**
	 * 群聊选择回调
	 */
	void onGroupSelected(GroupInfo group);

	/**
	 * 群聊修改的回调
	 */
	void onGroupEdited(GroupInfo group);

	/**
	 *
	 * 群解散的回调
	 */
	void onGroupDeleted(GroupInfo group);
}
