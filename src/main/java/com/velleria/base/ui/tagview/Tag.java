/*
 * Plain holder of a tag's text; the title stays null until setTitle is called.
 */
package com.velleria.base.ui.tagview;

/**
 * One tag of a TagListView: its text.
 */
public class Tag {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
