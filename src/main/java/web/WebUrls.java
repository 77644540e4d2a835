/*
 * Returns JsBridge's personal page URL unchanged; no parameters are added here.
 */
package web;

import app.webbridge.JsBridge;

/** Web pages opened outside the JS bridge. */
public class WebUrls {
    /** The signed-in user's detail page: the personal page of the web app. */
    public static String getUserDetailUrl() {
        return JsBridge.getPersonalPageUrl();
    }
}
