/*
 * Response type over ApiResult whose nested DataBean holds five integer settings and can travel
 * through an Android Parcel.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

public class UserGetSettingBean<T> extends ApiResult<T> {

    /**
     * Each setting is a plain int with no range check here; the accessors only copy values in and
     * out.
     */
    public static class DataBean implements Parcelable {

        public int match;
        public int push;
        public int real;
        public int anonymous;
        public int order;


        public int getAnonymous() {
            return anonymous;
        }

        public int getMatch() {
            return match;
        }

        public int getOrder() {
            return order;
        }

        public int getPush() {
            return push;
        }

        public int getReal() {
            return real;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public void setMatch(int match) {
            this.match = match;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPush(int push) {
            this.push = push;
        }

        public void setReal(int real) {
            this.real = real;
        }


        @Override
        public int describeContents() {
            // 0 means no file descriptors are in the flattened data.
            return 0;
        }

        /**
         * Writes match, push, real, anonymous and order. The Parcel constructor reads the same
         * five in the same order, so reordering either side alone would hand one setting's value
         * to another.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.match);
            dest.writeInt(this.push);
            dest.writeInt(this.real);
            dest.writeInt(this.anonymous);
            dest.writeInt(this.order);
        }

        public DataBean() {
        }

        /**
         * Example: fields 1, 0, 1, 0, 2 are written as that int sequence and read back by position
         * into match, push, real, anonymous and order.
         */
        public DataBean(Parcel in) {
            this.match = in.readInt();
            this.push = in.readInt();
            this.real = in.readInt();
            this.anonymous = in.readInt();
            this.order = in.readInt();
        }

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
