/*
 * Backs a popup list with menu entries, inflating the platform's one-line row layout and putting
 * each entry's action name into its text view.
 */
package com.wj.tencent.qcloud.tim.uikit.component.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import popmenu.PopMenuItem;

/**
 * List adapter of a popup menu: one row per entry, showing its name.
 */
public class PopMenuAdapter extends BaseAdapter {

    public List<PopMenuItem> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuItem> items) {
        // Keeps the given list itself, not a copy, so later changes by the caller show on the next
        // refresh; a null list makes getCount throw.
        dataSource = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuItem getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an entry when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled; a new row is inflated only when the list has none to reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getActionName());
        return convertView;
    }
}
