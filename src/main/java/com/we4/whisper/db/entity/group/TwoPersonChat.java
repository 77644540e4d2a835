/*
 * Keeps the record for a chat between two users: the two user ids, three string keys for the pair,
 * an open flag, a count and a time value. Nothing in the class builds the keys from the user ids
 * or changes the count on its own. Callers set each field directly or through the setters, several
 * of which are aliases for one field. Parcelable methods write and read all nine fields in one
 * fixed order.
 */
package com.we4.whisper.db.entity.group;

import android.os.Parcel;
import android.os.Parcelable;

public class TwoPersonChat implements Parcelable{

    public long index;

    /**
     * getUId2uId and getUIdToUId read this field, and setUId2uId and setUIdToUId write it.
     */
    public String uId2uId;

    public String fromUserId;
    public String toUserId;

    /**
     * fromAndToIDsKey and toAndFromIDsKey are separate fields with no link kept here. Setting one
     * leaves the other and fromUserId/toUserId unchanged.
     */
    public String fromAndToIDsKey;

    public String toAndFromIDsKey;

    public long getIndex(){return index;}
    public String getFromAndToIDsKey(){
        return fromAndToIDsKey;
    }
    public int getTodayChatNumber(){ return todayChatNumber;}
    /**
     * Declared after its getter, which Java allows. Nothing in this class increments or resets it;
     * it changes only through the constructor, setTodayChatNumber, direct assignment or a Parcel.
     */
    public int todayChatNumber;
    public long lastForbiddenTimeStamp;

    /**
     * getIsOpen, isOpen and isOpenFlag read this field, and setOpenState, setIsOpen and setOpen
     * write it, all without extra logic.
     */
    public boolean isOpen;

    public String getUId2uId(){return uId2uId;}

    public String getUIdToUId(){return uId2uId;}

    public boolean getIsOpen(){ return isOpen; }

    public boolean isOpen() { return isOpen; }

    public boolean isOpenFlag() { return isOpen; }

    public void setOpenState(boolean isOpen) { this.isOpen = isOpen; }

    public void setTodayChatNumber (int todayChatNumber){ this.todayChatNumber = todayChatNumber; }

    public void setUId2uId(String uId2uId){ this.uId2uId = uId2uId; }

    public void setToAndFromIDsKey (String toAndFromIDsKey){ this.toAndFromIDsKey = toAndFromIDsKey; }

    public void setIsOpen(boolean isOpen){ this.isOpen = isOpen; }

    public void setFromUserId(String fromUserId){ this.fromUserId = fromUserId; }
    public String getFromUserId(){
        return fromUserId;
    }
    public void setToUserId(String toUserId){ this.toUserId = toUserId; }

    public void setFromAndToIDsKey(String fromAndToIDsKey){this.fromAndToIDsKey = fromAndToIDsKey; }

    public void setIndex(long index){ this.index = index; }

    public void setUIdToUId(String uId2uId) { this.uId2uId = uId2uId; }

    public void setLastForbiddenTimeStamp(long lastForbiddenTimeStamp) {this.lastForbiddenTimeStamp = lastForbiddenTimeStamp; }

    public void setOpen(boolean isOpen) { this.isOpen = isOpen; }

    public String getToAndFromIDsKey(){ return toAndFromIDsKey; }

    public String getToUserId(){ return toUserId; }

    public long getLastForbiddenTimeStamp(){ return lastForbiddenTimeStamp; }

    /**
     * Parameter order matches the Parcel order: isOpen, then todayChatNumber, then
     * lastForbiddenTimeStamp. The five strings share a type, so swapped string arguments still
     * compile.
     */
    public TwoPersonChat(long index, String uId2uId, String fromUserId,
            String toUserId, String fromAndToIDsKey, String toAndFromIDsKey,
            boolean isOpen, int todayChatNumber, long lastForbiddenTimeStamp) {
        this.index = index;
        this.uId2uId = uId2uId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.fromAndToIDsKey = fromAndToIDsKey;
        this.toAndFromIDsKey = toAndFromIDsKey;
        this.isOpen = isOpen;
        this.todayChatNumber = todayChatNumber;
        this.lastForbiddenTimeStamp = lastForbiddenTimeStamp;
    }

    /**
     * Leaves numbers at 0, isOpen false and all strings null.
     */
    public TwoPersonChat() {
    }


    @Override
    public String toString() {
        return "TwoPersonChat{" +
                "index=" + index +
                ", uId2uId='" + uId2uId + '\'' +
                ", fromUserId='" + fromUserId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", fromAndToIDsKey='" + fromAndToIDsKey + '\'' +
                ", toAndFromIDsKey='" + toAndFromIDsKey + '\'' +
                ", isOpen=" + isOpen +
                ", todayChatNumber=" + todayChatNumber +
                ", lastForbiddenTimeStamp=" + lastForbiddenTimeStamp +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor. A field added or moved here must
        // be added or moved there at the same position.
        dest.writeLong(index);
        dest.writeString(uId2uId);
        dest.writeString(fromUserId);
        dest.writeString(toUserId);
        dest.writeString(fromAndToIDsKey);
        dest.writeString(toAndFromIDsKey);
        // isOpen goes in as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(todayChatNumber);
        dest.writeLong(lastForbiddenTimeStamp);
    }

    /**
     * Reads the nine values in write order. isOpen is true for any non-zero byte, so a written 1
     * gives true.
     */
    public TwoPersonChat(Parcel in) {
        index = in.readLong();
        uId2uId = in.readString();
        fromUserId = in.readString();
        toUserId = in.readString();
        fromAndToIDsKey = in.readString();
        toAndFromIDsKey = in.readString();
        isOpen = in.readByte() != 0;
        todayChatNumber = in.readInt();
        lastForbiddenTimeStamp = in.readLong();
    }

    /**
     * Android finds this static field by name. newArray returns an array of nulls.
     */
    public static final Creator<TwoPersonChat> CREATOR = new Creator<TwoPersonChat>() {
        @Override
        public TwoPersonChat createFromParcel(Parcel in) {
            return new TwoPersonChat(in);
        }

        @Override
        public TwoPersonChat[] newArray(int size) {
            return new TwoPersonChat[size];
        }
    };

}
