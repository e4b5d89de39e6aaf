/*
 * Describes a payment as an integer price, a currency string, a payment mode and a refunded flag.
 * It travels between Android components as a Parcelable, with the mode nested as its own
 * Parcelable. paidWithWallet checks the mode's id against the ONLINE_MANGOPAY enum name.
 */
package com.calberio.instantbase.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {
    private int price;

    private String currency;

    private PaymentMode paymentmode;

    private boolean refunded;

    public String getCurrency() {
        return currency;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public PaymentMode getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(PaymentMode paymentmode) {
        this.paymentmode = paymentmode;
    }

    /**
     * Compares the mode id with the enum constant's name, so the result is true only for a
     * non-null mode whose id is exactly "ONLINE_MANGOPAY". A null mode, a null id or "CASH" give
     * false.
     */
    public boolean paidWithWallet(){
        return paymentmode != null && PaymentModeEnum.ONLINE_MANGOPAY.name().equals(paymentmode.getId()) ;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    /**********************
     * Implement Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeString(this.currency);
        dest.writeParcelable(this.paymentmode, flags);
        // The flag goes into the parcel as one byte, 1 or 0, and the parcel constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.refunded ? (byte) 1 : (byte) 0);
    }

    public Payment() {
    }

    protected Payment(Parcel in) {
        this.price = in.readInt();
        this.currency = in.readString();
        // PaymentMode's class loader is needed to rebuild the nested parcelable. The reads here
        // follow the exact order of writeToParcel.
        this.paymentmode = in.readParcelable(PaymentMode.class.getClassLoader());
        this.refunded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };
}
