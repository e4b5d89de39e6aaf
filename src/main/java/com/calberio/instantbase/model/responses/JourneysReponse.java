/*
 * Holds the result of a journey search, filled from JSON by Gson (and by Jackson for the two stop
 * points) and passed between Android components as a Parcelable. Several fields are kept in step
 * by the setters: setJourneys recomputes journeycount, and setJourneyType copies the type onto
 * every journey already in the list. isValid combines the error message and the count to decide
 * whether the response can be used. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.calberio.instantbase.model.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.responses.error.ErrorResponse;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.Journey;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holding the found journeys and the errors of a journeys search.
 */
public class JourneysReponse implements Parcelable {

    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("journeycount")
    private Long journeycount;
    @SerializedName("errorcode")
    private Long errorcode;
    @SerializedName("errormessagefr")
    private String errormessagefr;
    @SerializedName("errors")
    private List<ErrorResponse> errors = new ArrayList<>();
    @SerializedName("journeys")
    private List<Journey> journeys = new ArrayList<>();

    @SerializedName("journeys_id")
    private String journeysId;

    @SerializedName("previousArrivalDate")
    private String previousArrivalDate;
    @SerializedName("nextStartDate")
    private String nextStartDate;

    @SerializedName("journeyType")
    private int journeyType;

    @SerializedName("from")
    @JsonProperty("from")
    private StopPoint from;
    @SerializedName("to")
    @JsonProperty("to")
    private StopPoint to;

    public JourneysReponse() {
    }

    /**
     * Copies only the timestamp, count, error code, error message and journeys; errors, dates,
     * ids, journey type and stop points keep their defaults. A null argument leaves every field at
     * its default, with both lists empty. The source's journey list must be a non-null ArrayList,
     * or the cast or clone fails.
     */
    public JourneysReponse(JourneysReponse journeysReponse) {
        if (journeysReponse != null) {
            // An empty timestamp is stored as null, so later emptiness checks only need to handle
            // null.
            this.timestamp = TextUtils.isEmpty(journeysReponse.timestamp) ? null : journeysReponse.timestamp;
            this.journeycount = journeysReponse.journeycount;
            this.errorcode = journeysReponse.errorcode;
            this.errormessagefr = journeysReponse.errormessagefr;
            // The clone is shallow: the new list holds the same Journey objects, so changes to a
            // Journey show in both responses.
            this.journeys = (List<Journey>) ((ArrayList) journeysReponse.getJourneys()).clone();
        }
    }

    /**
     * Only journeys in the list at call time are updated; a list set later through setJourneys
     * keeps each journey's own type.
     */
    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
        if (journeys != null) {
            for (Journey journey : journeys) {
                journey.setJourneyType(journeyType);
            }
        }
    }

    public int getJourneyType() {
        return journeyType;
    }

    /**
     * @return The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return The journeycount
     */
    public Long getJourneycount() {
        return journeycount;
    }

    /**
     * @param journeycount The journeycount
     */
    public void setJourneycount(Long journeycount) {
        this.journeycount = journeycount;
    }

    /**
     * @return The errorcode
     */
    public Long getErrorcode() {
        return errorcode;
    }

    /**
     * @param errorcode The errorcode
     */
    public void setErrorcode(Long errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * @return The errormessagefr
     */
    public String getErrormessagefr() {
        return errormessagefr;
    }

    /**
     * @param errormessagefr The errormessagefr
     */
    public void setErrormessagefr(String errormessagefr) {
        this.errormessagefr = errormessagefr;
    }

    /**
     * @return The list of errors
     */
    public List<ErrorResponse> getErrors() {
        return errors;
    }

    /**
     * @param errors The list of errors
     */
    public void setErrors(List<ErrorResponse> errors) {
        this.errors = errors;
    }

    /**
     * False both when errors is null (possible after unparceling) and when it is empty.
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    /**
     * @return The journeys
     */
    public List<Journey> getJourneys() {
        return journeys;
    }

    /**
     * @param journeys The journeys
     */
    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
        // The count is derived from the list: a null list gives 0 and three journeys give 3,
        // overwriting any earlier setJourneycount value.
        this.journeycount = (long) (journeys == null ? 0 : journeys.size());
    }

    /**
     * true when there is no error message and at least one journey
     **/
    public boolean isValid() {
        // A response whose count was never set or read counts as having no journeys.
        return TextUtils.isEmpty(getErrormessagefr()) && getJourneycount() != null && getJourneycount() > 0;
    }

    public String getPreviousArrivalDate() {
        return previousArrivalDate;
    }

    public String getNextStartDate() {
        return nextStartDate;
    }

    /**
     * The explicit count of 1 is overwritten by setJourneys with the list size, which is also 1. A
     * null journey still yields a one-element list and a count of 1.
     */
    public static JourneysReponse newJourney(Journey journey) {
        JourneysReponse journeysReponse = new JourneysReponse();
        List<Journey> journeys = new ArrayList<>();
        journeys.add(journey);
        journeysReponse.setJourneycount((long) 1);
        journeysReponse.setJourneys(journeys);
        return journeysReponse;
    }

    public StopPoint getFrom() {
        return from;
    }

    public void setFrom(StopPoint from) {
        this.from = from;
    }

    public StopPoint getTo() {
        return to;
    }

    public void setTo(StopPoint to) {
        this.to = to;
    }

    public String getJourneysId() {
        return journeysId;
    }

    public static final Creator<JourneysReponse> CREATOR = new Creator<JourneysReponse>() {
        public JourneysReponse createFromParcel(Parcel p) {
            return new JourneysReponse(p);
        }

        public JourneysReponse[] newArray(int size) {
            return new JourneysReponse[size];
        }
    };

    /**
     * from, to and journeysId are not in the parcel, so they come back null after a round trip.
     */
    protected JourneysReponse(Parcel p) {
        timestamp = p.readString();
        // Each nullable Long is preceded by a presence byte: 0 restores null, anything else means
        // a long value follows.
        journeycount = p.readByte() == 0 ? null : p.readLong();
        errorcode = p.readByte() == 0 ? null : p.readLong();
        errormessagefr = p.readString();
        // Flag 1 restores the list; otherwise the field becomes null rather than the empty list
        // the field initializer gives.
        if (p.readByte() == 1) {
            journeys = new ArrayList<Journey>();
            p.readList(journeys, Journey.class.getClassLoader());
        } else {
            journeys = null;
        }
        if (p.readByte() == 1) {
            errors = new ArrayList<>();
            p.readList(errors, ErrorResponse.class.getClassLoader());
        } else {
            errors = null;
        }
        journeyType = p.readInt();
        previousArrivalDate = p.readString();
        nextStartDate = p.readString();
    }

    /**
     * Write order must mirror the Parcel constructor field by field; adding a field here without
     * reading it there shifts every later read.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(timestamp);
        if (journeycount == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeLong(journeycount);
        }

        if (errorcode == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeLong(errorcode);
        }

        p.writeString(errormessagefr);
        if (journeys == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeList(journeys);
        }
        if (errors == null) {
            p.writeByte((byte) 0);
        } else {
            p.writeByte((byte) 1);
            p.writeList(errors);
        }
        p.writeInt(journeyType);
        p.writeString(previousArrivalDate);
        p.writeString(nextStartDate);
    }

    public int describeContents() {
        return 0;
    }

}
