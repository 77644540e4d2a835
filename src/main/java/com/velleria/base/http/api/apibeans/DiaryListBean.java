/*
 * Describes one page of diary entries. DataBean holds the offset, the total, a hasMore flag and a
 * list of ListBean entries. Each ListBean carries one diary's text, image URL, weather, emoji,
 * author, secret flag, day string and numeric id. ListBean implements IMoodDiaryConstitute with
 * type 1, which sets it apart from the type 0 of DiaryEmptyBean.DataBean when both sit in one
 * list. Neither class has logic beyond that type value.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class DiaryListBean<T> extends ApiResult<T>{

    public static class DataBean {

        public int offset;
        public int total;
        public List<ListBean> list;
        /**
         * Held on its own and not computed from offset, total or list size, so callers see
         * whatever value was set.
         */
        public boolean hasMore;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        /**
         * Serializable lets entries be put into a Bundle or Intent extra, and every field is a
         * String, boolean or int. No serialVersionUID is declared, so adding or removing fields
         * changes the computed id and breaks reading older serialized copies.
         */
        public static class ListBean implements IMoodDiaryConstitute, Serializable {
            public String content;
            public String imgUrl;
            public String weather;
            public String emoji;
            public String userName;
            public boolean secret;
            public String userId;
            public String diaryDay;
            public int userDiaryId;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getEmoji() {
                return emoji;
            }

            public void setEmoji(String emoji) {
                this.emoji = emoji;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public boolean isSecret() {
                return secret;
            }

            public void setSecret(boolean secret) {
                this.secret = secret;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getDiaryDay() {
                return diaryDay;
            }

            public void setDiaryDay(String diaryDay) {
                this.diaryDay = diaryDay;
            }

            public int getUserDiaryId() {
                return userDiaryId;
            }

            public void setUserDiaryId(int userDiaryId) {
                this.userDiaryId = userDiaryId;
            }

            @Override
            public int getType() {
                // Fixed at 1 for every entry, which differs from the 0 returned by
                // DiaryEmptyBean.DataBean.
                return 1;
            }
        }
    }
}
