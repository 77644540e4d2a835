package delegate;

import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;

/**
 * One item type of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds them.
 * Implementations override one name of each pair (getItemViewLayoutId / getLayoutId / b,
 * isForViewType / a, convert / c); the others lead to it.
 */
public interface ItemViewDelegate<T> {

    default int getItemViewLayoutId() {
        return getLayoutId();
    }

    default int getLayoutId() {
        return b();
    }

    default int b() {
        return 0;
    }

    default boolean isForViewType(T item, int position) {
        return a(item, position);
    }

    default boolean a(T item, int position) {
        return false;
    }

    default void convert(ViewHolder holder, T t, int position) {
        c(holder, t, position);
    }

    default void c(ViewHolder holder, T t, int position) {
    }
}
