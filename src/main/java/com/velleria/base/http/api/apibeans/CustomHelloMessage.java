/*
 * Plain holder of a hello message's version, text and businessID, all as strings.
 */
package com.velleria.base.http.api.apibeans;

/**
 * Hello-type custom IM message.
 */
public class CustomHelloMessage {
    /**
     * Text, not a number, so versions compare as strings.
     */
    public String version;
    public String text;
    public String businessID;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
