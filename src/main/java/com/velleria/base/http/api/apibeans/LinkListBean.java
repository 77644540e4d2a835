/*
 * Declares LinkListBean<T> with two nested beans. ListBean wraps a list of DataBean entries and
 * reports a fixed type through IFeedPageConstitute. DataBean holds four strings: titile, desc,
 * scheme and url.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

public class LinkListBean<T> extends ApiResult<T> {

    public static class ListBean implements IFeedPageConstitute {

        public List<DataBean> result;

        public List<DataBean> getResult() {
            return result;
        }

        public void setResult(List<DataBean> result) {
            this.result = result;
        }

        @Override
        public int getType() {
            // Constant 7 for every ListBean, so the reported type never depends on result, even
            // when it is null or empty.
            return 7;
        }
    }

    public static class DataBean {

        public String titile;
        public String desc;
        public String scheme;
        public String url;

        public String getDesc() {
            return desc;
        }

        public String getScheme() {
            return scheme;
        }

        public String getTitile() {
            return titile;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
