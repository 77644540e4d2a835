/*
 * Runs on the fragment's handler after the delay set by DailyEmojiCallback and may show the mood
 * prompt. It continues only if the user is still logged in, isSameDay finds lastDate and the
 * callback's date different, and isBusinessToday() is false. The prompt needs MainActivity's tab 0
 * and appears either at once or, while SwitchNotifier is enabled, when MoodPopupCallback receives
 * onSwitchOff.
 */
package com.velleria.home.fragments.homefragment;

import com.velleria.im.MainActivity;

import app.push.SwitchNotifier;

import app.prefs.UserSession;

import util.StringUtils;

/**
 * 延迟检查当日是否需要弹出心情选择
 */
public class EmojiDelayedCheck implements Runnable {

    public final DailyEmojiCallback callback;

    public EmojiDelayedCheck(DailyEmojiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (UserSession.getInstance().isLoggedIn()) {
            boolean businessToday = UserSession.getInstance().isBusinessToday();
            if (!StringUtils.isSameDay(callback.fragment.lastDate, callback.date) && !businessToday) {
                // Stored before the tab check, so a run skipped because another tab is selected
                // does not pass the date test again for this date.
                callback.fragment.lastDate = callback.date;
                if (((MainActivity) callback.fragment.getActivity()).getSelectedTab() == 0) {
                    if (!SwitchNotifier.getInstance().isEnabled()) {
                        callback.fragment.showMoodPopup();
                    } else {
                        SwitchNotifier.getInstance().setListener(new MoodPopupCallback(this));
                    }
                }
            }
        }
    }

    /**
     * 开关关闭后弹出心情选择
     */
    public static class MoodPopupCallback implements SwitchNotifier.Listener {

        public final EmojiDelayedCheck check;

        public MoodPopupCallback(EmojiDelayedCheck check) {
            this.check = check;
        }

        @Override
        public void onSwitchOff() {
            check.callback.fragment.showMoodPopup();
        }
    }
}
