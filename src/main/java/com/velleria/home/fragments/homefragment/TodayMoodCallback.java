/*
 * Handles the mood clock-info response for one day. It reads data.<date>.emoji from the JSON and
 * looks up the matching Emoji. If found, it shows the emoji and marks the fragment's mood as
 * shown; otherwise it restores the placeholder text. If no mood is shown and the business day is
 * unchecked, it posts a MoodCheckTask to the fragment's handler after 2000 ms. Errors are ignored,
 * leaving the views as they were.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;

import app.api.request.MoodClockInfoApi;
import emoji.EmojiProvider;
import app.prefs.UserSession;
import util.StringUtils;

import com.wj.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

public class TodayMoodCallback implements MoodClockInfoApi.Callback {
    public final FindHomeFragment fragment;
    /**
     * The same day string used as the start of the query range, and the key looked up in the
     * response.
     */
    public final String date;
    public TodayMoodCallback(FindHomeFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }
    @Override
    public void onSuccess(String result) {
        String img = null;
        try {
            if (StringUtils.isNotEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The day key is the exact string loadTodayMood formatted, so the key in the
                    // response must match that format.
                    if (data!=null && data.has(date)) {
                        JSONObject dayData = data.getJSONObject(date);
                        if (dayData!=null && dayData.has("emoji")) {
                            img = dayData.getString("emoji");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isNotEmpty(img)) {
            Emoji emoji = EmojiProvider.getEmoji(img);
            if (emoji!=null) {
                fragment.mToadayMoodTv.setVisibility(View.INVISIBLE);
                fragment.mToadayMoodLayout.setVisibility(View.VISIBLE);
                fragment.mToadayMoodImg.setImageBitmap(emoji.getIcon());
                fragment.mToadayMoodDes.setText(emoji.getDesc());
                FindHomeFragment.setTodayMoodShown(fragment, true);
            } else {
                fragment.mToadayMoodTv.setVisibility(View.VISIBLE);
                fragment.mToadayMoodLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            fragment.mToadayMoodTv.setVisibility(View.VISIBLE);
            fragment.mToadayMoodLayout.setVisibility(View.INVISIBLE);
        }

        boolean checked = UserSession.getInstance().isBusinessToday();
        if (!FindHomeFragment.getTodayMoodShown(fragment) && !checked) {
            // onDestroyView clears this handler, so a task still pending when the view goes away
            // is dropped.
            FindHomeFragment.getHandler(fragment).postDelayed(new MoodCheckTask(this), 2000L);
        }
    }
    @Override
    public void onError(ApiException e) {

    }
}
