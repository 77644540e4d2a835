package com.velleria.home.fragments.homefragment;

import app.push.SwitchNotifier;

/**
 * 开关关闭后弹出心情选择
 */
public class MoodPopupCallback implements SwitchNotifier.Listener {

    public final EmojiDelayedCheck check;

    /**
     * Reaches the fragment through check.callback.fragment. Nothing here checks whether the
     * fragment still has a view.
     */
    public MoodPopupCallback(EmojiDelayedCheck check) {
        this.check = check;
    }

    @Override
    public void onSwitchOff() {
        check.callback.fragment.showMoodPopup();
    }
}
