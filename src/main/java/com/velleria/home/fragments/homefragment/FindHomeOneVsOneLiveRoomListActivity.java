/*
 * Reuses the voice-room list flow for rooms of type ONE_TO_ONE, with its own title and a layout
 * whose toolbar has a different id.
 */
package com.velleria.home.fragments.homefragment;

import com.velleria.home.databinding.ActivityFindHome1v1LiveRoomListhBinding;

/**
 * All open one-to-one rooms, listed like the voice rooms.
 */
public class FindHomeOneVsOneLiveRoomListActivity extends FindHomeLiveRoomListActivity {

    @Override
    protected String roomType() {
        return "ONE_TO_ONE";
    }

    @Override
    protected String pageTitle() {
        return "1v1 倾诉";
    }

    @Override
    protected void bindViews() {
        // Must fill the same three fields as the parent, because the parent's onCreate uses them
        // right after this call.
        ActivityFindHome1v1LiveRoomListhBinding binding = ActivityFindHome1v1LiveRoomListhBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        titleBar = binding.liveListToolbar;
        recyclerView = binding.recyclerView;
        refreshView = binding.refreshView;
    }
}
