/*
 * Holds a share request: the text, the page and image addresses, and two int selectors, shareType
 * and scene, whose values this code does not name. Both ints read 0 when absent. Nothing here
 * checks their values or that webUrl and imgUrl are present.
 */
package com.velleria.base.http.api.apibeans;

/**
 * What a web page asks to share to WeChat.
 */
public class WxShareH5ContentBean {
    public int shareType;
    public String title;
    public String description;
    public int scene;
    public String webUrl;
    public String imgUrl;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
