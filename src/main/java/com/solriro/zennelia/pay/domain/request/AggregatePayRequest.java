package com.solriro.zennelia.pay.domain.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Charges the customer's pay code: the amount, the flow (PayCashConfig.CASHPAY or REFUNDPAY) and
 * the code scanned from the customer's phone. Passed to CameraActivity in its intent; the code is
 * filled in after the scan.
 */
public class AggregatePayRequest implements Parcelable {
    private String fee;
    private int flow_type;
    private String pay_code;

    public AggregatePayRequest(String fee, int flowType) {
        this.fee = fee;
        this.flow_type = flowType;
    }

    protected AggregatePayRequest(Parcel in) {
        fee = in.readString();
        flow_type = in.readInt();
        pay_code = in.readString();
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fee);
        dest.writeInt(flow_type);
        dest.writeString(pay_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AggregatePayRequest> CREATOR = new Creator<AggregatePayRequest>() {
        @Override
        public AggregatePayRequest createFromParcel(Parcel in) {
            return new AggregatePayRequest(in);
        }

        @Override
        public AggregatePayRequest[] newArray(int size) {
            return new AggregatePayRequest[size];
        }
    };
}
