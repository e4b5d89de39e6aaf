/*
 * Holds one public-transport leg of a trip result: the line, the boarding and alighting stop
 * areas, the intermediate stops, disruptions, actions and the line's accessibility facilities. The
 * fields are filled through setters, and Jackson maps two different JSON keys onto the same
 * facility field. The object is carried between Android components as a Parcel and read by the
 * roadmap timeline through TimelineStepInterface, which builds a title, a subtitle, a facilities
 * text and an intermediate-stop label from it. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, after the superclass's data.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.sdk.tools.Makeup;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.Collections;
import java.util.List;

public class PTStep extends Step implements TimelineStepInterface, StepWithDisruption {

    /**
     * The line's colour, ids, names and sub-network all come from here. getLineColorToDisplay,
     * toString and getTimelineTitle dereference it without a null check, so it must be set before
     * any of them is called.
     */
    private Line line;
    private String departureStation, departureStopAreaId; // Gare de départ
    private String arrivalStation, arrivalStopAreaId; //// Gare d'arrivée
    private Double departureStopAreaLat; // Latitude de départ
    private Double departureStopAreaLon; // Longitude de départ
    /**
     * Holds the intermediate stops and may be null. getSteps hides the null, but
     * getStepsCountForTimeline reads the field directly.
     */
    private List<Stop> steps; // Stops
    private String vehiclejourneyid;
    private String direction;
    private boolean isPmr;
    private String destinationDisplay; // Direction
    /**
     * A null array and a zero-length array both count as having no projection in hasProjection.
     */
    private String[] routeProjection;
    private String name;
    private List<Disruption> disruptions;
    private List<ActionResponse> actions;
    /**
     * Three setters write this field: the plain setter and the two Jackson-bound ones. Whichever
     * runs last wins.
     */
    private LineMobilityfacility lineMobilityfacility;

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public boolean isPmr() {
        return isPmr;
    }

    public void setPmr(boolean pmr) {
        isPmr = pmr;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getDepartureStopAreaId() {
        return departureStopAreaId;
    }

    public void setDepartureStopAreaId(String departureStopAreaId) {
        this.departureStopAreaId = departureStopAreaId;
    }

    public void setDestinationDisplay(String destinationDisplay) {
        this.destinationDisplay = destinationDisplay;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getArrivalStopAreaId() {
        return arrivalStopAreaId;
    }

    public void setArrivalStopAreaId(String arrivalStopAreaId) {
        this.arrivalStopAreaId = arrivalStopAreaId;
    }

    public List<Stop> getSteps() {
        // A null list is returned as the shared immutable empty list, so callers can iterate
        // without a null check but must not add to the result.
        return steps == null ? Collections.<Stop>emptyList() : steps;
    }

    public void setSteps(List<Stop> steps) {
        this.steps = steps;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean hasProjection() {
        return routeProjection != null && routeProjection.length > 0;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public boolean hasDisruptions() {
        // getDisruptions can still return null. Callers that only need a yes or no should use this
        // method, which is false for both a null list and an empty one.
        return disruptions != null && !disruptions.isEmpty();
    }

    public LineMobilityfacility getLineMobilityfacility() {
        return lineMobilityfacility;
    }

    public void setLineMobilityfacility(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

    /**
     * Jackson calls this for the JSON key "mobilityFacilities".
     */
    @JsonProperty("mobilityFacilities")
    @SuppressWarnings("unused")
    public void setMobilityFacilities(LineMobilityfacility lineMobilityFacility) {
        this.lineMobilityfacility = lineMobilityFacility;
    }

    /**
     * Jackson calls this for the lower-case key "mobilityfacility". If both keys are present in a
     * payload, the one processed last overwrites the other.
     */
    @JsonProperty("mobilityfacility")
    @SuppressWarnings("unused")
    public void setMobilityFacilitiesOld(LineMobilityfacility lineMobilityFacility){
        this.lineMobilityfacility = lineMobilityFacility;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's data must come first, because the Parcel constructor calls super(in)
        // before reading these fields in exactly this order. Reordering either side shifts every
        // later read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.line, flags);
        dest.writeString(this.departureStation);
        dest.writeString(this.departureStopAreaId);
        dest.writeString(this.arrivalStation);
        dest.writeString(this.arrivalStopAreaId);
        dest.writeList(this.steps);
        dest.writeString(this.vehiclejourneyid);
        dest.writeString(this.direction);
        // A Parcel has no boolean write here, so the flag is stored as a byte, 1 or 0, and read
        // back as true for any non-zero byte.
        dest.writeByte(this.isPmr ? (byte) 1 : (byte) 0);
        dest.writeString(this.destinationDisplay);
        dest.writeStringArray(this.routeProjection);
        dest.writeString(this.name);
        dest.writeList(this.disruptions);
        dest.writeParcelable(this.lineMobilityfacility, flags);
    }

    public PTStep() {
    }

    protected PTStep(Parcel in) {
        super(in);
        this.line = in.readParcelable(Line.class.getClassLoader());
        this.departureStation = in.readString();
        this.departureStopAreaId = in.readString();
        this.arrivalStation = in.readString();
        this.arrivalStopAreaId = in.readString();
        this.steps = in.readArrayList(Stop.class.getClassLoader());
        this.vehiclejourneyid = in.readString();
        this.direction = in.readString();
        this.isPmr = in.readByte() != 0;
        this.destinationDisplay = in.readString();
        // Pairs with writeStringArray above, so the array is rebuilt with the same length and
        // contents.
        this.routeProjection = in.createStringArray();
        this.name = in.readString();
        this.disruptions = in.readArrayList(Disruption.class.getClassLoader());
        this.lineMobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild a PTStep from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<PTStep> CREATOR = new Parcelable.Creator<PTStep>() {
        public PTStep createFromParcel(Parcel source) {
            return new PTStep(source);
        }

        public PTStep[] newArray(int size) {
            return new PTStep[size];
        }
    };

    /**
     * Return the color to display
     *
     * @return the hexadecimal value of the current color
     */
    public int getLineColorToDisplay() {
        // Black is the fallback when the line has no colour or the colour cannot be parsed.
        int color = Color.BLACK;
        String s = line.getColoururl();
        if (!TextUtils.isEmpty(s)) {
            // The colour may arrive without a leading "#". For example, "FF0000" becomes
            // "#FF0000", which Color.parseColor turns into opaque red.
            if (!s.startsWith("#"))
                s = "#" + s;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // "#GG0000". The exception is caught and the colour stays black.
            try {
                color = Color.parseColor(s);
            } catch (IllegalArgumentException e) {
            }
        }
        return color;
    }

    @Override
    public String toString() {
        return "PTStep{" +
                "lineId='" + line.getId() + '\'' +
                ", lineSname='" + line.getSname() + '\'' +
                ", destinationDisplay='" + destinationDisplay + '\'' +
                ", departureStation='" + departureStation + '\'' +
                ", arrivalStation='" + arrivalStation + '\'' +
                ", steps=" + steps +
                ", disruptions=" + disruptions +
                getInfosAsString() +
                '}';
    }

    /**
     * The result is the number of stops plus one. Three stops give 4, and a null or empty list
     * gives 1, so the result is never below 1.
     */
    public int getStepsCountForTimeline() {
        int count = 0;
        if (steps != null) {
            for (Stop s : steps) {
                count++;
            }
        }
        count++;
        return count;
    }

    // TimelineStepInterface

    @Override
    public CharSequence getTimelineTitle() {
        // The title is built by appending, in order, the capitalised mode name, the sub-network
        // name, the line's long name and " - " plus the step name. Each part is skipped when it is
        // missing. With mode text "Bus", network "N", long name "12" and name "X", the text is
        // "Bus N 12 - X". The grey_roadmap colour is applied through Makeup right after the name
        // part is appended.
        final Makeup ssb = Makeup.create();
        // getModeName returns null for a mode it has no string for, and the title then starts
        // without a mode word.
        Integer modeStringId = ModesKt.getModeName(getMode());
        if (modeStringId != null) {
            ssb.append(StringTools.capitalizeFirstLetter(ISApp.getAppContext().getString(modeStringId)).toString());
        }
        SubNetwork subNetwork = line.getSubNetwork();
        if (subNetwork != null) {
            String network = subNetwork.getName();
            if (!StringTools.isEmpty(network)) {
                ssb.append(" " + network);
            }
        }
        if (!StringTools.isEmpty(line.getLname())) {
            ssb.append(" " + line.getLname());
        }
        if (!StringTools.isEmpty(getName())) {
            ssb.append(" - " + getName()).color(ISApp.getAppContext().getResources().getColor(R.color.grey_roadmap));
        }
        return ssb.apply();
    }

    @Override
    public CharSequence getTimelineSubtitle() {
        // The subtitle is the destination display text, which may be null.
        return getDestinationDisplay();
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        // Without facilities the timeline gets null instead of a text. When facilities exist, they
        // are formatted with the second argument set to true.
        return lineMobilityfacility != null ? StringTools.getFacilitiesAsText( lineMobilityfacility, true ) : null;
    }

    @Override
    public String getTimelineDepartureLocation() {
        // Null-safe: a step with no origin gives a null departure name.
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
        // This is true only when at least one intermediate stop exists, since getSteps never
        // returns null.
        return getSteps() != null && !getSteps().isEmpty();
    }

    @Override
    public String getTimelineIntermediateStepsLabel(Context context) {
        // The plural resource is used whenever the count is above 1, and the "next stop" string is
        // used otherwise. For example, 2 stops give a count of 3 and the plural form with 3. No
        // stops give a count of 1 and the "next stop" string.
        final int stepsCount = getStepsCountForTimeline();
        if (stepsCount > 1) {
            return context.getResources().getQuantityString(R.plurals.roadmap_itinerary_label_bus_station, stepsCount, stepsCount);
        } else {
            return context.getResources().getString(R.string.road_map_next_stop);
        }
    }

    @Override
    public TimelineStandInterface getStand() {
        // Public-transport steps expose no stand to the timeline.
        return null;
    }

    public Double getDepartureStopAreaLat() {
        return departureStopAreaLat;
    }

    public void setDepartureStopAreaLat(Double departureStopAreaLat) {
        this.departureStopAreaLat = departureStopAreaLat;
    }

    public Double getDepartureStopAreaLon() {
        return departureStopAreaLon;
    }

    public void setDepartureStopAreaLon(Double departureStopAreaLon) {
        this.departureStopAreaLon = departureStopAreaLon;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so the content flags are 0.
        return 0;
    }

}
