/*
 * Plain holder of one analytics event as category and action text with a whole-number value, which
 * is 0 when not set.
 */
package com.velleria.base.http.api.apibeans;

/**
 * An analytics event: category, action and value.
 */
public class GoogleCommonEventBean {
    public String category;
    public String action;
    public int value;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
