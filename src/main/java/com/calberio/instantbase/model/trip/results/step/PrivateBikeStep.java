/*
 * Models a step ridden on a non-shared bike: start and end bike infos, an elevation profile, a
 * first instruction and an arrival bike park, on top of the inherited indications and route data.
 * It answers the timeline with the from stop's name and city and the step duration, and reports
 * intermediate steps only when indications exist. Parcelling writes the parent's fields first and
 * then its own five, and the Parcel constructor reads them back in that order.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.aroundme.ArrivalBikePark;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeInfo;

public class PrivateBikeStep extends ExtendedInfoStep implements TimelineStepInterface {
    private String firstIndication;
    private BikeInfo infosStart;
    private BikeInfo infosEnd;
    private PathBikeElevation elevation;
    private ArrivalBikePark arrivalBikePark;

    public PrivateBikeStep() { }

    /**
     * Dereferences the start info without a check, so setBikeInfoStart must come first;
     * getArrivalStation likewise needs the end info.
     */
    public String getDepartureStation() {
        return infosStart.getName();
    }
    public String getArrivalStation() {
        return infosEnd.getName();
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

    public void setFirstIndication(String firstIndication) {
        this.firstIndication = firstIndication;
    }

    public void setBikeInfoStart(BikeInfo bikeInfo) {
        this.infosStart = bikeInfo;
    }

    public void setBikeInfoEnd(BikeInfo bikeInfo) {
        this.infosEnd = bikeInfo;
    }

    public BikeInfo getBikeInfoStart() {
        return infosStart;
    }

    public BikeInfo getBikeInfoEnd() {
        return infosEnd;
    }

    public ArrivalBikePark getArrivalBikePark() {
        return arrivalBikePark;
    }

    public void setArrivalBikePark(ArrivalBikePark arrivalBikePark) {
        this.arrivalBikePark = arrivalBikePark;
    }

    @Override
    public String toString() {
        // Mixes this class's fields with the inherited indications and route projection, then
        // appends the base step summary.
        return "PrivateBikeStep{" +
                "firstIndication='" + firstIndication + '\'' +
                ", infosStart=" + infosStart +
                ", infosEnd=" + infosEnd +
                ", elevation=" + elevation +
                ", indications=" + indications +
                ", routeProjection='" + routeProjection + '\'' +
                getInfosAsString() +
                '}';
    }

    @Override
    public String getTimelineDepartureLocation() {
        return getFrom() != null ? getFrom().getName(): null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        // Unlike BikeStep, which returns null here, this gives the city of the stop chosen by
        // getFrom, which is fromStop when that is set and from otherwise.
        return getFrom() != null ? getFrom().getCity(): null;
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
    public boolean hasTimelineIntermediateSteps() {
        // True only for a non-null, non-empty indication list, replacing the base step's constant
        // false.
        return indications != null && !indications.isEmpty();
    }

    @Override
    public TimelineStandInterface getStand() {
        return null;
    }

    /**
     * Reads after the parent has consumed its part, in the order writeToParcel writes; the bike
     * infos and elevation use readValue while the bike park uses readParcelable, and each must
     * match its writing call.
     */
    protected PrivateBikeStep(Parcel in) {
        super(in);
        this.firstIndication = in.readString();
        this.infosStart = (BikeInfo) in.readValue(BikeInfo.class.getClassLoader());
        this.infosEnd = (BikeInfo) in.readValue(BikeInfo.class.getClassLoader());
        this.elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());
        this.arrivalBikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.firstIndication);
        dest.writeValue(this.infosStart);
        dest.writeValue(this.infosEnd);
        dest.writeValue(this.elevation);
        dest.writeParcelable(this.arrivalBikePark, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrivateBikeStep> CREATOR = new Parcelable.Creator<PrivateBikeStep>() {
        @Override
        public PrivateBikeStep createFromParcel(Parcel source) {
            return new PrivateBikeStep(source);
        }

        @Override
        public PrivateBikeStep[] newArray(int size) {
            return new PrivateBikeStep[size];
        }
    };
}
