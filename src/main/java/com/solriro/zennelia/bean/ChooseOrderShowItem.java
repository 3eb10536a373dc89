/*
 * Holds the display data for one order choice (name, order type, two messages, a time string and
 * an optional drawable icon) and makes it Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must write and read the fields in exactly the same
 * order, and CREATOR is what Android uses to rebuild instances from that stream.
 */
package com.solriro.zennelia.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.solriro.zennelia.domain.model.part3.order.OrderType;

public class ChooseOrderShowItem implements Parcelable{

    /**
     * Android calls createFromParcel to rebuild one item and newArray to allocate arrays when
     * unparceling lists of items.
     */
    public static final Creator<ChooseOrderShowItem> CREATOR = new Creator<ChooseOrderShowItem>() {
        @Override
        public ChooseOrderShowItem createFromParcel(Parcel in) {
            return new ChooseOrderShowItem(in);
        }

        @Override
        public ChooseOrderShowItem[] newArray(int size) {
            return new ChooseOrderShowItem[size];
        }
    };

    /**
     *  order name
     */
    private String orderName;

    private OrderType orderType;

    private String cartMessage;

    private String pendingMessage;

    private String time;

    /**
     * Boxed Integer so an item can have no icon; null survives parceling because writeValue
     * records the value's type alongside it.
     */
    @DrawableRes
    private Integer icon;

    public ChooseOrderShowItem(String orderName, OrderType orderType, String cartMessage, String pendingMessage, String time, Integer icon) {
        this.orderName = orderName;
        this.orderType = orderType;
        this.cartMessage = cartMessage;
        this.pendingMessage = pendingMessage;
        this.time = time;
        this.icon = icon;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public String getCartMessage() {
        return cartMessage;
    }

    public void setCartMessage(String cartMessage) {
        this.cartMessage = cartMessage;
    }

    public String getPendingMessage() {
        return pendingMessage;
    }

    public void setPendingMessage(String pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderName);
        // The enum is stored by ordinal, with -1 standing for null; e.g. a type whose ordinal is 2
        // is written as 2 and read back as OrderType.values()[2], so both ends depend on the same
        // OrderType constant order.
        dest.writeInt(this.orderType == null ? -1 : this.orderType.ordinal());
        dest.writeString(this.cartMessage);
        dest.writeString(this.pendingMessage);
        dest.writeString(this.time);
        dest.writeValue(this.icon);
    }

    protected ChooseOrderShowItem(Parcel in) {
        this.orderName = in.readString();
        int tmpOrderType = in.readInt();
        this.orderType = tmpOrderType == -1 ? null : OrderType.values()[tmpOrderType];
        this.cartMessage = in.readString();
        this.pendingMessage = in.readString();
        this.time = in.readString();
        // readValue needs a class loader to rebuild the boxed value, and it gives back null when
        // null was written.
        this.icon = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
