/*
 * Declares LiveCloseRoomBean<T>, an ApiResult<T> subclass whose DataBean holds room figures:
 * audience and history counts, income, open, close and opened times, and a room id.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;

/**
 * Description:关闭直播间
 *
 */
public class LiveCloseRoomBean<T> extends ApiResult<T> {

    /**
     * Serializable with only primitive and String fields, so default Java serialization writes the
     * whole bean. No serialVersionUID is declared, so the JVM derives one from the class shape,
     * and adding or removing a field breaks reading bytes written before. Being static, the class
     * carries no reference to an outer instance.
     */
    public static class DataBean implements Serializable{

        public int audienceCount;
        public long closeTime;
        public int historyCount;
        /**
         * income is a String, not a number, so it is stored and returned exactly as given and is
         * never parsed here.
         */
        public String income;
        public long openTime;
        public long openedTime;
        public String roomId;

        public int getAudienceCount() {
            return audienceCount;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public String getIncome() {
            return income;
        }

        public long getOpenTime() {
            return openTime;
        }

        public long getOpenedTime() {
            return openedTime;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setOpenedTime(long openedTime) {
            this.openedTime = openedTime;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
