/*
 * Holder of a mention candidate: the outer class has no fields and only namespaces DataBean, which
 * stores ids, names, identity and relation type and implements Parcelable so a person can pass
 * between Android components in a Bundle or Intent. The Parcel constructor reads the six strings
 * back in the order writeToParcel wrote them, and CREATOR is the entry the platform uses to
 * rebuild one.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person that can be @-mentioned in a feed dialog (from the follower or following list).
 */
public class ChoosAtPersonBean {

    /**
     * One person; relationType is "follower" or "following".
     */
    public static class DataBean implements Parcelable {
        public String userId;
        public String userName;
        public String identity;
        public String applyUserId;
        public String tempUserName;
        public String relationType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public String getTempUserName() {
            return tempUserName;
        }

        public void setTempUserName(String tempUserName) {
            this.tempUserName = tempUserName;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        /**
         * Empty constructor for building a bean field by field, kept beside the Parcel one.
         */
        public DataBean() {
        }

        /**
         * Adding a field means adding it here and in writeToParcel at the same position; otherwise
         * every later value lands in the wrong field.
         */
        protected DataBean(Parcel in) {
            this.userId = in.readString();
            this.userName = in.readString();
            this.identity = in.readString();
            this.applyUserId = in.readString();
            this.tempUserName = in.readString();
            this.relationType = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so unset fields survive the round trip as null.
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.identity);
            dest.writeString(this.applyUserId);
            dest.writeString(this.tempUserName);
            dest.writeString(this.relationType);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used by the platform to size arrays of parcelled beans; entries start null.
                return new DataBean[size];
            }
        };
    }
}
