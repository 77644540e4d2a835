/*
 * Every method has a default, so an implementation that overrides nothing has layout 0 and matches
 * no item. Because getItemViewLayoutId falls back to getLayoutId, overriding either one is enough.
 */
package delegate;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

/**
 * One item type of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds them.
 * Implementations override getItemViewLayoutId or getLayoutId, isForViewType and convert.
 */
public interface ItemViewDelegate<T> {

    default int getItemViewLayoutId() {
        return getLayoutId();
    }

    default int getLayoutId() {
        return 0;
    }

    default boolean isForViewType(T item, int position) {
        return false;
    }

    default void convert(ViewHolder holder, T t, int position) {
    }
}
