package layout;

import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/**
 * A layout that is filled from a group.
 */
public interface DataSourceLayout {
    void setDataSource(GroupInfo groupInfo);
}
