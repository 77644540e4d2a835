/*
 * A Parcelable holder for voice call setup values: matched user details, order time, trade number,
 * token, channel name, uid and an Activity class. The no-argument constructor records the class of
 * AppContext's current top activity, while the three-argument constructor sets only token, channel
 * and uid and leaves activityClass null. writeToParcel and the Parcel constructor handle the same
 * twelve fields in the same order, and the two must be kept in step.
 */
package com.velleria.home.mediacall.voice;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import util.AppContext;

public class VoiceCallParams implements Parcelable{

  public boolean belongConsultSlide;
  public String matchedUserName;
  public String matchedUserId;
  public String matchedUserAvatar;
  public int matchedUserIdentity;
  public String matchedUserTempName;
  public int reducedOrderTime;
  public String tradeNumber;
  public String token;
  public String channelName;
  /**
   * Defaults to 0 when no uid is given.
   */
  public int optionalUid = 0;
  public Class<? extends Activity> activityClass;
  public static final String EXTRA_VOICE_CALL_PARAMS = "voiceCallParams";

  public VoiceCallParams() {
    // Needs AppContext to have a non-null top activity, since getClass is called on it directly.
    setActivityClass(AppContext.getInstance().getTopActivity().getClass());
  }

  public String getChannelName() {
    return channelName;
  }

  public int getOptionalUid() {
    return optionalUid;
  }

  public boolean isBelongConsultSlide() {
    return belongConsultSlide;
  }

  public void setBelongConsultSlide(boolean belongConsultSlide) {
    this.belongConsultSlide = belongConsultSlide;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setActivityClass(Class<? extends Activity> activityClass) {
    this.activityClass = activityClass;
  }

  public void setMatchedUserAvatar(String matchedUserAvatar) {
    this.matchedUserAvatar = matchedUserAvatar;
  }

  public void setMatchedUserId(String matchedUserId) {
    this.matchedUserId = matchedUserId;
  }

  public void setMatchedUserIdentity(int matchedUserIdentity) {
    this.matchedUserIdentity = matchedUserIdentity;
  }

  public void setMatchedUserName(String matchedUserName) {
    this.matchedUserName = matchedUserName;
  }

  public void setMatchedUserTempName(String matchedUserTempName) {
    this.matchedUserTempName = matchedUserTempName;
  }

  public int getReducedOrderTime() {
    return reducedOrderTime;
  }

  public void setReducedOrderTime(int reducedOrderTime) {
    this.reducedOrderTime = reducedOrderTime;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setTradeNumber(String tradeNumber) {
    this.tradeNumber = tradeNumber;
  }

  public void setOptionalUid(int optionalUid) {
    this.optionalUid = optionalUid;
  }

  public String getToken() {
    return token;
  }

  public Class<? extends Activity> getActivityClass() {
    return activityClass;
  }

  public String getMatchedUserAvatar() {
    return matchedUserAvatar;
  }

  public String getMatchedUserId() {
    return matchedUserId;
  }

  public String getMatchedUserTempName() {
    return matchedUserTempName;
  }

  public int getMatchedUserIdentity() {
    return matchedUserIdentity;
  }

  public String getMatchedUserName() {
    return matchedUserName;
  }

  public String getTradeNumber() {
    return tradeNumber;
  }

  /**
   * Leaves out activityClass and prints the token value in full.
   */
  @Override
  public String toString() {
    return "VoiceCallParams{" +
        "belongConsultSlide=" + belongConsultSlide +
        ", matchedUserName='" + matchedUserName + '\'' +
        ", matchedUserId='" + matchedUserId + '\'' +
        ", matchedUserAvatar='" + matchedUserAvatar + '\'' +
        ", matchedUserIdentity=" + matchedUserIdentity +
        ", matchedUserTempName='" + matchedUserTempName + '\'' +
        ", reducedOrderTime=" + reducedOrderTime +
        ", tradeNumber='" + tradeNumber + '\'' +
        ", token='" + token + '\'' +
        ", channelName='" + channelName + '\'' +
        ", optionalUid=" + optionalUid +
        '}';
  }

  /**
   * Does not chain to the no-argument constructor, so activityClass stays null unless
   * setActivityClass is called.
   */
  public VoiceCallParams(String token, String channelName, int optionalUid) {
    this.token = token;
    this.channelName = channelName;
    this.optionalUid = optionalUid;
  }

  public VoiceCallParams(Parcel in) {
    // The boolean travels as a byte: 1 is written for true, and any nonzero byte reads back as
    // true.
    belongConsultSlide = in.readByte() != 0;
    matchedUserName = in.readString();
    matchedUserId = in.readString();
    matchedUserAvatar = in.readString();
    matchedUserIdentity = in.readInt();
    matchedUserTempName = in.readString();
    reducedOrderTime = in.readInt();
    tradeNumber = in.readString();
    token = in.readString();
    channelName = in.readString();
    optionalUid = in.readInt();
    // Class is Serializable, so the class written by writeSerializable comes back here; a null
    // class reads back as null, and the cast is unchecked.
    activityClass = (Class<? extends Activity>) in.readSerializable();
  }

  /**
   * Android's Parcelable contract requires this public static field named CREATOR to rebuild
   * instances from a Parcel.
   */
  public static final Creator<VoiceCallParams> CREATOR = new Creator<VoiceCallParams>() {
    @Override
    public VoiceCallParams createFromParcel(Parcel in) {
      return new VoiceCallParams(in);
    }

    @Override
    public VoiceCallParams[] newArray(int size) {
      return new VoiceCallParams[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 reports that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor exactly, or fields are
    // read into the wrong slots.
    dest.writeByte((byte) (belongConsultSlide ? 1 : 0));
    dest.writeString(matchedUserName);
    dest.writeString(matchedUserId);
    dest.writeString(matchedUserAvatar);
    dest.writeInt(matchedUserIdentity);
    dest.writeString(matchedUserTempName);
    dest.writeInt(reducedOrderTime);
    dest.writeString(tradeNumber);
    dest.writeString(token);
    dest.writeString(channelName);
    dest.writeInt(optionalUid);
    dest.writeSerializable(activityClass);
  }
}
