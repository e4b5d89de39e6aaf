/*
 * Holds a Vtc trip step: its route projection, indications, VtcInfo, cost and actions, built on
 * Step and exposed to the timeline through TimelineStepInterface. writeToParcel and the Parcel
 * constructor must move the fields in the same order after the superclass data, and CREATOR
 * rebuilds instances through that constructor. The timeline getters take departure name and city
 * from the from-stop and duration from Step, and report intermediate steps only when indications
 * exist. Title, subtitle, stand and mobility facilities are always null.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.vtc.VtcInfo;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

public class VtcStep extends Step implements TimelineStepInterface {
    private String[] routeProjection;
    private List<Indication> indications;
    private VtcInfo vtcInfo;
    private int cost;
    private List<ActionResponse> actions;

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    public VtcInfo getVtcInfo() {
        return vtcInfo;
    }

    public void setVtcInfo(VtcInfo vtcInfo) {
        this.vtcInfo = vtcInfo;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    @Override
    public int describeContents() {
        // Always 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so that the Parcel constructor, which calls super(in) before
        // its own reads, stays aligned. The order below (indications, routeProjection, vtcInfo,
        // cost) must match the reads exactly.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(indications);
        dest.writeStringArray(this.routeProjection);
        dest.writeParcelable(this.vtcInfo, flags);
        dest.writeInt(this.cost);
    }

    public VtcStep() {
    }

    protected VtcStep(Parcel in) {
        super(in);
        this.indications = in.createTypedArrayList(Indication.CREATOR);
        this.routeProjection = in.createStringArray();
        // Passing VtcInfo's class loader lets the parcel find the nested Parcelable's creator.
        this.vtcInfo = in.readParcelable(VtcInfo.class.getClassLoader());
        this.cost = in.readInt();
    }

    public static final Parcelable.Creator<VtcStep> CREATOR = new Parcelable.Creator<VtcStep>() {
        @Override
        public VtcStep createFromParcel(Parcel source) {
            return new VtcStep(source);
        }

        @Override
        public VtcStep[] newArray(int size) {
            return new VtcStep[size];
        }
    };

    @Override
    public String getTimelineDepartureLocation() {
        // Returns null instead of throwing when the step has no departure point; the locality
        // getter below does the same.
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
        // A null list and an empty list both count as having no intermediate steps.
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

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }
}
