/*
 * Models a ride-sharing request between the current user and another user, with a status string
 * drawn from RequestStatus. It is built either from a Parcel or from a UserJourney, which supplies
 * the stops, price, other user and departure time. Predicate methods derive the ride's state from
 * the status, the createdbyme flag and the payment. Most status checks call equals on status
 * directly, so they need a non-null status; notFinished is the exception.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.payment.Payment;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.user.User;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.DateKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Request implements Parcelable {

    /**
     * The Def annotation lets lint restrict annotated String values to these constants at compile
     * time; it is not kept at runtime.
     */
    public static class RequestStatus {

        @StringDef({PENDING, ACCEPTED, CANCELED, REFUSED,
                DRIVER_PICKED_UP, PASSENGER_PICKED_UP, BOTH_PICKED_UP,
                COMPLETED, DYNAMIC})
        public @Retention(RetentionPolicy.SOURCE)
        @interface Def {
        }

        public static final String PENDING = "PENDING";
        public static final String ACCEPTED = "ACCEPTED";
        public static final String REFUSED = "REFUSED";
        public static final String CANCELED = "CANCELED";

        public static final String DRIVER_PICKED_UP = "DRIVER_PICKED_UP";
        public static final String PASSENGER_PICKED_UP = "PASSENGER_PICKED_UP";
        public static final String BOTH_PICKED_UP = "BOTH_PICKED_UP";

        public static final String COMPLETED = "COMPLETED";
        public static final String DYNAMIC = "DYNAMIC";


    }

    private String id;
    private String status;
    private Stop from;
    private Stop to;
    private Payment payment;
    private String fromuserjourneyid;
    private String touserjourneyid;
    private String otheruserjourneyid;
    private User otheruser;
    private ISPosition otheruserposition;
    private boolean hasrated;
    private boolean otheruserhasrated;
    private boolean createdbyme;
    private Detour fromdetour;
    private Detour todetour;
    private String departuredatetime;
    private UserJourney userJourney;

    public Request() {

    }

    /**
     * The request id is taken from the journey id, and a fresh Payment is built from its price and
     * currency. Because createdbyme is false, a PENDING or DYNAMIC status here makes
     * requestMustBeAnswered true. Journey ids, detours and rating flags keep their defaults, and
     * userJourney must not be null.
     */
    public Request(final UserJourney userJourney, final String status) {
        this.id = userJourney.getId();
        this.status = status;
        this.from = userJourney.getFrom();
        this.to = userJourney.getTo();
        final Payment payment = new Payment();
        payment.setPrice(userJourney.getPrice());
        payment.setCurrency(userJourney.getCurrency());
        this.payment = payment;
        this.createdbyme = false;
        this.otheruser = userJourney.getUser();
        this.otheruserposition = userJourney.getPosition();
        this.departuredatetime = userJourney.getDepartureDateTimeIso8601();
        this.userJourney = userJourney;
    }

    public String getOtheruserjourneyid() {
        return otheruserjourneyid;
    }

    public boolean isCreatedbyme() {
        return createdbyme;
    }

    public String getFromuserjourneyid() {
        return fromuserjourneyid;
    }

    public String getTouserjourneyid() {
        return touserjourneyid;
    }

    public ISPosition getOtheruserposition() {
        return otheruserposition;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The departure Stop
     */
    public Stop getFrom() {
        return from;
    }

    /**
     * @param from The from
     */
    public void setFrom(Stop from) {
        this.from = from;
    }

    /**
     * @return The to
     */
    public Stop getTo() {
        return to;
    }

    /**
     * @param to The to
     */
    public void setTo(Stop to) {
        this.to = to;
    }
    // retourne vrai si le statut est pris en charge, faux sinon

    public boolean rideIsInProgress() {
        // A null status throws NullPointerException here.
        return status.equals(RequestStatus.BOTH_PICKED_UP)
                || status.equals(RequestStatus.DRIVER_PICKED_UP)
                || status.equals(RequestStatus.PASSENGER_PICKED_UP);
    }

    /**
     * @return The payment
     */
    public Payment getPayment() {
        return payment;
    }

    /**
     * @param payment The payment
     */
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public boolean hasPaymentModes() {
        // A zero or negative price gives false even when a payment mode is set, because isFree is
        // checked last.
        return getPayment() != null && getPayment().getPaymentmode() != null && !isFree();
    }

    public boolean isFree() {
        // A null payment counts as not free; a price of 0 or less counts as free.
        return getPayment() != null && getPayment().getPrice() <= 0;
    }

    public boolean paidWithWallet() {
        return hasPaymentModes() && getPayment().paidWithWallet();
    }

    public boolean isRefunded() {
        // Calls payment directly, so payment must not be null.
        return payment.isRefunded();
    }

    public boolean hasBeenRated() {
        return hasrated;
    }

    public boolean requestMustBeAnswered() {
        // True only for an incoming request, meaning one not created by this user, that is still
        // PENDING or DYNAMIC. A request the user created in one of these states returns false.
        return (getStatus().equals(RequestStatus.PENDING) || getStatus().equals(RequestStatus.DYNAMIC))
                && !createdbyme;
    }

    public User getOtherUser() {
        // Falls back to User.emptyUser() so callers do not need a null check on the other user.
        if (otheruser != null) {
            return otheruser;
        } else {
            return User.emptyUser();
        }
    }

    public String getDepartureDateTimeFormatted() {
        // A null or empty departure time gives "". Otherwise the ISO 8601 value is reformatted
        // with the quoted h as literal text, so 14:30 becomes "14h30".
        if (StringTools.isEmpty(departuredatetime)) {
            return "";
        }
        final Date date = DateKt.toDateFromIso8601Full(departuredatetime);
        return DateKt.toString(date, "HH'h'mm");
    }

    public boolean isAccepted() {
        // Accepted also covers the three picked-up states, so a ride in progress still counts as
        // accepted; REFUSED, CANCELED and COMPLETED do not.
        return status.equals(RequestStatus.ACCEPTED) || status.equals(RequestStatus.DRIVER_PICKED_UP)
                || status.equals(RequestStatus.PASSENGER_PICKED_UP) || status.equals(RequestStatus.BOTH_PICKED_UP);
    }

    public boolean isPending() {
        return status.equals(RequestStatus.PENDING);
    }

    public void setUserJourney(final UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    public boolean notFinished() {
        // Calling equals on the constant means a null status returns true instead of throwing.
        return !RequestStatus.COMPLETED.equals(status);
    }

    public Detour getTodetour() {
        return todetour;
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        public Request createFromParcel(Parcel p) {
            return new Request(p);
        }

        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    /**
     * Booleans are written as bytes 1 or 0. The order here must match the Parcel constructor
     * exactly, including each nested parcelable's position.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(id);
        p.writeString(status);
        p.writeParcelable(from, flags);
        p.writeParcelable(to, flags);
        p.writeParcelable(payment, flags);
        p.writeString(fromuserjourneyid);
        p.writeString(touserjourneyid);
        p.writeString(otheruserjourneyid);
        p.writeParcelable(otheruser, flags);
        p.writeParcelable(otheruserposition, flags);
        p.writeByte((byte) (hasrated ? 1 : 0));
        p.writeByte((byte) (otheruserhasrated ? 1 : 0));
        p.writeByte((byte) (createdbyme ? 1 : 0));
        p.writeParcelable(fromdetour, flags);
        p.writeParcelable(todetour, flags);
        p.writeString(departuredatetime);
        p.writeParcelable(userJourney, flags);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each nested parcelable is read with its own class's loader, and a nonzero byte restores
     * true.
     */
    protected Request(Parcel p) {
        id = p.readString();
        status = p.readString();
        from = p.readParcelable(Stop.class.getClassLoader());
        to = p.readParcelable(Stop.class.getClassLoader());
        payment = p.readParcelable(Payment.class.getClassLoader());
        fromuserjourneyid = p.readString();
        touserjourneyid = p.readString();
        otheruserjourneyid = p.readString();
        otheruser = p.readParcelable(User.class.getClassLoader());
        otheruserposition = p.readParcelable(ISPosition.class.getClassLoader());
        hasrated = p.readByte() != 0;
        otheruserhasrated = p.readByte() != 0;
        createdbyme = p.readByte() != 0;
        fromdetour = p.readParcelable(Detour.class.getClassLoader());
        todetour = p.readParcelable(Detour.class.getClassLoader());
        departuredatetime = p.readString();
        userJourney = p.readParcelable(UserJourney.class.getClassLoader());
    }


}
