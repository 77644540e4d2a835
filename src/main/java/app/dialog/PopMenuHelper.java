/*
 * Builds a small list popup near the top-right of an activity and dims the activity window while
 * it is open. The constructor fills the item list through initItems. Each call to show creates a
 * fresh PopupWindow and adapter over that list, and dismiss and isShowing act on the most recent
 * window.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wj.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.velleria.home.R;

import popmenu.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

import helper.ScreenUtils;

public class PopMenuHelper {
    public PopupWindow popupWindow;
    public ListView listView;
    public PopMenuAdapter adapter;
    public List<PopMenuItem> items = new ArrayList<>();
    public Activity activity;
    public View anchorView;

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    public PopMenuHelper(Activity activity, View anchorView, int mode) {
        this.activity = activity;
        this.anchorView = anchorView;
        initItems(mode);
    }

    /**
     * Changes the alpha of the activity's own window, not the popup's; show sets it to half, and
     * the dismiss listener sets it back to fully opaque.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initItems(int mode) {
        List<PopMenuItem> tempItems = new ArrayList<>();
        if (mode == MODE_SINGLE) {
            items.clear();
            items.addAll(tempItems);
        } else {
            items.clear();
            items.addAll(tempItems);
        }


    }

    /**
     * Only valid after show has created a window; before that popupWindow is null.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        if (popupWindow == null)
            return false;
        else
            return popupWindow.isShowing();
    }

    public void show() {
        // With no items, nothing is created or shown and the window is not dimmed.
        if (items == null || items.size() == 0)
            return;

        popupWindow = new PopupWindow(activity);
        adapter = new PopMenuAdapter();
        adapter.setDataSource(items);
        View conentView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_menu, null);
        popupWindow.setContentView(conentView);

        listView = conentView.findViewById(R.id.pop_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is backed by items, so position indexes the same entry in both. This
                // handler does not dismiss the popup.
                PopMenuItem item = adapter.getItem(position);
                if (item != null && item.getActionClickListener() != null) {

                    item.getActionClickListener().onActionClick(position, items.get(position));
                }
            }
        });

        popupWindow.setWidth(ScreenUtils.dpToPx(160f));
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.top_pop, null));
        popupWindow.setFocusable(true);
        // 点击外部区域时关闭弹框
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置弹框后让背景阴暗
        setWindowAlpha(0.5f);

        // anchorView only supplies the window to attach to. With right gravity, the popup sits
        // 15dp in from the right edge and 80dp down from the top, wherever the anchor is.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, ScreenUtils.dpToPx(15f), ScreenUtils.dpToPx(80f));
        // Any dismissal, including a tap outside the popup, runs this listener and restores full
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /* 添加poupwindow关闭事件 */
                setWindowAlpha(1.0f);
            }
        });
    }
}
