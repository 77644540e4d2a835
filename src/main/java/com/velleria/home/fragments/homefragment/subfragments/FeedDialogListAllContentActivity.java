/*
 * Shows the text passed under "content" over a full-screen touch area that closes the screen when
 * tapped.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.databinding.ActivityFindFeedDialogContentBinding;

/**
 * Shows the whole text of a long reply, passed under "content"; a tap anywhere closes it.
 */
public class FeedDialogListAllContentActivity extends BaseAppCompactActivity {

    public ActivityFindFeedDialogContentBinding binding;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindFeedDialogContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When the extra is missing the text is null, which a TextView shows as empty.
        binding.dialogContent.setText(getIntent().getStringExtra("content"));
        binding.touchLayout.setOnClickListener(v -> finish());
    }
}
