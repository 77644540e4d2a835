package app.chat.adapter;

import android.view.ViewGroup;

/**
 * ViewHolder创建和数据绑定接口
 *
 * @param <T> 数据类型
 * @param <VH> ViewHolder类型
 */
public interface ViewHolderBinder<T, VH> {
    
    /**
     * 创建ViewHolder
     * @param parent 父容器
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    VH createViewHolder(ViewGroup parent, int viewType);
    
    /**
     * 绑定数据到ViewHolder
     * @param holder ViewHolder实例
     * @param item 数据项
     * @param position 位置
     * @param viewType 视图类型
     */
    void bindViewHolder(VH holder, T item, int position, int viewType);
}
