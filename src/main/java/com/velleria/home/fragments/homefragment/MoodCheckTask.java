/*
 * Posted two seconds after TodayMoodCallback finds no mood for the day. When run, it checks the
 * login again, and checks that the fragment's stored date differs from the callback's and that the
 * business day is unchecked. It then stores the date so that this day triggers at most one prompt.
 * It shows the mood popup when MainActivity's tab 0 is selected, or, while SwitchNotifier is
 * enabled, registers MoodPopupCallback to show it on onSwitchOff.
 */
package com.velleria.home.fragments.homefragment;

import app.prefs.UserSession;
import app.push.SwitchNotifier;
import util.StringUtils;

import com.velleria.im.MainActivity;

public class MoodCheckTask implements Runnable {
    public final TodayMoodCallback todayMoodCallback;
    public MoodCheckTask(TodayMoodCallback moodCallback) {
        this.todayMoodCallback = moodCallback;
    }
    @Override
    public void run() {
        if (UserSession.getInstance().isLoggedIn()) {
            boolean checked = UserSession.getInstance().isBusinessToday();
            // The date is stored before the tab check, so a prompt skipped on another tab is not
            // retried for that date.
            if (!StringUtils.isEqual(FindHomeFragment.getTodayMoodDate(todayMoodCallback.fragment), todayMoodCallback.date) && !checked) {
                FindHomeFragment.setTodayMoodDate(todayMoodCallback.fragment, todayMoodCallback.date);
                if (((MainActivity) todayMoodCallback.fragment.getActivity()).getSelectedTab()==0) {
                    if (!SwitchNotifier.getInstance().isEnabled()) {
                        FindHomeFragment.showMoodPopupFor(todayMoodCallback.fragment);
                    } else {
                        SwitchNotifier.getInstance().setListener(new MoodPopupCallback(this));
                    }
                }
            }
        }
    }

    public static class MoodPopupCallback implements SwitchNotifier.Listener {
        public final MoodCheckTask moodCheckTask;
        public MoodPopupCallback(MoodCheckTask moodCheckTask) {
            this.moodCheckTask = moodCheckTask;
        }
        @Override
        public void onSwitchOff() {
            FindHomeFragment.showMoodPopupFor(moodCheckTask.todayMoodCallback.fragment);
        }
    }
}
