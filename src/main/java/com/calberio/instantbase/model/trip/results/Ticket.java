/*
 * Holds the ticket that covers a fare as Gson parses it, including its purchase actions and other
 * fare offers, and passes part of it between Android components as a Parcelable. Only name, cost,
 * currency and the transit pass flag go through the parcel. writeToParcel and the Parcel
 * constructor must keep the same order for those four fields.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

/**
 * The ticket that covers a fare: its name, cost in the given currency, whether a transit pass
 * covers it, and the actions to buy it. Actions are not parcelled.
 */
public class Ticket implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("cost")
    private int cost;
    @SerializedName("currency")
    private String currency;
    @SerializedName("isTransitPass")
    private boolean isTransitPass;
    @SerializedName("actions")
    private List<ActionResponse> actions;
    @SerializedName("otherFareOffers")
    private List<String> otherFareOffers;

    public Ticket() {
    }

    /**
     * Reads the four parcelled fields in write order. actions and otherFareOffers are not in the
     * parcel, so on an unparcelled ticket both getters return null.
     */
    protected Ticket(Parcel in) {
        name = in.readString();
        cost = in.readInt();
        currency = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isTransitPass = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public int getCost() {
        return cost;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isTransitPass() {
        return isTransitPass;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public List<String> getOtherFareOffers() {
        return otherFareOffers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(cost);
        dest.writeString(currency);
        dest.writeByte((byte) (isTransitPass ? 1 : 0));
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out isTransitPass, actions and otherFareOffers.
        return "Ticket{name=" + name + ", cost=" + cost + ", currency=" + currency + "}";
    }
}
