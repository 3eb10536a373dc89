/*
 * Carries the amount, wallet and flow of a QR code request across an intent by writing them to a
 * parcel and reading them back in the same order.
 */
package com.solriro.zennelia.pay.domain.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the server for a pay QR code: the amount, the wallet (PayType) and the flow
 * (PayCashConfig.CASHPAY or REFUNDPAY). Passed to QrCodeActivity in its intent.
 */
public class QrCodeContentRequest implements Parcelable {
    /**
     * Amount as plain decimal text, taken from PayManager's checked fee.
     */
    private String fee;
    private int pay_type;
    private int flow_type;

    public QrCodeContentRequest(String fee, int payType, int flowType) {
        this.fee = fee;
        this.pay_type = payType;
        this.flow_type = flowType;
    }

    /**
     * Reads in the order writeToParcel writes: fee, pay_type, flow_type; changing one order
     * without the other swaps the two ints silently.
     */
    protected QrCodeContentRequest(Parcel in) {
        fee = in.readString();
        pay_type = in.readInt();
        flow_type = in.readInt();
    }

    public String getFee() {
        return fee;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fee);
        dest.writeInt(pay_type);
        dest.writeInt(flow_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the request from the intent's extras.
     */
    public static final Creator<QrCodeContentRequest> CREATOR = new Creator<QrCodeContentRequest>() {
        @Override
        public QrCodeContentRequest createFromParcel(Parcel in) {
            return new QrCodeContentRequest(in);
        }

        @Override
        public QrCodeContentRequest[] newArray(int size) {
            return new QrCodeContentRequest[size];
        }
    };
}
