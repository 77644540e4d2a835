/*
 * Extends ApiResult<T> with three nested holders. TagConfigBean wraps a list of TagConfigListBean,
 * each pairing an int order with a tag string, and DataBean carries a single success flag.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class FeedUserTagConfigBean<T> extends ApiResult<T> {

    public static class TagConfigBean {
        public List<TagConfigListBean> tagConfig;

        public List<TagConfigListBean> getTagConfig() {
            return tagConfig;
        }

        public void setTagConfig(List<TagConfigListBean> tagConfig) {
            this.tagConfig = tagConfig;
        }

    }
    /**
     * A sibling of TagConfigBean, not nested in it; nothing here sorts entries by order.
     */
    public static class TagConfigListBean {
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
    }

    /**
     * Holds only success and has no link to the tag types above.
     */
    public static class DataBean {
        public boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
