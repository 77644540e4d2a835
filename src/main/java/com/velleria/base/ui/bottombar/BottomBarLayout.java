/*
 * Bottom navigation bar whose tabs sit on either side of a center view: tab indexes below 2 go in
 * the left container and the rest in the right, while the center view has its own animated click
 * path. setTabList inflates one item view per ItemState and uses the list index as the view id,
 * which onClick maps back to a tab. selectTabView first resets every tab to the normal color and
 * its getIndex icon, then gives the chosen tab the select color and its getCount icon. updateBadge
 * and selectTab turn a tab index into a container child with the same split at 2. Both text colors
 * must be set before setTabList, which reads them while inflating.
 */
package com.velleria.base.ui.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.state.ItemState;

import com.velleria.base.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Title color for the selected tab, applied by selectTabView.
     */
    public int selectTextColor;
    /**
     * Title color for unselected tabs, read in setTabList and refreshTabIcons.
     */
    public int normalTextColor;

    /**
     * Inflated in initView; it holds both side containers and the center view.
     */
    public FrameLayout rootLayout;
    public LinearLayout leftContainer;  // 左侧容器
    public LinearLayout rightContainer; // 右侧容器
    public FrameLayout centerLayout;    // 中间容器

    // 间隔时间，防止快速点击
    public long clickInterval = 350;
    /**
     * Per-tab time of the last accepted click, compared with clickInterval in onClick; each starts
     * at 0, so the first click on each tab always passes.
     */
    public long lastClickTime0;
    public long lastClickTime1;
    public long lastClickTime2;
    public long lastClickTime3;

    // tab 点击回调
    public OnTabSelectListener itemClickListener;

    /**
     * Tab index i maps to left child i when i < 2 and to right child i - 2 otherwise.
     */
    public List<ItemState> tabItems = new ArrayList<>();

    public BottomBarLayout(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Static accessor the center click and animation listeners use to reach the center view.
     */
    public static FrameLayout getCenterLayout(BottomBarLayout layout) {
        return layout.centerLayout;
    }

    /**
     * 刷新底部tab图标
     */
    private void refreshTabIcons() {
        // Left child i is list item i, and getIndex supplies the unselected icon.
        for (int index = 0; index < leftContainer.getChildCount(); index++) {
            View view = leftContainer.getChildAt(index);
            ImageView iconImage = view.findViewById(R.id.iv_icon);
            TextView titleText = view.findViewById(R.id.tv_title);
            titleText.setTextColor(normalTextColor);
            iconImage.setImageResource(tabItems.get(index).getIndex());
        }

        for (int index = 0; index < rightContainer.getChildCount(); index++) {
            View view = rightContainer.getChildAt(index);
            ImageView iconImage = view.findViewById(R.id.iv_icon);
            TextView titleText = view.findViewById(R.id.tv_title);
            titleText.setTextColor(normalTextColor);
            // Right child i is list item i + 2, which matches the split in setTabList; for example
            // right child 0 shows tab 2's icon.
            iconImage.setImageResource(tabItems.get(index + 2).getIndex());
        }
    }

    private void initView(Context context) {
        // Inflated with no parent, so layout attributes on the XML root are not applied; addView
        // below gives it default params.
        rootLayout = (FrameLayout) View.inflate(context, R.layout.container_layout_new, null);
        leftContainer = rootLayout.findViewById(R.id.container_1);
        rightContainer = rootLayout.findViewById(R.id.container_2);
        centerLayout = rootLayout.findViewById(R.id.center_layout);
        setBackground(null);
        addView(rootLayout);
    }

    /**
     * 更新红点和数量
     *
     * @param index   下标
     * @param tabItem 当前tab
     */
    public void updateBadge(int index, ItemState tabItem) {
        // 小于2为左侧容器，大于等于2为右侧容器
        try {
            // An index under 2 addresses the left container directly; larger indexes are offset,
            // so index 3 becomes right child 1.
            if (index < 2) {
                // isEnabled drives the red dot and getLevel drives the count text: 0 hides it,
                // above 99 shows "99+", otherwise the number, so level 7 shows "7" and 150 shows
                // "99+".
                if (tabItem.isEnabled()) {
                    leftContainer.getChildAt(index).findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                    if (tabItem.getLevel() == 0) {
                        leftContainer.getChildAt(index).findViewById(R.id.tv_count).setVisibility(View.GONE);
                    } else {
                        if (tabItem.getLevel() > 99) {
                            leftContainer.getChildAt(index).findViewById(R.id.tv_count).setVisibility(View.VISIBLE);
                            ((TextView) leftContainer.getChildAt(index).findViewById(R.id.tv_count)).setText("99+");
                        } else {
                            leftContainer.getChildAt(index).findViewById(R.id.tv_count).setVisibility(View.VISIBLE);
                            ((TextView) leftContainer.getChildAt(index).findViewById(R.id.tv_count)).setText(String.format("%d", tabItem.getLevel()));
                        }
                    }
                } else {
                    // When the badge is disabled, both the dot and the count are hidden whatever
                    // the level.
                    leftContainer.getChildAt(index).findViewById(R.id.red_point).setVisibility(View.GONE);
                    leftContainer.getChildAt(index).findViewById(R.id.tv_count).setVisibility(View.GONE);
                }
            } else if (index >= 2) {
                if (tabItem.isEnabled()) {
                    rightContainer.getChildAt(index - 2).findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                    if (tabItem.getLevel() == 0) {
                        rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count).setVisibility(View.GONE);
                    } else {
                        if (tabItem.getLevel() > 99) {
                            rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count).setVisibility(View.VISIBLE);
                            ((TextView) rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count)).setText("99+");
                        } else {
                            rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count).setVisibility(View.VISIBLE);
                            ((TextView) rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count)).setText(String.format("%d", tabItem.getLevel()));
                        }
                    }
                } else {
                    rightContainer.getChildAt(index - 2).findViewById(R.id.red_point).setVisibility(View.GONE);
                    rightContainer.getChildAt(index - 2).findViewById(R.id.tv_count).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // An index with no matching child makes getChildAt return null; the exception that
            // follows is printed and the badge stays as it was.
            e.printStackTrace();
        }
    }


    /**
     * pos picks the icon from tabItems while containView is the view that gets restyled, so
     * callers must pass the view that matches pos.
     */
    public void selectTabView(int pos, View containView, boolean needAnimate) {
        // 先刷新所有图标
        refreshTabIcons();
        // 更换当前图标
        TextView textView = containView.findViewById(R.id.tv_title);
        textView.setTextColor(selectTextColor);
        ImageView imageView = containView.findViewById(R.id.iv_icon);
        // The selected icon comes from getCount, while unselected icons use getIndex.
        imageView.setImageResource(tabItems.get(pos).getCount());

        if (needAnimate) {
            // Scales the item from 100% to 110% about its own center (pivot type 1 is relative to
            // self) for 200 ms, once; with fill-after off it returns to normal size afterwards.
            Animation animation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(200);
            animation.setRepeatCount(0);
            animation.setFillAfter(false);
            containView.startAnimation(animation);
        }
    }

    /**
     * 当前tab选中样式
     * @param pos            标记位置
     * @param needAnimate    是否需要动画
     */
    public void selectTab(int pos, boolean needAnimate) {
        // Positions outside 0 to 3 are ignored, and no listener is called here.
        if (pos == 0) {
            selectTabView(0, leftContainer.getChildAt(0), needAnimate);
        } else if (pos == 1) {
            selectTabView(1, leftContainer.getChildAt(1), needAnimate);
        } else if (pos == 2) {
            selectTabView(2, rightContainer.getChildAt(0), needAnimate);
        } else if (pos == 3) {
            selectTabView(3, rightContainer.getChildAt(1), needAnimate);
        }
    }

    /**
     * tab点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing, not even the selection styling.
        if (itemClickListener == null) {
            return;
        }
        // The view id is the tab index set in setTabList, so cases 0 to 3 match tabs directly.
        switch (v.getId()) {
            case 0:
                // A click more than clickInterval after that tab's last accepted click counts as a
                // selection, even on the tab already selected, and restarts the timer. A faster
                // click, such as 200 ms later with the 350 ms default, is reported as a
                // reselection and leaves the timer unchanged.
                if (System.currentTimeMillis() - lastClickTime0 > clickInterval) {
                    itemClickListener.onTabSelected(0);
                    // 动画
                    selectTabView(0, v, true);
                    lastClickTime0 = System.currentTimeMillis();
                } else {
                    itemClickListener.onTabReselected(0);
                }
                break;
            case 1:
                if (System.currentTimeMillis() - lastClickTime1 > clickInterval) {
                    itemClickListener.onTabSelected(1);
                    selectTabView(1, v, true);
                    lastClickTime1 = System.currentTimeMillis();
                } else {
                    itemClickListener.onTabReselected(1);
                }
                break;
            case 2:
                if (System.currentTimeMillis() - lastClickTime2 > clickInterval) {
                    itemClickListener.onTabSelected(2);
                    selectTabView(2, v, true);
                    lastClickTime2 = System.currentTimeMillis();
                } else {
                    itemClickListener.onTabReselected(2);
                }
                break;
            case 3:
                if (System.currentTimeMillis() - lastClickTime3 > clickInterval) {
                    itemClickListener.onTabSelected(3);
                    selectTabView(3, v, true);
                    lastClickTime3 = System.currentTimeMillis();
                } else {
                    itemClickListener.onTabReselected(3);
                }
                break;
            default:
                break;
        }
    }

    public void setCenterLayoutClickListener(OnClickListener clickListener) {
        // Wraps the listener so the center view plays its scale animation first and the listener
        // runs when the animation ends.
        centerLayout.setOnClickListener(new CenterClickListener(this, clickListener));
    }

    public void setNormalTextColor(int textColor) {
        this.normalTextColor = textColor;
    }

    public void setOnItemClickListener(OnTabSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectTextColor(int textColor) {
        this.selectTextColor = textColor;
    }

    public void setTabList(List<ItemState> tabItems) {
        // 检查tabItems
        if (tabItems == null || tabItems.size() == 0) {
            // A null or empty list returns here, leaving the current tabs as they are.
            return;
        }
        this.tabItems = tabItems;
        for (int index = 0; index < tabItems.size(); index++) {
            View containerView = View.inflate(getContext(), R.layout.item_tab_layout, null);
            // The id equals the list index so onClick can tell the tabs apart.
            containerView.setId(index);
            containerView.setOnClickListener(this);
            TextView title = containerView.findViewById(R.id.tv_title);
            ImageView icon = containerView.findViewById(R.id.iv_icon);
            View redPoint = containerView.findViewById(R.id.red_point);
            TextView levelTxt = containerView.findViewById(R.id.tv_count);
            ItemState tabItem = this.tabItems.get(index);
            title.setText(tabItem.getLabel());
            // A null or empty label hides the title.
            if (TextUtils.isEmpty(tabItem.getLabel())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setTextColor(normalTextColor);
            }
            icon.setImageResource(tabItem.getIndex());
            // 红点类型
            if (tabItem.isEnabled()) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }

            // Uses the same count rule as updateBadge: 0 hides the count, above 99 shows "99+".
            if (tabItem.getLevel() == 0) {
                levelTxt.setVisibility(View.GONE);
            } else {
                if (tabItem.getLevel() > 99) {
                    levelTxt.setVisibility(View.VISIBLE);
                    levelTxt.setText("99+");
                } else {
                    levelTxt.setVisibility(View.VISIBLE);
                    levelTxt.setText(String.format("%d", tabItem.getLevel()));
                }
            }

            // 判断添加哪一边
            if (index < 2) {
                // With four items, tabs 0 and 1 become left children 0 and 1, and tabs 2 and 3
                // become right children 0 and 1.
                leftContainer.addView(containerView);
            } else {
                rightContainer.addView(containerView);
            }

            if (index == 0) {
                // Tab 0 starts selected without animation; at this point it is the only tab added,
                // and later tabs are inflated with the normal color.
                selectTabView(0, containerView, false);
            }
        }
    }

    // Tab 选中和重复选中接口
    public interface OnTabSelectListener {

        /**
         * Called when a click on a tab is accepted as a selection.
         */
        void onTabSelected(int position);

        /**
         * Called when the same tab is clicked again within clickInterval of its last accepted
         * click.
         */
        void onTabReselected(int position);
    }
}
