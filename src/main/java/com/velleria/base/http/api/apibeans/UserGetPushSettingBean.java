/*
 * Response type over ApiResult whose nested DataBean holds three integer push options and can be
 * sent through an Android Parcel.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

public class UserGetPushSettingBean<T> extends ApiResult<T> {

    /**
     * The Parcel layout is three ints in the order hug, support, reply. writeToParcel and the
     * Parcel constructor must list them identically; the order of the getters plays no part.
     */
    public static class DataBean implements Parcelable {

        public int hug;
        public int support;
        public int reply;


        public int getHug() {
            return hug;
        }

        public int getReply() {
            return reply;
        }

        public int getSupport() {
            return support;
        }

        public void setHug(int hug) {
            this.hug = hug;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.hug);
            dest.writeInt(this.support);
            dest.writeInt(this.reply);
        }

        public DataBean() {
        }

        /**
         * Reads in write order. For hug=1, support=0, reply=1, the Parcel holds 1, 0, 1 and the
         * fields come back unchanged.
         */
        public DataBean(Parcel in) {
            this.hug = in.readInt();
            this.support = in.readInt();
            this.reply = in.readInt();
        }

        /**
         * Required by Android under this exact name to rebuild a DataBean from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
