/*
 * Handles a consultant row's check box. Checking it makes that row the fragment's selection. If
 * the row has a non-empty user id and a listener is set, it also reports the user id and nickname
 * with a first argument of 0, where FansCheckListener passes 2.
 */
package com.velleria.mood;

import android.widget.CompoundButton;

import util.StringUtils;

public class ConsultCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ConsultAdapter adapter;
    private final int position;

    public ConsultCheckListener(ConsultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            adapter.fragment.setSelectedPosition(position);
            // The size guard skips the callback when the position is past the end of the list, but
            // the selection set above still stands.
            if(adapter.getDatas().size() > position) {
                if(adapter.getDatas().get(position) != null && !StringUtils.isEmpty(adapter.getDatas().get(position).getU_id())) {
                    if(adapter.fragment.getListener() != null) {
                        adapter.fragment.getListener().onShareTargetSelected(0,adapter.getDatas().get(position).getU_id(), adapter.getDatas().get(position).getNick_name());
                    }
                }
            }
        }else{
            // Clears the selection only when this row is the current one, so unchecking another
            // row does not erase a newer pick.
            if(adapter.fragment.getSelectedPosition() == position) {
                adapter.fragment.setSelectedPosition(-1);
            }
        }
    }
}
