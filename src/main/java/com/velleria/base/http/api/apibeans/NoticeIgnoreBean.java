/*
 * Plain holder for a list of channel entries, each pairing a channel name with a handled flag. The
 * outer class only wraps the list, which stays null until set.
 */
package com.velleria.base.http.api.apibeans;

import java.util.List;

public class NoticeIgnoreBean {

    public List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    /**
     * Declares a two-argument constructor, so Java gives it no implicit no-argument constructor.
     * Every Bean must be built with both values.
     */
    public static class Bean {


        public String channelName;
        public boolean handled;

        /**
         * Stores both arguments as given, without checking channelName for null.
         */
        public Bean(String channelName, boolean handled) {
            this.channelName = channelName;
            this.handled = handled;
        }

        public String getChannelName() {
            return channelName;
        }

        public boolean isHandled() {
            return handled;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setHandled(boolean handled) {
            this.handled = handled;
        }
    }
}
