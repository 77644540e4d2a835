/*
 * A single callback that receives the GroupMemberInfo of a group member who was clicked.
 */
package group.listener;

import com.wj.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

public interface GroupMemberClickListener {
	/**
	 * 群成员点击事件
	 */
	void onMemberClick(GroupMemberInfo member);
}
