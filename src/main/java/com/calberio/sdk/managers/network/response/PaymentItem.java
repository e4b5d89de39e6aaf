/*
 * Parcelable holder for one payment number string, used in UserWallet's card and iban lists.
 */
package com.calberio.sdk.managers.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentItem implements Parcelable {
    /**
     * Lets Android rebuild items from a Parcel, including the typed lists in UserWallet.
     */
    public static final Creator<PaymentItem> CREATOR = new Creator<PaymentItem>() {
        @Override
        public PaymentItem createFromParcel(Parcel in) {
            return new PaymentItem(in);
        }

        @Override
        public PaymentItem[] newArray(int size) {
            return new PaymentItem[size];
        }
    };
    private String number;

    public PaymentItem(String number) {
        this.number = number;
    }

    /**
     * Reads the one string writeToParcel writes; the two must stay in step if fields are added.
     */
    protected PaymentItem(Parcel in) {
        number = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(number);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
