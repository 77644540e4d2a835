package group.listener;

import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * Group events are routed here. ID parameters are plain strings, and GroupInfo carries the group's
 * full data when it is passed.
 */
public interface GroupEventRouter {
	/**
	 * 群点击事件
	 */
	void onGroupSelected(GroupInfo group);

	/**
	 * 群资料编辑事件
	 */
	void onGroupEdited(GroupInfo group);

	/**
	 * 邀请群成员事件
	 *
	 * @param groupId :群id
	 * @param group : 群组资料
	 * @param operator :邀请人id
	 * @param member:受邀人id
	 */
	void onMemberInvited(String groupId, GroupInfo group, String operator, String member);

	/**
	 * 删除群成员事件
	 *
	 * @param groupId :群id
	 */
	void onMemberRemoved(String groupId);

	/**
	 * 群公告修改事件
	 *
	 * @param group :群组资料
	 * @param notice :群通知内容
	 * @param operator :操作人
	 */
	void onNoticeChanged(GroupInfo group, String notice, String operator);

	/**
	 * 群名字修改事件
	 *
	 * @param group :群聊资料
	 * @param groupName :群聊名
	 * @param operator :操作人
	 */
	void onNameChanged(GroupInfo group,String groupName,String operator);

	/**
	 * 群解散事件
	 *
	 * @param groupId :群id
	 */
	void onGroupDismissed(String groupId);



}
