/*
 * Extends ApiResult<T> and nests a Parcelable DataBean holding a list of TagConfigBean, which is
 * itself Parcelable with an int order and a tag string. This lets the decoded tag settings be
 * packed into an Android Parcel. DataBean writes its list with writeTypedList and rebuilds it
 * through TagConfigBean.CREATOR. Each entry writes and reads its two fields in the same fixed
 * order.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class GetUserConfigBean<T> extends ApiResult<T> {

    public static class DataBean implements Parcelable {
        public List<TagConfigBean> tagConfig;

        public List<TagConfigBean> getTagConfig() {
            return tagConfig;
        }

        public void setTagConfig(List<TagConfigBean> tagConfig) {
            this.tagConfig = tagConfig;
        }

        public static class TagConfigBean implements Parcelable {

            public int order;
            public String tag;

            public int getOrder() {
                return order;
            }

            public String getTag() {
                return tag;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order matters here because the Parcel constructor reads order first, then tag;
                // swapping either side misreads the data.
                dest.writeInt(this.order);
                dest.writeString(this.tag);
            }

            public TagConfigBean() {
            }

            public TagConfigBean(Parcel in) {
                this.order = in.readInt();
                this.tag = in.readString();
            }

            /**
             * Must be a public static field named CREATOR for the Android Parcelable machinery to
             * find it. newArray returns an array of nulls of the requested size.
             */
            public static final Creator<TagConfigBean> CREATOR = new Creator<TagConfigBean>() {
                @Override
                public TagConfigBean createFromParcel(Parcel source) {
                    return new TagConfigBean(source);
                }

                @Override
                public TagConfigBean[] newArray(int size) {
                    return new TagConfigBean[size];
                }
            };

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as a count of -1, and createTypedArrayList then returns null,
            // so null survives the round trip.
            dest.writeTypedList(this.tagConfig);
        }

        public DataBean() {
        }

        public DataBean(Parcel in) {
            this.tagConfig = in.createTypedArrayList(TagConfigBean.CREATOR);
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
