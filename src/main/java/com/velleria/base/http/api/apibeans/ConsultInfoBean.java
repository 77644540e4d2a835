/*
 * Holds one consult item (icon, title, content, an image URL list and a list of
 * SkillTrainingListBean entries with start, end and content strings) and makes both levels
 * Parcelable so they can travel in an Android Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must write and read fields in exactly the same order.
 * readFromParcel mirrors that constructor. CREATOR is what the platform calls to rebuild
 * instances.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConsultInfoBean implements Parcelable {
    public String icon;
    public String title;
    public String content;
    /**
     * Sent with writeList, so each element goes through the Parcel's generic value encoding, and
     * the reading side must supply SkillTrainingListBean's class loader to recreate them.
     */
    public List<SkillTrainingListBean> skillTrainingList;
    public List<String> imgUrlList;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public List<SkillTrainingListBean> getSkillTrainingList() {
        return skillTrainingList;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setSkillTrainingList(List<SkillTrainingListBean> skillTrainingList) {
        this.skillTrainingList = skillTrainingList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class SkillTrainingListBean implements Parcelable {
        public String content;
        public String end;
        public String start;

        public String getContent() {
            return content;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeString(this.content);
        }

        public SkillTrainingListBean(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
            this.content = in.readString();
        }

        public SkillTrainingListBean() {
        }

        /**
         * Same reads as the Parcel constructor, used to refill an existing instance; keep it in
         * step with writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
            this.content = in.readString();
        }

        /**
         * Required by the Parcelable contract; the platform looks it up by name to build single
         * instances and typed arrays when unparceling.
         */
        public static final Creator<SkillTrainingListBean> CREATOR = new Creator<SkillTrainingListBean>() {
            @Override
            public SkillTrainingListBean createFromParcel(Parcel source) {
                return new SkillTrainingListBean(source);
            }

            @Override
            public SkillTrainingListBean[] newArray(int size) {
                return new SkillTrainingListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout: three strings, then the string list, then the nested list;
        // the constructor and readFromParcel read them back in this order.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeStringList(this.imgUrlList);
        dest.writeList(this.skillTrainingList);
    }

    public ConsultInfoBean(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null image
        // list stays null after the round trip.
        this.imgUrlList = in.createStringArrayList();
        // A fresh list is needed because readList appends into the list it is given; a null
        // skillTrainingList written by writeList comes back as this empty list, not null.
        this.skillTrainingList = new ArrayList<>();
        in.readList(this.skillTrainingList, SkillTrainingListBean.class.getClassLoader());
    }

    public ConsultInfoBean() {
    }

    /**
     * Replaces every field rather than merging, so the Parcel must be positioned at data that
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.imgUrlList = in.createStringArrayList();
        this.skillTrainingList = new ArrayList<>();
        in.readList(this.skillTrainingList, SkillTrainingListBean.class.getClassLoader());
    }

    public static final Creator<ConsultInfoBean> CREATOR = new Creator<ConsultInfoBean>() {
        @Override
        public ConsultInfoBean createFromParcel(Parcel source) {
            return new ConsultInfoBean(source);
        }

        @Override
        public ConsultInfoBean[] newArray(int size) {
            return new ConsultInfoBean[size];
        }
    };
}
