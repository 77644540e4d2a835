/*
 * Plain holder for one emoji: two strings and a bitmap, each read and written through its own
 * getter and setter with no checks.
 */
package com.wj.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;

/**
 * One emoji of the face panel: its text form as sent in messages (the filter, e.g. "[平静]"), the
 * words shown under it and its picture.
 */
public class Emoji {
    private String desc;
    private String filter;
    /**
     * Kept as a decoded Bitmap, so each instance holds its picture in memory.
     */
    private Bitmap icon;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
