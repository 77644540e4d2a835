/*
 * A ViewPager adapter that builds one FeedCardView per bean in its constructor and then hands
 * those same views to the pager. The page count comes from the built cards, not from dataList, so
 * later changes to the list have no effect on the pages until a new adapter is made.
 */
package com.velleria.home.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velleria.base.http.api.apibeans.TopNDialogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 卡片适配器
 */
public class FeedCardVpAdapter extends PagerAdapter {
    public List<FeedCardView> cardViews;

    public List<TopNDialogBean> dataList;

    public FeedCardView.ClickEventCallback callback;

    public FeedCardVpAdapter(Context context, List<TopNDialogBean> list, FeedCardView.ClickEventCallback callback) {
        dataList = list;
        cardViews = new ArrayList<>();
        this.callback = callback;
        initCards(context);
    }

    private void initCards(Context context) {
        cardViews.clear();

        if (dataList.isEmpty()) {
            notifyDataSetChanged();
        } else {
            for (int i=0; i<dataList.size(); i++) {
                FeedCardView cardView = new FeedCardView(context);
                cardView.setData(dataList.get(i));
                cardView.setClickEventCallback(callback);
                cardViews.add(cardView);
            }
        }
    }

    @Override
    public int getCount() {
        return cardViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Only detaches the card; it stays in cardViews and is added again if the pager returns to
     * that position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(cardViews.get(position));
    }

    /**
     * Adds the prebuilt card and returns the same view as the page key, which is why
     * isViewFromObject can compare by identity.
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ((ViewPager )container).addView(cardViews.get(position));
        return cardViews.get(position);
    }

    /**
     * Each page takes 0.9 of the pager width, leaving a tenth of the width for the adjacent card.
     */
    @Override
    public float getPageWidth(int position) {
        return 0.9f;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }
}
