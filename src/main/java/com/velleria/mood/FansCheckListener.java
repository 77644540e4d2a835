/*
 * Handles a follower row's check box. Checking it stores the row position as the fragment's
 * selection. If the entry exists, has a non-empty user id and a listener is set, it also reports
 * the id and nickname with a first argument of 2. Unchecking clears the selection only for the row
 * that holds it.
 */
package com.velleria.mood;

import android.widget.CompoundButton;

import util.StringUtils;

public class FansCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FansAdapter adapter;
    private final int position;

    public FansCheckListener(FansAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            adapter.fragment.setSelectedPosition(position);
            // Rows beyond the current list size skip the callback, but the selection set just
            // above is kept.
            if(adapter.getDatas().size() > position) {
                if(adapter.getDatas().get(position) != null && !StringUtils.isEmpty(adapter.getDatas().get(position).getU_id())) {
                    if(adapter.fragment.getListener() != null) {
                        adapter.fragment.getListener().onShareTargetSelected(2,adapter.getDatas().get(position).getU_id(), adapter.getDatas().get(position).getNick_name());
                    }
                }
            }
        }else{
            if(adapter.fragment.getSelectedPosition() == position) {
                adapter.fragment.setSelectedPosition(-1);
            }
        }
    }
}
