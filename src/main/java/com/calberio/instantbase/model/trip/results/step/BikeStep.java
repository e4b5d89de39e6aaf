/*
 * Models a bike-sharing step of a trip: it adds start and end sharing stations, an elevation
 * profile, a cost and a first instruction to the indications, section infos and route projection
 * it inherits, and answers the timeline's questions about the step. Parcelling chains to the
 * parent first, so the parent's fields lead the parcel and this class's own fields follow, read
 * back in the same order by the Parcel constructor via CREATOR. Several timeline getters return
 * null here; location and duration come from the inherited from stop and duration.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;

import java.util.ArrayList;

public class BikeStep extends ExtendedInfoStep implements TimelineStepInterface {
    private String firstIndication;
    private BikeSharingStation infosStart;
    private BikeSharingStation infosEnd;
    private PathBikeElevation elevation;

    private int cost;

    public BikeStep() {
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

    /**
     * Reads the name straight from the start station with no check, so setBikeInfoStart must have
     * been called or a NullPointerException follows; getArrivalStation needs the end station in
     * the same way.
     */
    public String getDepartureStation() {
        return infosStart.getName();
    }

    public String getArrivalStation() {
        return infosEnd.getName();
    }

    public void setFirstIndication(String firstIndication) {
        this.firstIndication = firstIndication;
    }

    public void setBikeInfoStart(BikeSharingStation bikeInfo) {
        this.infosStart = bikeInfo;
    }

    public void setBikeInfoEnd(BikeSharingStation bikeInfo) {
        this.infosEnd = bikeInfo;
    }

    public BikeSharingStation getBikeInfoStart() {
        return infosStart;
    }

    public BikeSharingStation getBikeInfoEnd() {
        return infosEnd;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    @Override
    public String toString() {
        // Prints the first instruction and the indications, then appends the base step summary;
        // the stations, elevation and cost are left out.
        return "BikeStep{" +
                "firstIndication='" + firstIndication + '\'' +
                ", indications=" + indications +
                getInfosAsString() +
                '}';
    }

    /**
     * Each read here mirrors a write in writeToParcel, in the same order, after super has consumed
     * the parent's part; reordering either side without the other misreads every later value.
     */
    protected BikeStep(Parcel in) {
        super(in);
        this.firstIndication = in.readString();
        this.infosStart = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
        this.infosEnd = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
        this.elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());
        this.cost = in.readInt();
        // A marker byte of 1 means a list follows and 0 means the list was null, so null stays
        // distinct from an empty list.
        if (in.readByte() == 0x01) {
            indications = new ArrayList<>();
            in.readList(indications, Indication.class.getClassLoader());
        } else {
            indications = null;
        }
        routeProjection = in.createStringArray();
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // True only when there is at least one indication; a null list and an empty list both give
        // false.
        return indications != null && !indications.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.firstIndication);
        dest.writeValue(this.infosStart);
        dest.writeValue(this.infosEnd);
        dest.writeValue(this.elevation);
        dest.writeInt(this.cost);

        if (indications == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(indications);
        }
        dest.writeStringArray(routeProjection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BikeStep> CREATOR = new Parcelable.Creator<BikeStep>() {
        @Override
        public BikeStep createFromParcel(Parcel source) {
            return new BikeStep(source);
        }

        @Override
        public BikeStep[] newArray(int size) {
            return new BikeStep[size];
        }
    };

    @Override
    public String getTimelineDepartureLocation() {
        return getFrom() != null ? getFrom().getName(): null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        // Returns null, where the base step would give the from stop's city.
        return null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    @Override
    public Spannable getTimelineTitle() {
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
    public TimelineStandInterface getStand() {
        return null;
    }
}
