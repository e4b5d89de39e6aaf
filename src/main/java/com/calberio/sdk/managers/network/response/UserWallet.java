/*
 * Parcelable wallet summary holding two int amounts and lists of card and iban PaymentItems, with
 * plain getters and setters.
 */
package com.calberio.sdk.managers.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserWallet implements Parcelable {

    public static final Creator<UserWallet> CREATOR = new Creator<UserWallet>() {
        @Override
        public UserWallet createFromParcel(Parcel in) {
            return new UserWallet(in);
        }

        @Override
        public UserWallet[] newArray(int size) {
            return new UserWallet[size];
        }
    };
    /**
     * money amount
     */
    private int amount;
    /**
     * free money amount
     */
    private int freeAmount;
    private List<PaymentItem> cards;
    private List<PaymentItem> ibans;

    /**
     * Leaves both lists null until they are set.
     */
    public UserWallet() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: amount, freeAmount, cards, ibans. A list
     * written as null comes back null, since writeTypedList marks it and createTypedArrayList
     * returns null.
     */
    protected UserWallet(Parcel in) {
        amount = in.readInt();
        freeAmount = in.readInt();
        cards = in.createTypedArrayList(PaymentItem.CREATOR);
        ibans = in.createTypedArrayList(PaymentItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amount);
        parcel.writeInt(freeAmount);
        // Each list relies on PaymentItem.writeToParcel, matched by PaymentItem.CREATOR on read.
        parcel.writeTypedList(cards);
        parcel.writeTypedList(ibans);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(int freeAmount) {
        this.freeAmount = freeAmount;
    }

    public List<PaymentItem> getCards() {
        return cards;
    }

    public void setCards(List<PaymentItem> cards) {
        this.cards = cards;
    }

    /**
     * Returns the stored list itself, so changes by the caller affect this wallet.
     */
    public List<PaymentItem> getIbans() {
        return ibans;
    }

    public void setIbans(List<PaymentItem> ibans) {
        this.ibans = ibans;
    }
}
