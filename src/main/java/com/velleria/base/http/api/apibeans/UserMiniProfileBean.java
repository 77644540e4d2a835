/*
 * Holds one user's compact profile as a Parcelable DataBean, inside an ApiResult subclass that
 * passes T through unchanged. DataBean owns plain profile fields plus three nested Parcelable
 * holders, ExtBean, ExtendBean and UserLevelBean, and writes each of them into the same parcel
 * with writeParcelable, so the whole tree round-trips in one call. For every Parcelable type here,
 * the write method and the Parcel constructor must list fields in the same order with matching
 * read and write calls, because a parcel carries no field names. Getters and setters only read or
 * assign the public fields.
 */
package com.velleria.base.http.api.apibeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class UserMiniProfileBean<T> extends ApiResult<T> {

    /**
     * Parcelable profile record. The framework rebuilds it through CREATOR and the Parcel
     * constructor, while the no-argument constructor at the end serves code that fills fields by
     * hand.
     */
    public static class DataBean implements Parcelable {

        /**
         * Static, so it belongs to the class and is never written to the parcel; writeToParcel
         * only handles instance fields.
         */
        public static final int DAOSHI = 8;


        /**
         * online : false
         * city :
         * age : 44
         * birthday :
         * introduct :
         * sex : m/男
         * label : []
         * ext : null
         * follower : 11
         * help : 12
         * audio : null
         * audioTime : 0
         * extend : {"is_block":false,"is_follower":true}
         * userLevel : {"level":5,"name":"文艺青年","value":1700,"backgroud":true,"audio":true,"openChat":true}
         * user_type : 0
         */

        public boolean online;
        public String city;
        public int age;
        public String birthday;
        public String avatar;
        public String introduct;
        public String sex;
        /**
         * Typed here as ExtBean, whereas UserListPartnerBean's InfoBean keeps ext as a plain
         * Object, so the two profile types cannot share values for this field.
         */
        public ExtBean ext;
        public int follower;
        public int help;
        public String audio;
        public int audioTime;
        public ExtendBean extend;
        /**
         * This is DataBean's own nested UserLevelBean, which carries openChat. It is a different
         * class from UserListPartnerBean.UserLevelBean even though the names match.
         */
        public UserLevelBean userLevel;
        public String u_id;
        public String nick_name;
        public String temp_name;
        public int user_type;
        public List<String> label;

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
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

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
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

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Relationship flags plus an introduction string. The three booleans default to false and
         * are parcelled as single bytes.
         */
        public static class ExtendBean implements Parcelable {

            /**
             * is_block : false
             * is_follower : true
             */

            public boolean is_block;
            /**
             * Missing from the sample above, but it is parcelled between is_block and is_follower,
             * so its place in the byte sequence is fixed by writeToParcel.
             */
            public boolean is_support;
            public boolean is_follower;

            public String introduct;

            public String getIntroduct() {
                return introduct;
            }

            public void setIntroduct(String introduct) {
                this.introduct = introduct;
            }


            public boolean isIs_block() {
                return is_block;
            }

            public void setIs_block(boolean is_block) {
                this.is_block = is_block;
            }

            public boolean isIs_follower() {
                return is_follower;
            }

            public void setIs_follower(boolean is_follower) {
                this.is_follower = is_follower;
            }

            public boolean isIs_support() {
                return is_support;
            }

            public void setIs_support(boolean is_support) {
                this.is_support = is_support;
            }

            /**
             * Lets the framework rebuild an ExtendBean through the Parcel constructor; newArray
             * only allocates an array of nulls.
             */
            public static final Creator<ExtendBean> CREATOR = new Creator<ExtendBean>() {
                @Override
                public ExtendBean createFromParcel(Parcel in) {
                    return new ExtendBean(in);
                }

                @Override
                public ExtendBean[] newArray(int size) {
                    return new ExtendBean[size];
                }
            };

            public ExtendBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes three flag bytes and then the string. For example, is_block=false,
                // is_support=true, is_follower=true and introduct=null produce bytes 0, 1, 1
                // followed by a null string, and the constructor below reads them back in the same
                // order.
                parcel.writeByte(this.is_block ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.is_support ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.is_follower ? (byte) 1 : (byte) 0);
                parcel.writeString(this.introduct);
            }

            /**
             * Reads each flag with != 0, so the 0 and 1 bytes written above restore the same
             * values; reading the string before the bytes would shift every value.
             */
            public ExtendBean(Parcel in) {
                this.is_block = in.readByte() != 0;
                this.is_support = in.readByte() != 0;
                this.is_follower = in.readByte() != 0;
                this.introduct = in.readString();

            }
        }

        /**
         * Level data for this profile. Compared with UserListPartnerBean's level type it adds
         * openChat and parcels its fields in a different order, so a parcel written by one cannot
         * be read as the other.
         */
        public static class UserLevelBean implements Parcelable {
            /**
             * level : 5
             * name : 文艺青年
             * value : 1700
             * backgroud : true
             * audio : true
             * openChat : true
             */

            public int level;
            public String name;
            public int value;
            public boolean backgroud;
            public boolean audio;
            public boolean openChat;

            public String iconProfile;
            public String iconDiglog;

            public String getIconDiglog() {
                return iconDiglog;
            }

            public void setIconDiglog(String iconDiglog) {
                this.iconDiglog = iconDiglog;
            }

            public String getIconProfile() {
                return iconProfile;
            }

            public void setIconProfile(String iconProfile) {
                this.iconProfile = iconProfile;
            }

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

            public boolean isOpenChat() {
                return openChat;
            }

            public void setOpenChat(boolean openChat) {
                this.openChat = openChat;
            }

            /**
             * Lets the framework rebuild a level through the Parcel constructor; newArray only
             * allocates an array of nulls of the given size.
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

            public UserLevelBean() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is level, name, value, the three flag bytes, then both icon strings,
                // and the Parcel constructor below must keep this order.
                dest.writeInt(this.level);
                dest.writeString(this.name);
                dest.writeInt(this.value);
                dest.writeByte(this.backgroud ? (byte) 1 : (byte) 0);
                dest.writeByte(this.audio ? (byte) 1 : (byte) 0);
                dest.writeByte(this.openChat ? (byte) 1 : (byte) 0);
                dest.writeString(this.iconProfile);
                dest.writeString(this.iconDiglog);
            }

            /**
             * Reads back in the same order. For example, with the sample above, level 5 comes from
             * the first int, name from the string after it, and value 1700 from the second int.
             */
            public UserLevelBean(Parcel in) {
                this.level = in.readInt();
                this.name = in.readString();
                this.value = in.readInt();
                this.backgroud = in.readByte() != 0;
                this.audio = in.readByte() != 0;
                this.openChat = in.readByte() != 0;
                this.iconProfile = in.readString();
                this.iconDiglog = in.readString();
            }
        }

        /**
         * Two optional strings, both parcelled with writeString, which also carries null, so an
         * unset field stays null after a round trip.
         */
        public static class ExtBean implements Parcelable {
            public String star;
            public String industry;

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getIndustry() {
                return industry;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
                @Override
                public ExtBean createFromParcel(Parcel in) {
                    return new ExtBean(in);
                }

                @Override
                public ExtBean[] newArray(int size) {
                    return new ExtBean[size];
                }
            };

            public ExtBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.star);
                parcel.writeString(this.industry);
            }

            /**
             * Reads star before industry to match writeToParcel.
             */
            public ExtBean(Parcel in) {
                this.star = in.readString();
                this.industry = in.readString();
            }
        }


        /**
         * Reads all nineteen instance fields in the order writeToParcel writes them, mixing bytes,
         * ints, strings, a string list and three nested parcelables. Any change to one method must
         * be mirrored in the other.
         */
        public DataBean(Parcel in) {
            this.online = in.readByte() != 0;
            this.city = in.readString();
            this.age = in.readInt();
            this.birthday = in.readString();
            this.avatar = in.readString();
            this.introduct = in.readString();
            this.sex = in.readString();
            // createStringArrayList pairs with writeStringList and returns null when null was
            // written, so a missing label list stays null rather than becoming empty.
            this.label = in.createStringArrayList();
            // Each nested holder is read with its own class's loader so the framework can find its
            // CREATOR; a holder written as null by writeParcelable comes back as null.
            this.ext = in.readParcelable(ExtBean.class.getClassLoader());
            this.follower = in.readInt();
            this.help = in.readInt();
            this.audio = in.readString();
            this.audioTime = in.readInt();
            this.extend = in.readParcelable(ExtendBean.class.getClassLoader());
            this.userLevel = in.readParcelable(UserLevelBean.class.getClassLoader());
            this.u_id = in.readString();
            this.nick_name = in.readString();
            this.temp_name = in.readString();
            this.user_type = in.readInt();
        }

        /**
         * Lets the framework rebuild a profile through the Parcel constructor; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // online goes first as one byte, 1 for true and 0 for false, matching the first read
            // in the Parcel constructor.
            dest.writeByte(this.online ? (byte) 1 : (byte) 0);
            dest.writeString(this.city);
            dest.writeInt(this.age);
            dest.writeString(this.birthday);
            dest.writeString(this.avatar);
            dest.writeString(this.introduct);
            dest.writeString(this.sex);
            dest.writeStringList(this.label);
            // writeParcelable records the nested object's class name before its fields, which is
            // what lets readParcelable pick the matching CREATOR. flags are passed through
            // unchanged to the nested writers.
            dest.writeParcelable(this.ext, flags);
            dest.writeInt(this.follower);
            dest.writeInt(this.help);
            dest.writeString(this.audio);
            dest.writeInt(this.audioTime);
            dest.writeParcelable(this.extend, flags);
            dest.writeParcelable(this.userLevel, flags);
            dest.writeString(this.u_id);
            dest.writeString(this.nick_name);
            dest.writeString(this.temp_name);
            // user_type is the last value written and the last read, so new fields belong after it
            // on both sides.
            dest.writeInt(this.user_type);
        }

        /**
         * No-argument constructor for code that builds a profile field by field. It leaves ints at
         * 0, booleans false and references null.
         */
        public DataBean() {
        }

    }
}
