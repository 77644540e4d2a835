package contact.api;

import com.wj.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

import layout.BaseLayout;

/** 通讯录提供者接口
 * 用于获取联系人列表UI组件
 */
public interface ContactListProvider extends BaseLayout {
    /**
     * 获取联系人列表UI组件
     * @return 联系人列表视图实例
     */
    ContactListView getContactListView();
}
