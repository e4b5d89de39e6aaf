/*
 * Request body for a ride-sharing ad: origin and destination are stored as prefixed POI id strings
 * rather than POI objects, alongside day choices, the payment selection, an optional journey id
 * and an integer toll flag. The POI-taking setters convert through the given Context in the same
 * way as the full constructor.
 */
package com.is.android.domain.ridesharing;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.domain.PaymentSelection;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

public class RideSharingRequestAd {

    public String from;
    public String to;
    public List<AdDayChoice> choices;
    public PaymentSelection payment;
    public String journeyid;
    public int avoidTolls;

    /**
     * The POIs are converted immediately, so later changes to them do not reach this request;
     * journeyid stays null here.
     */
    public RideSharingRequestAd(Context context, POI from, POI to, List<AdDayChoice> choices, PaymentSelection mode, int avoidTolls) {
        this.payment = mode;
        this.from = from.getIdWithPrefix(context);
        this.to = to.getIdWithPrefix(context);
        this.choices = choices;
        this.avoidTolls = avoidTolls;
    }

    /**
     * Leaves every field at its default, so from and to are null until set.
     */
    public RideSharingRequestAd() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(POI from, Context context) {
        this.from = from.getIdWithPrefix(context);
    }

    public void setTo(POI to, Context context) {
        this.to = to.getIdWithPrefix(context);
    }

    public void setChoices(List<AdDayChoice> choices) {
        this.choices = choices;
    }

    public void setPaymentMode(PaymentSelection paymentMode) {
        this.payment = paymentMode;
    }

    /**
     * Binds Jackson's "journeyid" property to this setter, matching the field name despite the
     * camel-case method name.
     */
    @JsonProperty(value = "journeyid")
    public void setJourneyId(String journeyId) {
        this.journeyid = journeyId;
    }

    public String getJourneyid() {
        return journeyid;
    }

    public List<AdDayChoice> getChoices() {
        return choices;
    }

    public PaymentSelection getPaymentSelection() {
        return payment;
    }

    public int getAvoidTolls() {
        return avoidTolls;
    }

    public void setAvoidTolls(int avoidTolls) {
        this.avoidTolls = avoidTolls;
    }
}
