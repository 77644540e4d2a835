/*
 * Plain holder of a tag id and a title in public fields, with no accessors.
 */
package com.velleria.base.http.api.apibeans;

public class FeedTabTagBean {

    public String tagID;
    public String tagTitle;

}
