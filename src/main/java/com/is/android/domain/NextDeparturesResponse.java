/*
 * Holds a next-departures result: stop areas, an optional walking path and line disruptions. These
 * are read from JSON through Gson annotations and passed between Android components as a
 * Parcelable. getCurrentDisruption, mustDisplayDetailsDirectly and getNextDepartureType look only
 * at the first stop area and its first entries, while hasResult scans every stop area. The parcel
 * constructor reads timestamp, stop areas, path and disruptions in the same order writeToParcel
 * writes them, so the two must change together.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.view.DisruptionCategory;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

import java.util.ArrayList;
import java.util.List;

public class NextDeparturesResponse implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Android uses this field to rebuild instances from a parcel. Each single instance is built by
     * the protected Parcel constructor.
     */
    public static final Creator<NextDeparturesResponse> CREATOR = new Creator<NextDeparturesResponse>() {
        @Override
        public NextDeparturesResponse createFromParcel(Parcel in) {
            return new NextDeparturesResponse(in);
        }

        @Override
        public NextDeparturesResponse[] newArray(int size) {
            return new NextDeparturesResponse[size];
        }
    };
    public static String IS_TERMINUS = "IS_TERMINUS";
    @Expose
    private String timestamp;

    /**
     * Starts empty when built through the no-argument constructor, but a parcel that carried a
     * null list gives null back, which is why every reader below checks for null first.
     */
    @Expose
    private List<SchedulesStopArea> stopAreas = new ArrayList<>();

    private NextDeparturesWalkToPath path;

    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();

    public NextDeparturesResponse() {

    }

    protected NextDeparturesResponse(Parcel in) {
        timestamp = in.readString();
        stopAreas = in.createTypedArrayList(SchedulesStopArea.CREATOR);
        // readValue needs the class loader of the path type to recreate it. It pairs with
        // writeValue in writeToParcel and yields null when null was written.
        path = (NextDeparturesWalkToPath) in.readValue(NextDeparturesWalkToPath.class.getClassLoader());
        disruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    /**
     * Takes the disruption category and criticity of a line in the first stop area. It tries the
     * first lines entry, then the first direct only if lines is null or empty, then the first
     * departure only if directs is also null or empty. A non-empty lines list ends the search even
     * when its first entry carries no disruptions. It returns null when nothing is found or the
     * category equals NONE in any letter case. For example, category "none" gives null, while any
     * other non-null category gives a new Disruption with that category and criticity.
     */
    public Disruption getCurrentDisruption() {
        String category = null;
        String criticity = null;
        if (stopAreas != null && !stopAreas.isEmpty()) {
            SchedulesStopArea stopArea = stopAreas.get(0);
            if (stopArea != null) {
                if (stopArea.getLines() != null && !stopArea.getLines().isEmpty()) {
                    SchedulesLinesDirections linesDirections = stopArea.getLines().get(0);
                    if (linesDirections != null && linesDirections.getLine() != null && linesDirections.getLine().getDisruptions() != null) {
                        category = linesDirections.getLine().getDisruptions().getCategory();
                        criticity = linesDirections.getLine().getDisruptions().getCriticity();
                    }
                } else if (stopArea.getDirects() != null && !stopArea.getDirects().isEmpty()) {
                    SchedulesDirect direct = stopArea.getDirects().get(0);
                    if (direct != null && direct.getLine() != null && direct.getLine().getDisruptions() != null) {
                        category = direct.getLine().getDisruptions().getCategory();
                        criticity = direct.getLine().getDisruptions().getCriticity();
                    }
                } else if (stopArea.getDepartures() != null && !stopArea.getDepartures().isEmpty()) {
                    SchedulesDirect direct = stopArea.getDepartures().get(0);
                    if (direct != null && direct.getLine() != null && direct.getLine().getDisruptions() != null) {
                        category = direct.getLine().getDisruptions().getCategory();
                        criticity = direct.getLine().getDisruptions().getCriticity();
                    }
                }
            }
        }

        Disruption disruption = null;
        if (category != null && !category.equalsIgnoreCase(DisruptionCategory.NONE.name())) {
            disruption = new Disruption();
            disruption.setCategory(category);
            disruption.setCriticity(criticity);
        }
        return disruption;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<SchedulesStopArea> getStopAreas() {
        return stopAreas;
    }

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    /**
     * True only when the first lines entry of the first stop area carries the error code
     * DISPLAY_DETAILS, compared ignoring case. Directs and departures are not consulted.
     */
    public boolean mustDisplayDetailsDirectly() {
        if (stopAreas != null && !stopAreas.isEmpty()) {
            SchedulesStopArea stopArea = stopAreas.get(0);
            if (stopArea != null && stopArea.getLines() != null && !stopArea.getLines().isEmpty()) {
                SchedulesLinesDirections directions = stopArea.getLines().get(0);
                if (directions != null && directions.getError() != null && directions.getError().equalsIgnoreCase("DISPLAY_DETAILS")) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Nothing here is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel, and a null list is
        // written so that createTypedArrayList reads it back as null.
        dest.writeString(timestamp);
        dest.writeTypedList(stopAreas);
        dest.writeValue(path);
        dest.writeTypedList(disruptions);
    }

    public boolean hasStopAreas() {
        return getStopAreas() != null && !getStopAreas().isEmpty();
    }

    public boolean hasLines() {
        // Looks only at the lines of the first stop area, the same entry the other first-item
        // queries use.
        return hasStopAreas() && getStopAreas().get(0).getLines() != null && !getStopAreas().get(0).getLines().isEmpty();
    }

    /**
     * True when at least one stop area of a known type holds data. DIRECT and TIMESBOARD areas
     * need a non-empty directs list. LINE areas need a line entry whose type is DISPLAY, TIME or
     * DIRECTION and whose matching list is non-empty. Areas or entries with empty or other types
     * add nothing. Example: areas [LINE whose single TIME entry has an empty times list, DIRECT
     * with two directs] give true through the second area.
     */
    public boolean hasResult() {
        if (!hasStopAreas()) {
            return false;
        }

        // Accumulated with |=, so one matching area is enough and later empty areas cannot reset
        // it.
        boolean hasResult = false;
        for (SchedulesStopArea stopArea : getStopAreas()) {
            // The empty check also guards the switch below, which would throw on a null string.
            if (TextUtils.isEmpty(stopArea.getType())) {
                continue;
            }

            switch (stopArea.getType()) {
                case "DIRECT":
                // TIMESBOARD areas are judged by their directs list, exactly like DIRECT.
                case "TIMESBOARD":
                    {
                        hasResult |= stopArea.getDirects() != null && !stopArea.getDirects().isEmpty();
                        break;
                    }
                case "LINE":
                    final List<SchedulesLinesDirections> lines = stopArea.getLines();
                    if (lines != null && !lines.isEmpty()) {

                        // au moins une direction doit etre remplie
                        for (SchedulesLinesDirections platformsLine : lines) {
                            // Same null guard as above, for the nested switch on the entry type.
                            if (TextUtils.isEmpty(platformsLine.getType())) {
                                continue;
                            }

                            switch (platformsLine.getType()) {
                                case "DISPLAY":
                                    {
                                        hasResult |= platformsLine.getDisplays() != null && !platformsLine.getDisplays().isEmpty();
                                        break;
                                    }
                                case "TIME":
                                    {
                                        hasResult |= platformsLine.getTimes() != null && !platformsLine.getTimes().isEmpty();
                                        break;
                                    }
                                case "DIRECTION":
                                    {
                                        hasResult |= platformsLine.getDirections() != null && !platformsLine.getDirections().isEmpty();
                                        break;
                                    }
                            }
                        }
                        break;
                    }
                    // A LINE stop area with no lines adds nothing, and the check moves on to the
                    // next stop area.
                    break;
            }
        }
        return hasResult;
    }

    /**
     * Maps the first stop area to a display type. DIRECT and TIMESBOARD pass through unchanged.
     * LINE becomes LINEDISPLAY, LINETIME or LINEDIRECTION from the type of its first line entry,
     * and any other non-empty entry type falls back to DIRECT. The result stays the empty string
     * when there are no stop areas, when the area type is empty or unrecognised, when a LINE area
     * has no lines, or when the first entry type is empty. Example: a LINE area whose first entry
     * has type TIME gives LINETIME.
     */
    public String getNextDepartureType() {
        String nextDepartureType = "";
        if (hasStopAreas()) {
            final SchedulesStopArea stopArea = getStopAreas().get(0);
            if (TextUtils.isEmpty(stopArea.getType())) {
                return nextDepartureType;
            }

            switch (stopArea.getType()) {
                case "DIRECT":
                    nextDepartureType = "DIRECT";
                    break;
                case "TIMESBOARD":
                    nextDepartureType = "TIMESBOARD";
                    break;
                case "LINE":
                    final List<SchedulesLinesDirections> lines = stopArea.getLines();
                    if (lines != null && !lines.isEmpty()) {

                        // Get first nextdeparture of first line
                        final SchedulesLinesDirections platformsLine = lines.get(0);
                        if (TextUtils.isEmpty(platformsLine.getType())) {
                            return nextDepartureType;
                        }

                        switch (platformsLine.getType()) {
                            case "DISPLAY":
                                nextDepartureType = "LINEDISPLAY";
                                break;
                            case "TIME":
                                nextDepartureType = "LINETIME";
                                break;
                            case "DIRECTION":
                                nextDepartureType = "LINEDIRECTION";
                                break;
                            default:
                                nextDepartureType = "DIRECT";
                                break;
                        }
                    }
                    break;
            }
        }
        return nextDepartureType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
