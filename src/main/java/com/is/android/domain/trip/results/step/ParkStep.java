/*
 * Models a parking leg: the park, its name, capacity and availability counts, the total places and
 * time, and whether the car is taken or dropped there. The step is carried as a Parcel after the
 * superclass's data. For the roadmap timeline it gives a title made from the take or drop action
 * text, the departure name, the duration and the park as the stand; the other timeline values are
 * fixed to null or false.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.sdk.tools.Makeup;
import com.is.android.ISApp;
import com.is.android.R;

public class ParkStep extends Step implements TimelineStepInterface {
    private String totalPlaces;
    private String totalTime;
    private String parkName;
    /**
     * When true, the title uses the "take car" action; when false, it uses the "drop car" action.
     */
    private boolean isFrom;
    private int availability;
    private int availableParks;
    private int capacity;
    /**
     * Protected so that subclasses can reach it. It is also returned by getStand, so the timeline
     * shows this park as the step's stand.
     */
    protected Park park;

    public ParkStep() {
        super();
    }

    public boolean isFrom() {
        return isFrom;
    }

    public void setFrom(boolean from) {
        isFrom = from;
    }

    public String getTotalPlaces() {
        return totalPlaces;
    }

    public void setTotalPlaces(String totalPlaces) {
        this.totalPlaces = totalPlaces;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getAvailableParks() {
        return availableParks;
    }

    public void setAvailableParks(int availableParks) {
        this.availableParks = availableParks;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public Park getPark() {
        return park;
    }

    public void setPark(Park park) {
        this.park = park;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: the superclass data
        // first, then the three strings, the flag byte, the three ints and the park.
        super.writeToParcel(dest, flags);
        dest.writeString(this.totalPlaces);
        dest.writeString(this.parkName);
        dest.writeString(this.totalTime);
        dest.writeByte(this.isFrom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.availability);
        dest.writeInt(this.availableParks);
        dest.writeInt(this.capacity);
        dest.writeParcelable(this.park, flags);
    }

    protected ParkStep(Parcel in) {
        super(in);
        this.totalPlaces = in.readString();
        this.parkName = in.readString();
        this.totalTime = in.readString();
        this.isFrom = in.readByte() != 0;
        this.availability = in.readInt();
        this.availableParks = in.readInt();
        this.capacity = in.readInt();
        this.park = in.readParcelable(Park.class.getClassLoader());
    }

    public static final Parcelable.Creator<ParkStep> CREATOR = new Parcelable.Creator<ParkStep>() {
        @Override
        public ParkStep createFromParcel(Parcel source) {
            return new ParkStep(source);
        }

        @Override
        public ParkStep[] newArray(int size) {
            return new ParkStep[size];
        }
    };

    /**
     * Returns a string resource id, not text: takeUcar when isFrom is true and dropUcar otherwise.
     */
    private int getParkingActionText() {
        if (isFrom) {
            return R.string.takeUcar;
        }
        return R.string.dropUcar;
    }

    // TimelineStepInterface

    @Override
    public Spannable getTimelineTitle() {
        // The pattern \s*\p{Punct}+\s*$ removes a trailing run of punctuation together with the
        // spaces around it, so "Take the car ." becomes "Take the car". Punctuation inside the
        // text is kept.
        final Makeup ssb = Makeup.create();
        // Removing the trailing "." or other punctuation from the action text
        ssb.append(ISApp.getAppContext().getString(getParkingActionText()).replaceAll("\\s*\\p{Punct}+\\s*$", ""));

        return ssb.apply();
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
        // Null-safe: a step with no origin gives a null location.
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        // Parking steps show no locality in the timeline.
        return null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // A parking step never has intermediate stops, which is why
        // getTimelineIntermediateStepsLabel returns null.
        return false;
    }

    @Override
    public String getTimelineIntermediateStepsLabel(Context context) {
        return null;
    }

    @Override
    public TimelineStandInterface getStand() {
        // The park itself is used as the timeline stand, so a step without a park gives null.
        return park;
    }

    @Override
    public int describeContents() {
        // Nothing in this Parcel needs special handling, so the flags are 0.
        return 0;
    }
}
