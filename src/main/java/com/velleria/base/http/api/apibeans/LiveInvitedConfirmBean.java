/*
 * Declares LiveInvitedConfirmBean<T>, an ApiResult<T> subclass whose DataBean holds a countdown
 * and a time-limit flag.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * @Description:确认邀请联系倒计时确认
 *
 */
public class LiveInvitedConfirmBean<T> extends ApiResult<T> {

    public static class DataBean {

        /**
         * Values never set read as 0 and false; setCountDown accepts any int, negatives included.
         */
        public int countDown;
        public boolean timeLimit;

        public int getCountDown() {
            return countDown;
        }

        public boolean isTimeLimit() {
            return timeLimit;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setTimeLimit(boolean timeLimit) {
            this.timeLimit = timeLimit;
        }
    }
}
