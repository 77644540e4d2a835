package app.feed;

import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;

/**
 * 信息流弹出框监听器接口
 * 用于处理弹出框中的项目点击事件
 */
public interface FeedDialogListener {
    /**
     * 类型一
     */
    int TYPE_ONE = 1;

    /**
     * 类型二
     */
    int TYPE_TWO = 2;
    
    /**
     * 项目点击事件
     * @param type 点击类型
     * @param content 点击的内容
     */
    void onItemClick(int type, FeedCommonDialogListBean content);
}
