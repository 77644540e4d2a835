// Stands in for Agora RTC SDK 3.x io.agora.rtc.models.UserInfo: a user's uid and account.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;

    public UserInfo() {
    }

    public UserInfo(int uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }
}
