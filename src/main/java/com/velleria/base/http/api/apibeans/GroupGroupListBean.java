/*
 * Declares the response type for one page of a group list. The outer class extends ApiResult<T>
 * and passes T through. DataBean holds the page's entries together with hasMore and offset, and
 * ListBean describes one group by its face URL, id and name.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class GroupGroupListBean<T> extends ApiResult<T> {

    public static class DataBean {

        /**
         * Defaults to false and stays that way when never set, so an absent value reads as having
         * no more entries. No code here computes it or checks it against offset.
         */
        public boolean hasMore;
        public List<ListBean> list;
        /**
         * Primitive int that defaults to 0.
         */
        public int offset;

        public List<ListBean> getList() {
            return list;
        }

        public int getOffset() {
            return offset;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * Keeps only three strings per group, each null until set.
         */
        public static class ListBean {

            public String faceUrl;
            public String groupId;
            public String groupName;

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

        }

    }

}
