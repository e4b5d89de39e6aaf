/*
 * Wraps a payment mode identifier string that Jackson maps from the JSON "id" property and that
 * Payment compares against PaymentModeEnum names. It is parceled as that single string.
 */
package com.calberio.instantbase.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PaymentMode implements Parcelable {
    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the bare id, so a mode with no id set returns null.
     */
    @Override
    public String toString() {
        return id;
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
        dest.writeString(this.id);
    }

    public PaymentMode() {
    }

    protected PaymentMode(Parcel in) {
        this.id = in.readString();
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel source) {
            return new PaymentMode(source);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
