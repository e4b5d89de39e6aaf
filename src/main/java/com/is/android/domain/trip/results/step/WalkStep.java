/*
 * Models a walking step on top of Step: route projection strings, a first indication text and a
 * list of indications, made Parcelable and exposed to the timeline through TimelineStepInterface.
 * Parcel writing and reading share one field order after the superclass data, and CREATOR goes
 * through the Parcel constructor. setRouteProjectionFake can fill the projection from just two
 * stops. The timeline getters take location, locality and duration from Step and report
 * intermediate steps from the indications, returning null for title, subtitle, stand and mobility
 * facilities.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.tools.ShapeTools;

import java.util.ArrayList;

public class WalkStep extends Step implements TimelineStepInterface {
    private String[] routeProjection;
    private String firstIndication;
    private ArrayList<Indication> indications;

    public WalkStep() {
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public String getFirstIndication() {
        return firstIndication;
    }

    public void setFirstIndication(String firstIndication) {
        this.firstIndication = firstIndication;
    }

    public ArrayList<Indication> getIndications() {
        return indications;
    }

    public void setIndications(ArrayList<Indication> indications) {
        this.indications = indications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is super data, then firstIndication, indications, routeProjection. The Parcel
        // constructor reads in this same order, so any added field must be appended in both
        // places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.firstIndication);
        dest.writeTypedList(indications);
        dest.writeStringArray(this.routeProjection);
    }

    protected WalkStep(Parcel in) {
        super(in);
        this.firstIndication = in.readString();
        this.indications = in.createTypedArrayList(Indication.CREATOR);
        this.routeProjection = in.createStringArray();
    }

    public static final Parcelable.Creator<WalkStep> CREATOR = new Parcelable.Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel source) {
            return new WalkStep(source);
        }

        @Override
        public WalkStep[] newArray(int size) {
            return new WalkStep[size];
        }
    };

    /**
     * Builds a two-point list from the from and to stop positions and stores it, encoded by
     * ShapeTools.encodeGoogle, as the only projection entry, so the route becomes a single
     * straight segment. Both stops must be non-null or this throws.
     */
    public void setRouteProjectionFake(Stop from, Stop to) {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(LocationExtKt.toModel(from.getPosition()));
        points.add(LocationExtKt.toModel(to.getPosition()));
        this.routeProjection = new String[]{ShapeTools.encodeGoogle(points)};
    }

    @Override
    public String toString() {
        // The text from getInfosAsString is appended right after the indications, with no
        // separator added here.
        return "WalkStep{" +
                "firstIndication='" + firstIndication + '\'' +
                ", indications=" + indications +
                getInfosAsString() +
                '}';
    }

    @Override
    public String getTimelineDepartureLocation() {
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        return getFrom() != null ? getFrom().getCity() : null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // False for a null list as well as for an empty one.
        return getIndications() != null && !getIndications().isEmpty();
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
    public TimelineStandInterface getStand() {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }
}
