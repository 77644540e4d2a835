/*
 * Response type over ApiResult with nested holders for a consultant listing. DataBean carries
 * price, counts, a rating and a note, plus an InfoBean profile that in turn holds a UserRoomInfo;
 * DataBeanNoteList wraps a list of tag-and-content pairs. DataBean, InfoBean, UserRoomInfo and
 * DataBeanNoteBean implement Serializable, so Java serialization walks into every nested field;
 * DataBeanNoteList does not implement it. Every member is a plain field or accessor with no logic.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class UserListConsultBean<T> extends ApiResult<T> {

    /**
     * Holds the list reference it is given. setList stores it without copying, so later changes to
     * that list show through getList, and an unset list is null.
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
     * One note entry: a tag and its text, both null until set.
     */
    public static class DataBeanNoteBean implements Serializable{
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

    /**
     * Java serialization of a DataBean also serializes its InfoBean and that bean's UserRoomInfo.
     * Each nested type must therefore stay Serializable, or writing fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        public InfoBean info;
        public String note;
        /**
         * Primitive ints read 0 when absent, so a price of 0 cannot be told apart from a missing
         * one.
         */
        public int price;
        public int follower;
        public int help;
        /**
         * Boxed Double, unlike the int fields, so it can be null when no score is present.
         * Unboxing a null into a double throws NullPointerException.
         */
        public Double avgEvaluationScore;

        public Double getAvgEvaluationScore() {
            return avgEvaluationScore;
        }

        public int getFollower() {
            return follower;
        }

        public int getHelp() {
            return help;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getNote() {
            return note;
        }

        public int getPrice() {
            return price;
        }

        public void setAvgEvaluationScore(Double avgEvaluationScore) {
            this.avgEvaluationScore = avgEvaluationScore;
        }

        public void setFollower(int follower) {
            this.follower = follower;
        }

        public void setHelp(int help) {
            this.help = help;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Live room state for the user: an open flag, false by default, and a room id string, null
         * until set.
         */
        public static class UserRoomInfo implements Serializable{
            public boolean open;
            public String roomId;

            public boolean isOpen() {
                return open;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }
        }

        /**
         * Profile fields mix snake_case names such as u_id and nick_name with camelCase ones, and
         * the accessors keep those names. Any binding by field name needs keys spelled exactly
         * this way.
         */
        public static class InfoBean implements Serializable{
            public int age;
            /**
             * audio and audioTime are stored independently; nothing here checks that one is set
             * when the other is.
             */
            public String audio;
            public String sex;
            public String city;
            public String birthday;
            public String introduct;
            public int follower;
            public int help;
            public int audioTime;
            public String backgroud;
            public String avatar;
            public int user_type;
            public String u_id;
            public String temp_name;
            public String nick_name;
            /**
             * Nested room info is null when not set, so callers reading isOpen through it must
             * check for null first.
             */
            public UserRoomInfo userRoomInfo;
            /**
             * extend and ext are typed Object, so they can hold any value and callers must check
             * the runtime type before use. For serialization, that value must itself be
             * Serializable.
             */
            public Object extend;
            public Object ext;
            /**
             * Holds the list reference directly; an absent label list is null, not empty.
             */
            public List<String> label;

            public int getAge() {
                return age;
            }

            public String getAudio() {
                return audio;
            }

            public String getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getIntroduct() {
                return introduct;
            }

            public int getFollower() {
                return follower;
            }

            public int getHelp() {
                return help;
            }

            public int getAudioTime() {
                return audioTime;
            }

            public String getBackgroud() {
                return backgroud;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUser_type() {
                return user_type;
            }

            public String getU_id() {
                return u_id;
            }

            public String getTemp_name() {
                return temp_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public UserRoomInfo getUserRoomInfo() {
                return userRoomInfo;
            }

            public Object getExtend() {
                return extend;
            }

            public Object getExt() {
                return ext;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setIntroduct(String introduct) {
                this.introduct = introduct;
            }

            public void setFollower(int follower) {
                this.follower = follower;
            }

            public void setHelp(int help) {
                this.help = help;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public void setBackgroud(String backgroud) {
                this.backgroud = backgroud;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }

            public void setTemp_name(String temp_name) {
                this.temp_name = temp_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUserRoomInfo(UserRoomInfo userRoomInfo) {
                this.userRoomInfo = userRoomInfo;
            }

            public void setExtend(Object extend) {
                this.extend = extend;
            }

            public void setExt(Object ext) {
                this.ext = ext;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }
        }


    }
}
