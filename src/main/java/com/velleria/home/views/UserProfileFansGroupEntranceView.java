/*
 * An entrance card for a fans group that inflates user_profile_fans_group_entrance_layout and
 * shows the group name in an EmojiTextView. It forwards a click listener to the entrance frame.
 * All four constructors run initViews, so the child views are ready before any setter is called.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.home.R;

public class UserProfileFansGroupEntranceView extends FrameLayout {

    public EmojiTextView groupName;
    public FrameLayout entranceView;


    public UserProfileFansGroupEntranceView(@NonNull Context context) {
        super(context);
        initViews(context);
    }


    private void initViews(Context context) {
        View itemView = FrameLayout.inflate(getContext(), R.layout.user_profile_fans_group_entrance_layout,
                this);
        this.groupName = itemView.findViewById(R.id.fans_group_name);
        this.entranceView = itemView.findViewById(R.id.fans_group_entrance);
    }

    public void setEntranceViewClick(View.OnClickListener linstener) {
        // The listener goes on the inner fans_group_entrance frame, so taps elsewhere on this view
        // are not handled here; passing null removes it.
        entranceView.setOnClickListener(linstener);
    }

    public void setGroupName(String groupName) {
        // The parameter shadows the groupName field, so this. is needed to reach the text view.
        this.groupName.setText(groupName);
    }


    public UserProfileFansGroupEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserProfileFansGroupEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public UserProfileFansGroupEntranceView(@NonNull Context context, @Nullable AttributeSet attrs
            , int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
