/*
 * Holds a user profile payload as nested data classes that Android can flatten into a Parcel and
 * rebuild. The outer generic class only extends ApiResult. The nested DataBean carries the profile
 * fields and five child objects: ext, extend, userLevel, userRoomInfo and userFans. Each child
 * implements Parcelable and is written through writeParcelable from DataBean.writeToParcel. Each
 * class writes its fields in a fixed sequence and reads them back in that same sequence, in its
 * Parcel constructor and, where present, in readFromParcel. A field added or moved in a writer
 * must therefore be moved the same way in every reader of that class, or later fields will be read
 * from the wrong bytes.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no members of its own beyond the nested classes; the type argument T is simply passed
 * on to ApiResult.
 */
public class UserProfileBean<T> extends ApiResult<T> {

    /**
     * The order in which the fields are declared does not matter for parceling; the sequence in
     * writeToParcel does. For example, avgEvaluationScore is declared first but written and read
     * last.
     */
    public static class DataBean implements android.os.Parcelable {

        public float avgEvaluationScore;
        public boolean online;
        public String city;
        public int age;
        public String birthday;
        public String avatar;
        public String introduct;
        public String sex;
        public ExtBean ext;
        public int follower;
        public int help;
        public String audio;
        public int audioTime;
        public UserLevelBean userLevel;
        public String u_id;
        public String nick_name;
        public String temp_name;
        public List<String> label;
        public List<String> backgroud;
        public UserFansGroupBean userFans;
        public ExtendBean extend;
        public String consultSays;
        public int user_type;

        /**
         * These constants are never referenced inside this class; user_type is stored and parceled
         * as a raw int with no check against them.
         */
        public static final int DAOSHI = 8;
        public static final int OFFICIAL_ID = 9;
        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getConsultSays() {
            return consultSays;
        }

        public void setConsultSays(String consultSays) {
            this.consultSays = consultSays;
        }

        public float getAvgEvaluationScore() {
            return avgEvaluationScore;
        }

        public void setAvgEvaluationScore(float avgEvaluationScore) {
            this.avgEvaluationScore = avgEvaluationScore;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntroduct() {
            return introduct;
        }

        public void setIntroduct(String introduct) {
            this.introduct = introduct;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public int getFollower() {
            return follower;
        }

        public void setFollower(int follower) {
            this.follower = follower;
        }

        public int getHelp() {
            return help;
        }

        public void setHelp(int help) {
            this.help = help;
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

        public UserLevelBean getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(UserLevelBean userLevel) {
            this.userLevel = userLevel;
        }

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

        public String getTemp_name() {
            return temp_name;
        }

        public void setTemp_name(String temp_name) {
            this.temp_name = temp_name;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<String> getBackgroud() {
            return backgroud;
        }

        public void setBackgroud(List<String> backgroud) {
            this.backgroud = backgroud;
        }

        public UserFansGroupBean getUserFans() {
            return userFans;
        }

        public void setUserFans(UserFansGroupBean userFans) {
            this.userFans = userFans;
        }
        public UserRoomInfo getUserRoomInfo() {
            return userRoomInfo;
        }
        public void setUserRoomInfo(UserRoomInfo userRoomInfo) {
            this.userRoomInfo = userRoomInfo;
        }

        /**
         * Declared after its accessors, but in the parcel sequence it sits between userLevel and
         * u_id.
         */
        public UserRoomInfo userRoomInfo;
        /**
         * Returning 0 tells the Parcel framework that none of the flattened contents carry special
         * objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 23 values in a fixed order that both the Parcel constructor and readFromParcel
         * repeat step for step. A null child object or null string list is written as a null
         * marker and comes back as null, so nulls survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel has no boolean writer here, so the flag is written as one byte, 1 or 0. The
            // readers test the byte with != 0, so any nonzero byte reads back as true.
            dest.writeByte(this.online ? (byte) 1 : (byte) 0);
            dest.writeString(this.city);
            dest.writeInt(this.age);
            dest.writeString(this.birthday);
            dest.writeString(this.avatar);
            dest.writeString(this.introduct);
            dest.writeString(this.sex);
            // The flags are passed through unchanged so each child object serializes under the
            // same write mode as its parent.
            dest.writeParcelable(this.ext, flags);
            dest.writeInt(this.follower);
            dest.writeInt(this.help);
            dest.writeString(this.audio);
            dest.writeInt(this.audioTime);
            // extend is written before userLevel even though its field is declared much later; the
            // readers follow this write order, not the declaration order.
            dest.writeParcelable(this.extend, flags);
            dest.writeParcelable(this.userLevel, flags);
            dest.writeParcelable(this.userRoomInfo, flags);
            dest.writeString(this.u_id);
            dest.writeString(this.nick_name);
            dest.writeString(this.temp_name);
            dest.writeInt(this.user_type);
            // writeStringList records the count first, so an empty list comes back empty and a
            // null list comes back null from createStringArrayList.
            dest.writeStringList(this.label);
            dest.writeStringList(this.backgroud);
            dest.writeParcelable(this.userFans, flags);
            dest.writeString(this.consultSays);
            // The last value written; the readers' final readFloat depends on every earlier read
            // having consumed exactly what was written.
            dest.writeFloat(this.avgEvaluationScore);
        }

        /**
         * Refills an existing instance from a Parcel instead of allocating a new one; CREATOR does
         * not use it. The Parcel must be positioned at the start of this object's data, because
         * the reads run in the same sequence as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.online = source.readByte() != 0;
            this.city = source.readString();
            this.age = source.readInt();
            this.birthday = source.readString();
            this.avatar = source.readString();
            this.introduct = source.readString();
            this.sex = source.readString();
            // Each child is read with its own class's loader so the Parcel can resolve the class
            // name stored by writeParcelable.
            this.ext = source.readParcelable(ExtBean.class.getClassLoader());
            this.follower = source.readInt();
            this.help = source.readInt();
            this.audio = source.readString();
            this.audioTime = source.readInt();
            this.extend = source.readParcelable(ExtendBean.class.getClassLoader());
            this.userLevel = source.readParcelable(UserLevelBean.class.getClassLoader());
            this.userRoomInfo = source.readParcelable(UserRoomInfo.class.getClassLoader());
            this.u_id = source.readString();
            this.nick_name = source.readString();
            this.temp_name = source.readString();
            this.user_type = source.readInt();
            // createStringArrayList allocates a new list, so any list the instance held before is
            // replaced rather than appended to.
            this.label = source.createStringArrayList();
            this.backgroud = source.createStringArrayList();
            this.userFans = source.readParcelable(UserFansGroupBean.class.getClassLoader());
            this.consultSays = source.readString();
            this.avgEvaluationScore = source.readFloat();
        }

        /**
         * Leaves every field at its Java default: null for strings, lists and children, 0 for
         * numbers and false for online.
         */
        public DataBean() {
        }

        /**
         * Repeats the read sequence of readFromParcel. Both readers must be kept identical to
         * writeToParcel, since a change to only one of them would shift every field read after it.
         */
        public DataBean(Parcel in) {
            this.online = in.readByte() != 0;
            this.city = in.readString();
            this.age = in.readInt();
            this.birthday = in.readString();
            this.avatar = in.readString();
            this.introduct = in.readString();
            this.sex = in.readString();
            this.ext = in.readParcelable(ExtBean.class.getClassLoader());
            this.follower = in.readInt();
            this.help = in.readInt();
            this.audio = in.readString();
            this.audioTime = in.readInt();
            this.extend = in.readParcelable(ExtendBean.class.getClassLoader());
            this.userLevel = in.readParcelable(UserLevelBean.class.getClassLoader());
            this.userRoomInfo = in.readParcelable(UserRoomInfo.class.getClassLoader());
            this.u_id = in.readString();
            this.nick_name = in.readString();
            this.temp_name = in.readString();
            this.user_type = in.readInt();
            this.label = in.createStringArrayList();
            this.backgroud = in.createStringArrayList();
            this.userFans = in.readParcelable(UserFansGroupBean.class.getClassLoader());
            this.consultSays = in.readString();
            this.avgEvaluationScore = in.readFloat();
        }

        /**
         * The Parcel framework looks up a public static field named CREATOR to rebuild DataBean
         * instances, for example when readParcelable is called on a parcel that holds one.
         * newArray supplies typed arrays for batches of them.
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

        /**
         * Flattened as roomId first, then the open flag as a 1 or 0 byte.
         */
        public static class UserRoomInfo implements Parcelable{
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.roomId);
                dest.writeByte(this.open ? (byte) 1 : (byte) 0);
            }

            /**
             * Refills this instance in the same sequence that writeToParcel uses; CREATOR goes
             * through the Parcel constructor instead.
             */
            public void readFromParcel(Parcel source) {
                this.roomId = source.readString();
                this.open = source.readByte() != 0;
            }

            public UserRoomInfo() {
            }

            /**
             * Reads roomId before open, matching writeToParcel; reversing either order would read
             * the string from the flag's byte.
             */
            public UserRoomInfo(Parcel in) {
                this.roomId = in.readString();
                this.open = in.readByte() != 0;
            }

            public static final Creator<UserRoomInfo> CREATOR = new Creator<UserRoomInfo>() {
                @Override
                public UserRoomInfo createFromParcel(Parcel source) {
                    return new UserRoomInfo(source);
                }

                @Override
                public UserRoomInfo[] newArray(int size) {
                    return new UserRoomInfo[size];
                }
            };
        }
        /**
         * The parcel sequence differs from the order in which the fields are declared: is_block,
         * is_support, introduct, is_follower, then introductList.
         */
        public static class ExtendBean implements Parcelable {

            public boolean is_block;
            public String introduct;
            public boolean is_support;
            public boolean is_follower;
            public List<ConsultInfoBean> introductList;

            public boolean isIs_block() {
                return is_block;
            }

            public void setIs_block(boolean is_block) {
                this.is_block = is_block;
            }

            public String getIntroduct() {
                return introduct;
            }

            public void setIntroduct(String introduct) {
                this.introduct = introduct;
            }

            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            public boolean isIs_follower() {
                return is_follower;
            }

            public void setIs_follower(boolean is_follower) {
                this.is_follower = is_follower;
            }

            public List<ConsultInfoBean> getIntroductList() {
                return introductList;
            }

            public void setIntroductList(List<ConsultInfoBean> introductList) {
                this.introductList = introductList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.is_block ? (byte) 1 : (byte) 0);
                dest.writeByte(this.is_support ? (byte) 1 : (byte) 0);
                dest.writeString(this.introduct);
                dest.writeByte(this.is_follower ? (byte) 1 : (byte) 0);
                // writeList stores each element through the Parcel's generic value writer, so
                // every element must be of a type that the Parcel can write.
                dest.writeList(this.introductList);
            }

            public void readFromParcel(Parcel source) {
                this.is_block = source.readByte() != 0;
                this.is_support = source.readByte() != 0;
                this.introduct = source.readString();
                this.is_follower = source.readByte() != 0;
                // readList appends into a list it is given rather than creating one, so the list
                // is allocated first. As a result, a list written as null is read back as an empty
                // list, not as null.
                this.introductList = new ArrayList<ConsultInfoBean>();
                source.readList(this.introductList, ConsultInfoBean.class.getClassLoader());
            }

            public ExtendBean() {
            }

            public ExtendBean(Parcel in) {
                this.is_block = in.readByte() != 0;
                this.is_support = in.readByte() != 0;
                this.introduct = in.readString();
                this.is_follower = in.readByte() != 0;
                // Same pre-allocation as readFromParcel, so a null introductList also becomes an
                // empty list after a round trip through the constructor.
                this.introductList = new ArrayList<ConsultInfoBean>();
                in.readList(this.introductList, ConsultInfoBean.class.getClassLoader());
            }

            /**
             * Parcelable.Creator is the same type as the bare Creator used in DataBean; both are
             * found through the CREATOR name.
             */
            public static final Parcelable.Creator<ExtendBean> CREATOR = new Parcelable.Creator<ExtendBean>() {
                @Override
                public ExtendBean createFromParcel(Parcel source) {
                    return new ExtendBean(source);
                }

                @Override
                public ExtendBean[] newArray(int size) {
                    return new ExtendBean[size];
                }
            };
        }
        /**
         * Holds two strings, parceled as star and then industry. It has no readFromParcel, so an
         * instance can only be rebuilt through its Parcel constructor.
         */
        public static class ExtBean implements Parcelable {

            public String star;
            public String industry;

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.star);
                dest.writeString(this.industry);
            }

            public ExtBean() {
            }

            public ExtBean(Parcel in) {
                this.star = in.readString();
                this.industry = in.readString();
            }

            public static final Parcelable.Creator<ExtBean> CREATOR = new Parcelable.Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel source) {
                    return new ExtBean(source);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };
        }

        /**
         * The backgroud and audio fields here are booleans, separate from the String and List
         * fields of the same names in DataBean. The parcel sequence is level, name, iconProfile,
         * iconDiglog and value, then the three flags as bytes.
         */
        public static class UserLevelBean implements Parcelable {

            public int level;
            public String name;
            public String iconProfile;
            public String iconDiglog;
            public int value;
            public boolean backgroud;
            public boolean audio;
            public boolean openChat;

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

            public boolean isOpenChat() {
                return openChat;
            }

            public void setOpenChat(boolean openChat) {
                this.openChat = openChat;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.level);
                dest.writeString(this.name);
                dest.writeString(this.iconProfile);
                dest.writeString(this.iconDiglog);
                dest.writeInt(this.value);
                // The three flags are written as one byte each in a fixed order, and the
                // constructor reads them back in that same order.
                dest.writeByte(this.backgroud ? (byte) 1 : (byte) 0);
                dest.writeByte(this.audio ? (byte) 1 : (byte) 0);
                dest.writeByte(this.openChat ? (byte) 1 : (byte) 0);
            }

            public UserLevelBean() {
            }

            public UserLevelBean(Parcel in) {
                this.level = in.readInt();
                this.name = in.readString();
                this.iconProfile = in.readString();
                this.iconDiglog = in.readString();
                this.value = in.readInt();
                this.backgroud = in.readByte() != 0;
                this.audio = in.readByte() != 0;
                this.openChat = in.readByte() != 0;
            }

            public static final Parcelable.Creator<UserLevelBean> CREATOR = new Parcelable.Creator<UserLevelBean>() {
                @Override
                public UserLevelBean createFromParcel(Parcel source) {
                    return new UserLevelBean(source);
                }

                @Override
                public UserLevelBean[] newArray(int size) {
                    return new UserLevelBean[size];
                }
            };
        }

        /**
         * Two strings, parceled as groupName and then groupId, with both a refill method and a
         * Parcel constructor that follow that sequence.
         */
        public static class UserFansGroupBean implements Parcelable {

            public String groupName;
            public String groupId;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.groupName);
                dest.writeString(this.groupId);
            }

            public void readFromParcel(Parcel source) {
                this.groupName = source.readString();
                this.groupId = source.readString();
            }

            public UserFansGroupBean() {
            }

            public UserFansGroupBean(Parcel in) {
                this.groupName = in.readString();
                this.groupId = in.readString();
            }

            /**
             * Rebuilds fans group entries for DataBean's readParcelable call on userFans.
             */
            public static final Parcelable.Creator<UserFansGroupBean> CREATOR = new Parcelable.Creator<UserFansGroupBean>() {
                @Override
                public UserFansGroupBean createFromParcel(Parcel source) {
                    return new UserFansGroupBean(source);
                }

                @Override
                public UserFansGroupBean[] newArray(int size) {
                    return new UserFansGroupBean[size];
                }
            };
        }
    }
}
