/*
 * Collects the fields of a ride-sharing ad and sends it through the instant service in one of two
 * forms: a punctual ad with departure and arrival dates, or a regular ad with a schedules string.
 * The constructor used decides the path, because only the schedules constructor sets isRegular,
 * and processRequest reads that flag to pick createRegularAd or createPonctualAd. Dates become
 * "yyyy-MM-dd HH:mm:ss" strings only when the request is sent. The call is enqueued, so the
 * callback receives the CreateAdResponse asynchronously.
 */
package com.is.android.domain.ridesharing.requests;

import com.is.android.Contents;
import com.is.android.domain.CreateAdResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Callback;

public class RideSharingAdRequest {

    private String action;
    private String type;
    private long userId;
    private String vehicleId;
    private String ttype;
    private Calendar departureDate;
    private Calendar arrivalDate;
    private Date departureHour;
    private Date arrivalHour;
    private String from;
    private String to;
    private String viaPR;
    private int price;
    private String paymodes;
    private String communityId;
    private String comment;
    private String options;
    private String schedules;
    private String adId;
    /**
     * Stays false unless the schedules constructor runs; processRequest branches on it.
     */
    private boolean isRegular = false;
    private boolean matchingNotifications;

    public RideSharingAdRequest(String action,
                                String type,
                                long userId,
                                String vehicleId,
                                String ttype,
                                Calendar departureDate,
                                Calendar arrivalDate,
                                String from,
                                String to,
                                String viaPR,
                                int price,
                                String paymodes,
                                String communityId,
                                String comment,
                                String options,
                                boolean matchingNotifications) {
        this.action = action;
        this.type = type;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.ttype = ttype;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        // The hour fields take each Calendar's instant at construction and stay null when no
        // Calendar is given.
        this.departureHour = departureDate != null ? departureDate.getTime() : null;
        this.arrivalHour = arrivalDate != null ? arrivalDate.getTime() : null;
        this.from = from;
        this.to = to;
        this.viaPR = viaPR;
        this.price = price;
        this.paymodes = paymodes;
        this.communityId = communityId;
        this.comment = comment;
        this.options = options;
        this.matchingNotifications = matchingNotifications;
    }


    public RideSharingAdRequest(String action,
                                String type,
                                long userId,
                                String vehicleId,
                                String ttype,
                                String schedules,
                                String from,
                                String to,
                                String viaPR,
                                int price,
                                String paymodes,
                                String communityId,
                                String comment,
                                String options,
                                boolean matchingNotifications) {
        // Marks the request as regular, so processRequest sends schedules instead of formatted
        // dates.
        isRegular = true;
        this.action = action;
        this.type = type;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.ttype = ttype;
        this.schedules = schedules;
        this.from = from;
        this.to = to;
        this.viaPR = viaPR;
        this.price = price;
        this.paymodes = paymodes;
        this.communityId = communityId;
        this.comment = comment;
        this.options = options;
        this.matchingNotifications = matchingNotifications;
    }


    /**
     * Sets only route, type, options and dates. isRegular stays false, userId and price stay 0 and
     * the other strings stay null, so processRequest would take the punctual path with those
     * defaults.
     */
    public RideSharingAdRequest(String from,
                                String to,
                                String type,
                                String options,
                                final Calendar departureDate,
                                final Calendar arrivalDate
    ) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.options = options;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The Retrofit call is enqueued, not executed, so this returns at once and the callback runs
     * when the response or failure arrives.
     */
    public void processRequest(Callback<CreateAdResponse> callBack) {
        if (isRegular) {
            Contents.get().getInstantService().createRegularAd(action, type, userId, vehicleId, ttype,
                    schedules, from, to, price, paymodes, communityId, comment, options, matchingNotifications)
                    .enqueue(callBack);
        } else {
            // The departure string fills the first two date arguments and the arrival string the
            // next two; a missing Calendar passes null in both of its slots.
            Contents.get().getInstantService()
                    .createPonctualAd(action, type, userId, vehicleId, ttype,
                            getFormattedDates(0), getFormattedDates(0),  getFormattedDates(1), getFormattedDates(1),
                            from, to, price, paymodes, communityId, comment, options, matchingNotifications).enqueue(callBack);
        }
    }

    /**
     * Selector 0 formats departureDate and selector 1 formats arrivalDate, in Locale.US so the
     * digits stay ASCII. A null Calendar returns null, and so does any other selector: selector 2,
     * for example, matches no case and reaches the final return.
     */
    private String getFormattedDates(int date) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        switch (date) {
            case 0:
                if (departureDate != null) {
                    return dateFormat.format(departureDate.getTime());
                }
                break;
            case 1:
                if (arrivalDate != null) {
                    return dateFormat.format(arrivalDate.getTime());
                }
                break;
        }

        return null;
    }
}
