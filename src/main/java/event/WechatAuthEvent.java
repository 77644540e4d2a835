/*
 * Type 22 event that pairs the sign-in result code, kept in its own final field, with the
 * authorization code, stored as the base data. The constants name the result codes a receiver
 * compares getResultCode against, and only a code equal to AUTH_SUCCESS is named as success here.
 */
package event;

/**
 * Type 22: a WeChat sign-in answer; result codes are WeChat's BaseResp error codes.
 */
public class WechatAuthEvent extends BaseEvent {

    public static final int AUTH_SUCCESS = 0;
    public static final int AUTH_CANCEL = -2;
    public static final int AUTH_CANCEL_ALT = -4;
    public static final int AUTH_UNSUPPORTED = -5;

    private final int resultCode;

    public WechatAuthEvent(int resultCode, String authCode) {
        super(22, authCode);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** The authorization code WeChat returned (the event's data). */
    public String getAuthCode() {
        return getData();
    }
}
