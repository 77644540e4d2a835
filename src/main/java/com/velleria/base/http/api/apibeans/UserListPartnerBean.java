/*
 * Groups the data holders for a user-list response under an ApiResult subclass that passes its
 * type parameter T straight through and adds no members of its own. DataBean holds per-user
 * counters and a note, and points to an InfoBean for profile fields. InfoBean in turn points to a
 * UserLevelBean and a UserRoomInfo. DataBeanNoteList wraps a list of DataBeanNoteBean tag and
 * content pairs. Every field is public and mutable, and each getter or setter only reads or
 * assigns its field, so null fields and empty lists pass through unchanged. UserLevelBean is the
 * only type here that can go into an Android Parcel, and its write and read steps must keep the
 * same field order.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class UserListPartnerBean<T> extends ApiResult<T> {


    /**
     * One entry of the list: three int counters, a note string and a nested InfoBean. Unset ints
     * stay 0 and unset references stay null, and nothing here checks or derives values.
     */
    public static class DataBean {
        /**
         * May be null, so callers reading profile fields through getInfo() have to check it before
         * dereferencing.
         */
        public InfoBean info;
        public int help;
        public int follower;
        public int price;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public int getHelp() {
            return help;
        }

        public void setHelp(int help) {
            this.help = help;
        }

        public int getFollower() {
            return follower;
        }

        public void setFollower(int follower) {
            this.follower = follower;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Profile fields for one user. userLevel and userRoomInfo are typed holders, but ext and
         * extend are typed as Object, so their shape is whatever was assigned and callers must
         * cast or inspect them.
         */
        public static class InfoBean {

            public String u_id;
            public String nick_name;
            public String avatar;
            public String temp_name;
            public int age;
            public String city;
            public String sex;


            public String introduct;
            /**
             * getLabel and setLabel hand the same list object back and forth, so a change made to
             * the list through one holder is seen by every other holder of that reference.
             */
            public List<String> label;
            public Object ext;
            public int user_type;
            public String birthday;
            public String backgroud;
            public String audio;
            public int audioTime;
            public boolean online;
            /**
             * Resolves to this file's outer UserLevelBean, not the one nested in
             * UserMiniProfileBean.DataBean, so the two level types are not interchangeable.
             */
            public UserLevelBean userLevel;
            public UserRoomInfo userRoomInfo;

            public Object extend;


            public String getU_id() {
                return u_id;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTemp_name() {
                return temp_name;
            }

            public void setTemp_name(String temp_name) {
                this.temp_name = temp_name;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIntroduct() {
                return introduct;
            }

            public void setIntroduct(String introduct) {
                this.introduct = introduct;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public Object getExt() {
                return ext;
            }

            public void setExt(Object ext) {
                this.ext = ext;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getBackgroud() {
                return backgroud;
            }

            public void setBackgroud(String backgroud) {
                this.backgroud = backgroud;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public int getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public UserLevelBean getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(UserLevelBean userLevel) {
                this.userLevel = userLevel;
            }

            public UserRoomInfo getUserRoomInfo() {
                return userRoomInfo;
            }

            public void setUserRoomInfo(UserRoomInfo userRoomInfo) {
                this.userRoomInfo = userRoomInfo;
            }

            public Object getExtend() {
                return extend;
            }

            public void setExtend(Object extend) {
                this.extend = extend;
            }

        }

        /**
         * Room state for a user as a room id string and an open flag; open stays false and roomId
         * null until set.
         */
        public static class UserRoomInfo {

            public String roomId;

            public boolean open;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }

        /**
         * An instance field of DataBean like the counters above, even though it is declared after
         * the nested classes; it defaults to null.
         */
        public String note;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

    }


    /**
     * Level data that can cross Android Parcel boundaries. writeToParcel and the Parcel
     * constructor together define its layout, since a parcel carries values by position and not by
     * name.
     */
    public static class UserLevelBean implements Parcelable {


        public int level;
        public String name;
        public int value;
        /**
         * Here backgroud is a boolean flag, unlike InfoBean's backgroud string, and it is
         * parcelled as a single byte.
         */
        public boolean backgroud;
        public boolean audio;
        public String iconProfile;

        public String iconDiglog;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isBackgroud() {
            return backgroud;
        }

        public void setBackgroud(boolean backgroud) {
            this.backgroud = backgroud;
        }

        public boolean isAudio() {
            return audio;
        }

        public void setAudio(boolean audio) {
            this.audio = audio;
        }

        public String getIconProfile() {
            return iconProfile;
        }

        public void setIconProfile(String iconProfile) {
            this.iconProfile = iconProfile;
        }

        public String getIconDiglog() {
            return iconDiglog;
        }

        public void setIconDiglog(String iconDiglog) {
            this.iconDiglog = iconDiglog;
        }

        /**
         * Lets the Parcel framework rebuild instances: createFromParcel delegates to the Parcel
         * constructor, and newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<UserLevelBean> CREATOR = new Creator<UserLevelBean>() {
            @Override
            public UserLevelBean createFromParcel(Parcel in) {
                return new UserLevelBean(in);
            }

            @Override
            public UserLevelBean[] newArray(int size) {
                return new UserLevelBean[size];
            }
        };

        /**
         * Lets code create an empty level by hand, with ints at 0, strings null and flags false,
         * alongside the Parcel constructor.
         */
        public UserLevelBean() {
        }


        /**
         * Returns 0 because no field carries a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes seven values in a fixed order: level, name, iconProfile, iconDiglog, value,
            // backgroud, audio. The Parcel constructor reads them back in exactly this order, so
            // adding or moving a field means changing both methods together, or every later value
            // is read from the wrong position.
            dest.writeInt(this.level);
            dest.writeString(this.name);
            dest.writeString(this.iconProfile);
            dest.writeString(this.iconDiglog);
            dest.writeInt(this.value);
            // Each boolean goes out as one byte, 1 for true and 0 for false; for example
            // backgroud=true and audio=false write 1 then 0.
            dest.writeByte(this.backgroud ? (byte) 1 : (byte) 0);
            dest.writeByte(this.audio ? (byte) 1 : (byte) 0);

        }

        /**
         * Rebuilds an instance by consuming the parcel in write order, so it must be given a
         * parcel positioned at data produced by writeToParcel.
         */
        public UserLevelBean(Parcel in) {
            this.level = in.readInt();
            this.name = in.readString();
            this.iconProfile = in.readString();
            this.iconDiglog = in.readString();
            this.value = in.readInt();
            // Any nonzero byte reads as true, so the 1 and 0 bytes written above round-trip to the
            // original flags.
            this.backgroud = in.readByte() != 0;
            this.audio = in.readByte() != 0;

        }
    }

    /**
     * Wraps a list of notes. The list is kept by reference and may be null or empty, because
     * nothing here creates it.
     */
    public static class DataBeanNoteList {
        public List<DataBeanNoteBean> list;

        public List<DataBeanNoteBean> getList() {
            return list;
        }

        public void setList(List<DataBeanNoteBean> list) {
            this.list = list;
        }

    }

    /**
     * A single note made of two plain strings; neither is checked or defaulted, so both stay null
     * until set.
     */
    public static class DataBeanNoteBean {
        /**
         * tag : 内容
         * content : 我还在土里
         */

        public String tag;
        public String content;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
