/*
 * Describes one gift entry (effect, icon URL, name, price and id) and makes it Parcelable so it
 * can be passed between components. The parcel layout mixes types: three strings, then the int
 * price, then giftId as a string. writeToParcel and GiftItem(Parcel) have to follow that exact
 * sequence, because a reordered read puts values into the wrong fields.
 */
package com.velleria.home.views.gifts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftItem implements Parcelable {
    public String giftEffect;//礼物特效
    public String giftIconUrl;//图标 url
    public String giftName;//礼物名字
    public int gifPriceByWjMoney;//物间币价格
    public String giftId;//礼物 id


    public GiftItem() {
    }


    /**
     * 物间币价格
     */
    public int getGifPriceByWjMoney() {
        return gifPriceByWjMoney;
    }

    public String getGiftEffect() {
        return giftEffect;
    }


    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGifPriceByWjMoney(int gifPriceByWjMoney) {
        this.gifPriceByWjMoney = gifPriceByWjMoney;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The price int sits between giftName and giftId. Reading it with readString, or moving
        // it, misaligns giftId.
        dest.writeString(giftEffect);
        dest.writeString(giftIconUrl);
        dest.writeString(giftName);
        dest.writeInt(gifPriceByWjMoney);
        dest.writeString(giftId);
    }

    /**
     * Reads the fields in writeToParcel order. Strings that were written as null come back as
     * null.
     */
    public GiftItem(Parcel in) {
        giftEffect = in.readString();
        giftIconUrl = in.readString();
        giftName = in.readString();
        gifPriceByWjMoney = in.readInt();
        giftId = in.readString();
    }

    /**
     * Used by the platform to rebuild GiftItem objects. newArray returns an array of nulls.
     */
    public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
        @Override
        public GiftItem createFromParcel(Parcel in) {
            return new GiftItem(in);
        }

        @Override
        public GiftItem[] newArray(int size) {
            return new GiftItem[size];
        }
    };
}
