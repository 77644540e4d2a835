/*
 * Reads the daily mood check-in response for one date and decides whether to schedule the mood
 * prompt. The JSON is walked as data → date → emoji, and an emoji that EmojiProvider.findEmoji
 * recognises sets the fragment's shared emojiFound flag. If no emoji was recognised and
 * isBusinessToday() is false, an EmojiDelayedCheck carrying this callback is posted on the
 * fragment's main-thread handler to run 2000 ms later.
 */
package com.velleria.home.fragments.homefragment;

import app.api.request.MoodClockInfoApi;

import com.velleria.base.http.exception.ApiException;

import emoji.EmojiProvider;

import org.json.JSONObject;

import app.prefs.UserSession;

import util.StringUtils;

/**
 * 当日心情打卡查询回调，未打卡时延迟检查是否弹出心情选择
 */
public class DailyEmojiCallback implements MoodClockInfoApi.Callback {

    public final FindHomeFragmentNew fragment;
    /**
     * Used both as the key inside "data" and as the value EmojiDelayedCheck compares with and
     * stores into the fragment's lastDate.
     */
    public final String date;

    public DailyEmojiCallback(FindHomeFragmentNew fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onSuccess(String result) {
        boolean notEmpty = StringUtils.isNotEmpty(result);
        String emoji = null;
        if (notEmpty) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null && data.has(date)) {
                        JSONObject dayObject = data.getJSONObject(date);
                        if (dayObject != null && dayObject.has("emoji")) {
                            emoji = dayObject.getString("emoji");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An emoji string EmojiProvider cannot resolve counts as no check-in. The flag is only
        // ever set here; fetchDailyEmoji clears it before each query.
        if (StringUtils.isNotEmpty(emoji) && EmojiProvider.findEmoji(emoji) != null) {
            fragment.emojiFound = true;
        }
        boolean businessToday = UserSession.getInstance().isBusinessToday();
        if (!fragment.emojiFound && !businessToday) {
            fragment.handler.postDelayed(new EmojiDelayedCheck(this), 2000L);
        }
    }

    /**
     * A failed query schedules no prompt.
     */
    @Override
    public void onError(ApiException exception) {
    }
}
