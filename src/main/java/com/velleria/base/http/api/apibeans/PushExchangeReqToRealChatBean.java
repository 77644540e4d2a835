/*
 * Plain holder for a push payload that asks for an exchange in a chat session. It carries the push
 * type, session id, encoded sender id and message type as strings.
 */
package com.velleria.base.http.api.apibeans;

public class PushExchangeReqToRealChatBean {
    public String pushType;
    public String imSessionId;
    /**
     * The value is kept exactly as received; nothing here decodes it.
     */
    public String fromUserIdEncode;
    public String exchangeMsgType;


    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setExchangeMsgType(String exchangeMsgType) {
        this.exchangeMsgType = exchangeMsgType;
    }

    public void setFromUserIdEncode(String fromUserIdEncode) {
        this.fromUserIdEncode = fromUserIdEncode;
    }

    public void setImSessionId(String imSessionId) {
        this.imSessionId = imSessionId;
    }

    public String getExchangeMsgType() {
        return exchangeMsgType;
    }

    public String getFromUserIdEncode() {
        return fromUserIdEncode;
    }

    public String getPushType() {
        return pushType;
    }

    public String getImSessionId() {
        return imSessionId;
    }
}
