/*
 * Mutable bean for a reply to a journey: the journey id, a payment selection, the day choices, and
 * the start and end points as JourneysParametersRequest.JourneyFromTo. The fields are public and
 * also have getters and setters, so callers can use either. Setters store the references they
 * receive.
 */
package com.is.android.data.remote.request;

import com.is.android.data.remote.request.journey.JourneysParametersRequest;
import com.is.android.domain.PaymentSelection;
import com.is.android.domain.ridesharing.ad.AdDayChoice;

import java.util.List;

public class ReplyToJourneyRequest {
    public String journeyid;
    public PaymentSelection payment;
    public List<AdDayChoice> choices;
    public JourneysParametersRequest.JourneyFromTo from;
    public JourneysParametersRequest.JourneyFromTo to;

    public String getJourneyid() {
        return journeyid;
    }

    public void setJourneyid(String journeyid) {
        this.journeyid = journeyid;
    }

    public PaymentSelection getPayment() {
        return payment;
    }

    public void setPayment(PaymentSelection payment) {
        this.payment = payment;
    }

    /**
     * Returns the stored list itself, so changes to that list also change this request.
     */
    public List<AdDayChoice> getChoices() {
        return choices;
    }

    public void setChoices(List<AdDayChoice> choices) {
        this.choices = choices;
    }

    public JourneysParametersRequest.JourneyFromTo getFrom() {
        return from;
    }

    public void setFrom(JourneysParametersRequest.JourneyFromTo from) {
        this.from = from;
    }

    public JourneysParametersRequest.JourneyFromTo getTo() {
        return to;
    }

    public void setTo(JourneysParametersRequest.JourneyFromTo to) {
        this.to = to;
    }
}
