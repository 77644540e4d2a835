/*
 * Response model of the menu request: ApiResult typed by the caller, a DataBean that splits
 * entries into main, pay and other lists, and ItemBean, one entry with its name, icon, banner and
 * target URL. Each section is its own list so a screen can lay them out apart.
 */
package com.velleria.base.http.api.apibeans;

import com.velleria.base.http.model.ApiResult;

import java.util.List;

/**
 * Answer of api/config/menu: the entries of the Me page.
 */
public class ConfigMenuBean<T> extends ApiResult<T> {

    /**
     * The entries by section.
     */
    public static class DataBean {
        /**
         * Any of the three lists is null, not empty, when it was never set; check before looping.
         */
        public List<ItemBean> main;
        public List<ItemBean> pay;
        public List<ItemBean> other;

        public List<ItemBean> getMain() {
            return main;
        }

        public void setMain(List<ItemBean> main) {
            this.main = main;
        }

        public List<ItemBean> getPay() {
            return pay;
        }

        public void setPay(List<ItemBean> pay) {
            this.pay = pay;
        }

        public List<ItemBean> getOther() {
            return other;
        }

        public void setOther(List<ItemBean> other) {
            this.other = other;
        }
    }

    /**
     * One entry.
     */
    public static class ItemBean {
        public String name;
        public String icon;
        /**
         * A separate image from icon; either can be null.
         */
        public String banner;
        public String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
