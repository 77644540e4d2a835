/*
 * Models the signed-in user's profile reply: DataBean holds the flat fields, and three nested
 * beans hold the extra details, the level with its feature flags, and the relation counts. Every
 * nested bean is null when its key is absent. Deep reads such as
 * getRelation().getCount().getFollower() therefore need a null check at each step. Primitive
 * fields read 0 or false when missing.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

/**
 * Answer of api/user/single/profile: the signed-in user's own profile.
 */
public class UserSingleProfileBean<T> extends ApiResult<T> {

    /**
     * The profile.
     */
    public static class DataBean {
        /**
         * A String id, so compare it with equals.
         */
        public String user_id;
        /**
         * An int; this code gives no names to its values.
         */
        public int user_type;
        public String nick_name;
        /**
         * Separate from nick_name; nothing here chooses between them, so the caller decides which
         * one to show.
         */
        public String temp_name;
        public String avatar;
        /**
         * Kept as a String, not a number or enum, so compare it with equals against the exact text
         * the server sends.
         */
        public String sex;
        /**
         * Sent apart from birthday and not derived from it. Nothing here keeps the two in step,
         * and a missing age reads 0.
         */
        public int age;
        /**
         * Kept as text; its format is the server's and is not parsed here.
         */
        public String birthday;
        public String city;
        public String introduct;
        /**
         * Null when the reply omits it, so check it before reading industry or star.
         */
        public ExtBean ext;
        /**
         * Null when absent, and then none of its feature flags can be read. Handle that case on
         * its own instead of treating it as all flags false.
         */
        public UserLevelBean userLevel;
        /**
         * Null when absent, and its count is a further nested bean that may also be null.
         */
        public RelationBean relation;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getIntroduct() {
            return introduct;
        }

        public void setIntroduct(String introduct) {
            this.introduct = introduct;
        }

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public UserLevelBean getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(UserLevelBean userLevel) {
            this.userLevel = userLevel;
        }

        public RelationBean getRelation() {
            return relation;
        }

        public void setRelation(RelationBean relation) {
            this.relation = relation;
        }

        /**
         * Optional details.
         */
        public static class ExtBean {
            /**
             * Both fields are Strings, star included, so any numeric use needs parsing first.
             */
            public String industry;
            public String star;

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
        }

        /**
         * Growth level and what it unlocks.
         */
        public static class UserLevelBean {
            /**
             * level and value are separate ints; nothing here derives one from the other.
             */
            public int level;
            public String name;
            public int value;
            public String iconProfile;
            public String iconDiglog;
            /**
             * Each flag from audio to canPubImgFeed reads false when its key is missing, so an
             * absent flag cannot be told apart from an explicit false.
             */
            public boolean audio;
            public boolean backgroud;
            public boolean openChat;
            public boolean canPubImgFeed;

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

            public boolean isAudio() {
                return audio;
            }

            public void setAudio(boolean audio) {
                this.audio = audio;
            }

            public boolean isBackgroud() {
                return backgroud;
            }

            public void setBackgroud(boolean backgroud) {
                this.backgroud = backgroud;
            }

            public boolean isOpenChat() {
                return openChat;
            }

            public void setOpenChat(boolean openChat) {
                this.openChat = openChat;
            }

            public boolean isCanPubImgFeed() {
                return canPubImgFeed;
            }

            public void setCanPubImgFeed(boolean canPubImgFeed) {
                this.canPubImgFeed = canPubImgFeed;
            }
        }

        /**
         * Follow counts and number of groups.
         */
        public static class RelationBean {
            public CountBean count;
            /**
             * A plain int, 0 when absent, unlike count, which is an object and null when absent.
             */
            public int groups;

            public CountBean getCount() {
                return count;
            }

            public void setCount(CountBean count) {
                this.count = count;
            }

            public int getGroups() {
                return groups;
            }

            public void setGroups(int groups) {
                this.groups = groups;
            }

            /**
             * Follower and following counts.
             */
            public static class CountBean {
                /**
                 * Both counts are ints and read 0 when missing; nothing here keeps them in step
                 * with follow or unfollow actions.
                 */
                public int follower;
                public int following;

                public int getFollower() {
                    return follower;
                }

                public void setFollower(int follower) {
                    this.follower = follower;
                }

                public int getFollowing() {
                    return following;
                }

                public void setFollowing(int following) {
                    this.following = following;
                }
            }
        }
    }
}
