/*
 * Holds the scene name FEED as a shared string constant.
 */
package com.velleria.base.http.api.apibeans;

public class SceneType {
    public static final String FEED = "FEED";
}
