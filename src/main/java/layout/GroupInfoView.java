/*
 * Single-method contract for handing a layout the GroupInfo it renders.
 */
package layout;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * A group screen layout: a title bar over views filled from one group.
 */
public interface GroupInfoView {
    TitleBarLayout getTitleBar();

    /**
     * The parent is typed Object, so no particular container type is required.
     */
    void setParentLayout(Object parent);

    void setDataSource(GroupInfo groupInfo);
}
