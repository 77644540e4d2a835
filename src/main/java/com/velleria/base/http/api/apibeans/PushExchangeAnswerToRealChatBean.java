/*
 * Plain holder for a push payload that answers an exchange request in a chat session. It carries
 * four strings and has no logic.
 */
package com.velleria.base.http.api.apibeans;

public class PushExchangeAnswerToRealChatBean {
    public String pushType;
    public String imSessionId;
    /**
     * yesOrNo is a String rather than a boolean, so callers compare text, and a null means the
     * value was never set.
     */
    public String yesOrNo;
    public String exchangeMsgType;

    public void setExchangeMsgType(String exchangeMsgType) {
        this.exchangeMsgType = exchangeMsgType;
    }

    public String getExchangeMsgType() {
        return exchangeMsgType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setImSessionId(String imSessionId) {
        this.imSessionId = imSessionId;
    }

    public void setYesOrNo(String yesOrNo) {
        this.yesOrNo = yesOrNo;
    }

    public String getPushType() {
        return pushType;
    }

    public String getImSessionId() {
        return imSessionId;
    }

    public String getYesOrNo() {
        return yesOrNo;
    }
}
