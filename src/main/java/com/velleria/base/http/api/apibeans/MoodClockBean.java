/*
 * Response model of the mood clock-in: ApiResult typed by the caller, and ClockBean with the
 * chosen emoji and the clock-in gift, both as text; either is null when the answer leaves it out.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/user/mood/clock: the mood clocked in today.
 */
public class MoodClockBean<T> extends ApiResult<T> {

    /**
     * The clock-in.
     */
    public static class ClockBean {
        public String emoji;
        public String clockInGift;

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public String getClockInGift() {
            return clockInGift;
        }

        public void setClockInGift(String clockInGift) {
            this.clockInGift = clockInGift;
        }
    }
}
