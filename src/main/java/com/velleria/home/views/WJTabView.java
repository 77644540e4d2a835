/*
 * A three-tab header: it inflates a fixed layout, attaches a click handler to each tab container,
 * and restyles the tab labels so the chosen one is full size and bold while the others shrink to
 * 0.8 scale with normal weight. The field selectedIndex is shared by all three click handlers,
 * setSelectedIndex and setSelectedIndexFromVpFinally, and it indexes two parallel lists of labels
 * and containers. A click either reports onTabReselected for the current tab or restyles the old
 * and new tabs and then reports onTabSelected. setTitles fills the labels and applies the starting
 * selection, and setSelectedIndexFromVpFinally switches only the weight and selected state.
 */
package com.velleria.home.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.home.R;

import listener.TabSelectListener;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WJTabView extends FrameLayout {

    public LinearLayout tab1Layout;
    public FrameLayout  tab2Layout;
    public FrameLayout  tab3Layout;

    public TextView tabTv1;
    public TextView tabTv2;
    public TextView tabTv3;
    public View     tabTv3RedPoint;

    public TabSelectListener tabSelectListener;

    /**
     * Labels in tab order 0 to 2, filled once in initViews; position i here and in tabViews always
     * refers to the same tab.
     */
    public List<TextView> tabTextViews = new ArrayList<>();

    /**
     * Tab containers in the same order as tabTextViews; each container's layout-param width and
     * height give the scale pivot for the matching label.
     */
    public List<View> tabViews = new ArrayList<>();

    /**
     * Position of the highlighted tab, from 0 to 2; it starts at 0, but no styling is applied
     * until setTitles runs or a tab is clicked.
     */
    public int selectedIndex = 0;

    /**
     * Every constructor ends in initViews, so the child references, lists and click handlers exist
     * however the view is created.
     */
    public WJTabView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public WJTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WJTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public WJTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout;
        // the casts below require tab_1_layout to be a LinearLayout and the other two containers
        // to be FrameLayouts.
        View rootLayout = inflate(getContext(), R.layout.wj_tab_view_layout,this);
        tab1Layout = (LinearLayout)rootLayout.findViewById(R.id.tab_1_layout);
        tab2Layout = (FrameLayout)rootLayout.findViewById(R.id.tab_2_layout);
        tab3Layout = (FrameLayout)rootLayout.findViewById(R.id.tab_3_layout);
        // The order of these adds defines the index mapping used everywhere: 0 is tab 1, 1 is tab
        // 2 and 2 is tab 3.
        tabViews.add(tab1Layout);
        tabViews.add(tab2Layout);
        tabViews.add(tab3Layout);
        tabTv1 = (TextView)rootLayout.findViewById(R.id.tab_1);
        tabTv2 = (TextView)rootLayout.findViewById(R.id.tab_2);
        tabTv3 = (TextView)rootLayout.findViewById(R.id.tab_3);
        tabTv3RedPoint = rootLayout.findViewById(R.id.tab_3_red_dot);
        tabTextViews.add(tabTv1);
        tabTextViews.add(tabTv2);
        tabTextViews.add(tabTv3);
        tab1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected only notifies reselection and leaves
                // every label's styling as it is.
                if (selectedIndex == 0) {
                    if(tabSelectListener != null){
                        tabSelectListener.onTabReselected(selectedIndex);
                    }
                    return ;
                }
                // The pivot is half of the container's layout-param size, not its measured size;
                // for example, a width of 200 gives a pivot x of 100. MATCH_PARENT (-1) or
                // WRAP_CONTENT (-2) would give -0.5 or -1.0 instead.
                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(0.8f);
                tabTextViews.get(selectedIndex).setScaleY(0.8f);
                tabTextViews.get(selectedIndex).setTextColor(
                        ResourceUtils.getColor(R.color.wj_cancel_color));
                tabTextViews.get(selectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextViews.get(selectedIndex).invalidate();
                // The old tab is restyled before the index changes; after this assignment the same
                // get(selectedIndex) calls reach the new tab.
                selectedIndex = 0;

                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(1.0f);
                tabTextViews.get(selectedIndex).setScaleY(1.0f);
                tabTextViews.get(selectedIndex)
                    .setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
                tabTextViews.get(selectedIndex)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The listener runs last, so it sees selectedIndex already updated and the new
                // label already styled.
                if(tabSelectListener != null){
                    tabSelectListener.onTabSelected(selectedIndex);
                }
            }
        });
        // Same steps as the first tab's handler, with index 1 as the target.
        tab2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 1) {
                    if(tabSelectListener != null){
                        tabSelectListener.onTabReselected(selectedIndex);
                    }
                    return ;
                }
                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(0.8f);
                tabTextViews.get(selectedIndex).setScaleY(0.8f);
                tabTextViews.get(selectedIndex).setTextColor(
                        ResourceUtils.getColor(R.color.wj_cancel_color));
                tabTextViews.get(selectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextViews.get(selectedIndex).invalidate();
                selectedIndex = 1;
                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(1.0f);
                tabTextViews.get(selectedIndex).setScaleY(1.0f);
                tabTextViews.get(selectedIndex)
                    .setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
                tabTextViews.get(selectedIndex)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if(tabSelectListener != null){
                    tabSelectListener.onTabSelected(selectedIndex);
                }
            }
        });
        // Same steps as the first handler, with index 2 as the target; setting the colour before
        // the scale here does not change the final look.
        tab3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 2) {
                    if(tabSelectListener != null){
                        tabSelectListener.onTabReselected(selectedIndex);
                    }
                    return ;
                }
                tabTextViews.get(selectedIndex).setTextColor(
                        ResourceUtils.getColor(R.color.wj_cancel_color));
                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(0.8f);
                tabTextViews.get(selectedIndex).setScaleY(0.8f);
                tabTextViews.get(selectedIndex)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextViews.get(selectedIndex).invalidate();
                selectedIndex = 2;
                tabTextViews.get(selectedIndex)
                    .setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
                tabTextViews.get(selectedIndex)
                    .setPivotX(tabViews.get(selectedIndex).getLayoutParams().width / 2.0f);
                tabTextViews.get(selectedIndex)
                    .setPivotY(tabViews.get(selectedIndex).getLayoutParams().height / 2.0f);
                tabTextViews.get(selectedIndex).setScaleX(1.0f);
                tabTextViews.get(selectedIndex).setScaleY(1.0f);
                tabTextViews.get(selectedIndex)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if(tabSelectListener != null){
                    tabSelectListener.onTabSelected(selectedIndex);
                }
            }
        });
    }

    /**
     * Restyles all three labels from one index, whereas the click handlers touch only the old and
     * new tabs. It sets the view's selected state rather than a text colour and calls no listener.
     * With an index outside 0 to 2 no label matches, so all three get 0.8 scale and normal weight.
     */
    private void setSelectedIndex(int index) {
        this.selectedIndex = index;
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (i == index) {
                tabTextViews.get(i)
                    .setPivotX(tabViews.get(i).getLayoutParams().width / 2.0f);
                tabTextViews.get(i)
                    .setPivotY(tabViews.get(i).getLayoutParams().height / 2.0f);
                tabTextViews.get(i).setScaleX(1.0f);
                tabTextViews.get(i).setScaleY(1.0f);
                tabTextViews.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextViews.get(i).setSelected(true);
            } else {
                tabTextViews.get(i)
                    .setPivotX(tabViews.get(i).getLayoutParams().width / 2.0f);
                tabTextViews.get(i)
                    .setPivotY(tabViews.get(i).getLayoutParams().height / 2.0f);
                tabTextViews.get(i).setScaleX(0.8f);
                tabTextViews.get(i).setScaleY(0.8f);
                tabTextViews.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextViews.get(i).setSelected(false);
            }
        }
    }

    /**
     * Indexes of 3 or more are ignored; a negative index reaches List.get and throws.
     */
    public void setTabText(String text,int index){
        if(index < tabTextViews.size()){
            tabTextViews.get(index).setText(text);
        }
    }

    public LinearLayout getTab1Layout() {
        return tab1Layout;
    }

    public FrameLayout getTab2Layout() {
        return tab2Layout;
    }

    public FrameLayout getTab3Layout() {
        return tab3Layout;
    }

    public TextView getTabTv1() {
        return tabTv1;
    }

    public TextView getTabTv2() {
        return tabTv2;
    }

    public TextView getTabTv3() {
        return tabTv3;
    }

    public View getTabTv3RedPoint() {
        return tabTv3RedPoint;
    }

    /**
     * Only one listener is held, so a new call replaces the previous one; passing null silences
     * callbacks because every call site checks for null.
     */
    public void setOnTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Switches only the typeface and selected state; scale, pivot and colour stay as they were,
     * and no listener is called. The index must be 0 to 2: for example, 5 unbolds the old tab and
     * stores 5 before get(5) throws.
     */
    public void setSelectedIndexFromVpFinally(int index) {
        tabTextViews.get(selectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabTextViews.get(selectedIndex).setSelected(false);
        this.selectedIndex = index;
        tabTextViews.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTextViews.get(selectedIndex).setSelected(true);
    }

    /**
     * titles needs at least three entries, or an ArrayIndexOutOfBoundsException occurs before any
     * selection is applied; extra entries are ignored. Text is set before the selection restyle so
     * the labels and their styling are updated in one call.
     */
    public void setTitles(String[] titles, int selectedIndex) {
        tabTv1.setText(titles[0]);
        tabTv2.setText(titles[1]);
        tabTv3.setText(titles[2]);
        setSelectedIndex(selectedIndex);
    }
}
