/*
 * Describes the person occupying a seat: ids, display name and face URL, identity, user type,
 * owner and mute flags, a role code from CoreService.Role, and countdown timing. Five constructors
 * fill it from different sources: explicit values, a message sender, the room-enter response
 * combined with the UserSession singleton, a seat-list entry and an apply-list entry; each leaves
 * the fields it does not receive at their defaults. Seat builds its users through the seat-list
 * and apply-list constructors, passing isOwner as seat index == 0, and writes them into a Parcel
 * as Serializable.
 */
package com.velleria.home.live.struct;

import com.velleria.base.http.api.apibeans.LiveRoomApplyListBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveSeatListBean;
import com.velleria.home.live.interfaces.CoreService;

import java.io.Serializable;

import app.prefs.UserSession;

public class SeatUser implements Serializable {
    public String uid;
    public String agoraId;
    public String tempName;
    public String uName;
    public String uFaceUrl;
    /**
     * Stored as text; the int and bean-based constructors convert with + "", so an identity of 3
     * becomes "3".
     */
    public String identity;
    public int userType;
    public boolean isOwner;
    public boolean mute;
    /**
     * @see CoreService.Role
     */
    public int role;

    public boolean timeLimit;
    public int countDown;
    public long startTime;
    /**
     * No constructor sets expectEndTime; it stays 0 until setExpectEndTime is called.
     */
    public long expectEndTime;

    public SeatUser(String uid, String agoraId, String name, String tempName, String facePath, int identity, int userType, boolean isOwner, boolean mute, int role) {
        this.uid = uid;
        this.agoraId = agoraId;
        this.uName = name;
        this.tempName = tempName;
        this.uFaceUrl = facePath;
        this.identity = identity + "";
        this.userType = userType;
        this.isOwner = isOwner;
        this.mute = mute;
        this.role = role;
    }

    /**
     * fromUser must not be null; the timing fields stay at their defaults because the sender bean
     * carries none.
     */
    public SeatUser(RtmMsg.FromUserBean fromUser, boolean isOwner) {
        this.uid = fromUser.getUid();
        this.agoraId = fromUser.getAgoraId();
        this.uName = fromUser.getUName();
        this.tempName = fromUser.getTempName();
        this.uFaceUrl = fromUser.getUFaceUrl();
        // getIdentity returns a String, so a missing identity turns into the four-letter text
        // "null" rather than null.
        this.identity = fromUser.getIdentity() + "";
        this.userType = fromUser.getUserType();
        this.isOwner = isOwner;
        this.mute = fromUser.isMute();
        this.role = fromUser.getRole();
    }

    /**
     * Only uid, agoraId and identity come from the enter bean; name, tempName, face URL and
     * userType are read from the UserSession singleton, so the result reflects whatever that
     * session holds at call time.
     */
    public SeatUser(LiveRoomEnterDataBean enterDataBean, boolean isOwner, boolean mute, int role) {
        this.uid = enterDataBean.getUserId();
        this.agoraId = enterDataBean.getAgoraId();
        this.uName = UserSession.getInstance().getUserAlias();
        this.tempName = UserSession.getInstance().getUserCode();
        this.uFaceUrl = UserSession.getInstance().getUserIdentifier();
        this.identity = enterDataBean.getIdentity();
        this.userType = UserSession.getInstance().getUserFansCount();
        this.isOwner = isOwner;
        this.mute = mute;
        this.role = role;
    }

    public SeatUser(LiveSeatListBean.SeatUserBean seatUserBean, boolean isOwner) {
        this.uid = seatUserBean.getUid();
        this.agoraId = seatUserBean.getAgoraId();
        this.uName = seatUserBean.getuName();
        this.tempName = seatUserBean.getTempName();
        this.uFaceUrl = seatUserBean.getuFaceUrl();
        this.identity = seatUserBean.getIdentity() + "";
        this.userType = seatUserBean.getUserType();
        this.isOwner = isOwner;
        // Owners get role 0; every other seated user gets 1 whatever the bean says, so a bean role
        // of 2 still yields 1.
        this.role = isOwner ? CoreService.Role.owner.getValue()
                : (seatUserBean.getRole() == CoreService.Role.host.getValue()
                ? seatUserBean.getRole() : CoreService.Role.host.getValue());
        this.mute = seatUserBean.getMute();
        this.timeLimit = seatUserBean.isTimeLimit();
        this.countDown = seatUserBean.getCountDown();
        this.startTime = seatUserBean.getStartTime();
    }

    /**
     * Apply-list users start unmuted with an empty tempName, role host, and no time limit,
     * countdown or start time.
     */
    public SeatUser(LiveRoomApplyListBean.ListBean processUser, boolean isOwner) {
        this.uid = processUser.getUserId();
        this.agoraId = processUser.getAgoraId();
        this.uName = processUser.getUserName();
        this.tempName = "";
        this.uFaceUrl = processUser.getAvatorUrl();
        this.identity = processUser.getIdentity();
        this.userType = processUser.getUserType();
        this.isOwner = isOwner;
        role = CoreService.Role.host.getValue();
    }

    public String getAgoraId() {
        return agoraId;
    }

    public int getCountDown() {
        return countDown;
    }

    public long getExpectEndTime() {
        return expectEndTime;
    }

    public String getIdentity() {
        return identity;
    }

    public int getRole() {
        return role;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTempName() {
        return tempName;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public String getuFaceUrl() {
        return uFaceUrl;
    }

    public String getuName() {
        return uName;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isTimeLimit() {
        return timeLimit;
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    /**
     * Sets timeLimit before countDown; the parameter name marks the count as minutes, and
     * Seat.setUserCountDown reaches the user through this method.
     */
    public void setCountDown(boolean timeLimit, int countDownMinutes) {
        setTimeLimit(timeLimit);
        setCountDown(countDownMinutes);
    }

    public void setExpectEndTime(long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public void setTimeLimit(boolean timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setuFaceUrl(String uFaceUrl) {
        this.uFaceUrl = uFaceUrl;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }
}
