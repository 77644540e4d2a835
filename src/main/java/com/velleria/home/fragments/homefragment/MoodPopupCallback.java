package com.velleria.home.fragments.homefragment;

import app.push.SwitchNotifier;

/**
 * Shows the mood popup once the switch notifier reports it has turned off.
 */
public class MoodPopupCallback implements SwitchNotifier.Listener {
    public final MoodCheckTask moodCheckTask;
    public MoodPopupCallback(MoodCheckTask moodCheckTask) {
        this.moodCheckTask = moodCheckTask;
    }
    @Override
    public void onSwitchOff() {
        FindHomeFragment.showMoodPopupFor(moodCheckTask.todayMoodCallback.fragment);
    }
}
