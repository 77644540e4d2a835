// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMTextElem, the payload of a text message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
