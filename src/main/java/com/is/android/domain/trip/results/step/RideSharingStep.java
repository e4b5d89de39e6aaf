/*
 * Models a ride-sharing leg: the ad, operator, user journey, route projection, traffic
 * information, distance text, cost, seat count, place availability and actions. Only the
 * superclass's data, the traffic text, the distance text, the cost and the availability flag go
 * into the Parcel, in that order, and the constructor reads them back in the same order. For the
 * timeline it gives the departure name and city, the duration and a route projection. The title,
 * subtitle, facilities and stand are null.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

public class RideSharingStep extends Step implements TimelineStepInterface {
    private RideSharingAd rideSharingAd;
    private String operatorid;
    private UserJourney userJourney;
    private String[] routeProjection;
    /**
     * strDistance has no getter or setter here and is only written to and read from the Parcel.
     */
    private String infosTraffic, strDistance;
    private int cost;
    private int availableSeats;
    private boolean placesAvailability;
    private List<ActionResponse> actions;
    private String ridesharingOperator;

    public boolean isPlacesAvailability() {
        return placesAvailability;
    }

    public void setPlacesAvailability(boolean placesAvailability) {
        this.placesAvailability = placesAvailability;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    public void setRidesharingOperator(String ridesharingOperator) {
        this.ridesharingOperator = ridesharingOperator;
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    public void setUserJourney(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setinfosTraffic(String infos) {
        infosTraffic = infos;
    }

    public String getInfosTraffic() {
        return infosTraffic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's data is written first. The four fields then follow in the order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.infosTraffic);
        dest.writeString(this.strDistance);
        dest.writeInt(this.cost);
        // The flag is stored as a byte, 1 or 0, and read back as true for any non-zero value.
        dest.writeByte(this.placesAvailability ? (byte) 1 : (byte) 0);
    }

    public RideSharingStep() {
    }

    /**
     * Fields that are not in the Parcel, such as the ad, the actions or the route projection, keep
     * their default values in a rebuilt instance.
     */
    protected RideSharingStep(Parcel in) {
        super(in);
        this.infosTraffic = in.readString();
        this.strDistance = in.readString();
        this.cost = in.readInt();
        this.placesAvailability = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RideSharingStep> CREATOR = new Parcelable.Creator<RideSharingStep>() {
        public RideSharingStep createFromParcel(Parcel source) {
            return new RideSharingStep(source);
        }

        public RideSharingStep[] newArray(int size) {
            return new RideSharingStep[size];
        }
    };

    // TimelineStepInterface

    @Override
    public Spannable getTimelineTitle() {
        // No title text is given for ride-sharing steps.
        return null;
    }

    @Override
    public String getTimelineSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }

    @Override
    public String getTimelineDepartureLocation() {
        // Null-safe: a step with no origin gives a null departure name.
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        // The locality is the origin's city, or null if there is no origin.
        return getFrom() != null ? getFrom().getCity() : null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    @Override
    public TimelineStandInterface getStand() {
        // Ride-sharing steps expose no stand to the timeline.
        return null;
    }

    public RideSharingAd getRideSharingAd() {
        return rideSharingAd;
    }

    public void setRideSharingAd(RideSharingAd rideSharingAd) {
        this.rideSharingAd = rideSharingAd;
    }

    public String getOperatorId() {
        return operatorid;
    }

    public void setOperatorId(String operatorid) {
        this.operatorid = operatorid;
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
