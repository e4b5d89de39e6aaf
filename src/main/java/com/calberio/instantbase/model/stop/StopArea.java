/*
 * StopArea groups a stop area's stop points, lines, transport modes and line ids, plus integer
 * flags for park-and-ride and bike stations. Its type is always reported as "STOPAREA", whatever
 * the inherited type field holds. Line ids come either from lineIds directly or, when that list is
 * empty, from the pipe-separated llines string split on first request. Its parcel data follows the
 * Stop fields and must be read in the same order it is written.
 */
package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StopArea extends Stop implements Parcelable {

    /**
     * Pipe-separated line ids, e.g. "L1|L2"; getLineIds only falls back to this string.
     */
    private String llines;

    private List<StopPointInfo> spoints = new ArrayList<>();
    public List<Line> lines = new ArrayList<>();
    /**
     * Jackson skips lineIds; getLineIds fills it on demand from llines.
     */
    @JsonIgnore
    private List<String> lineIds = new ArrayList<>();

    /**
     * Only the value 1 counts as true for these flags; 0, 2 or -1 all read as false.
     */
    private int haspnrides;
    private int hasbsstations;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return "STOPAREA";
    }

    public static final Parcelable.Creator<StopArea> CREATOR = new Parcelable.Creator<StopArea>() {
        @Override
        public StopArea createFromParcel(Parcel in) {
            return new StopArea(in);
        }

        @Override
        public StopArea[] newArray(int size) {
            return new StopArea[size];
        }
    };

    public StopArea() {
    }

    /**
     * Modes, inherited from a superclass, are overwritten here from the parcel rather than merged.
     */
    protected StopArea(Parcel in) {
        super(in);
        spoints = new ArrayList();
        in.readList(spoints, StopPointInfo.class.getClassLoader());
        modes = in.createStringArrayList();
        llines = in.readString();
        haspnrides = in.readInt();
        hasbsstations = in.readInt();
        lineIds = in.createStringArrayList();
        lines = new ArrayList();
        in.readList(lines, Line.class.getClassLoader());
    }

    public void setLlines(String lines) {
        this.llines = lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setHaspnrides(int haspnrides) {
        this.haspnrides = haspnrides;
    }

    public void setHasbsstations(int hasbsstations) {
        this.hasbsstations = hasbsstations;
    }

    public boolean hasBikeStations() {
        return hasbsstations == 1;
    }

    public boolean hasParkAndRides() {
        return haspnrides == 1;
    }

    public List<StopPointInfo> getStoppoints() {
        return spoints;
    }

    @JsonProperty("stopPoints")
    public void setStopPoints(List<StopPointInfo> spoints) {
        this.spoints = spoints;
    }

    /**
     * On the first call with an empty list, splits llines and appends the pieces to lineIds, so
     * later calls return that stored list. "A|B" gives ["A","B"]; "A|" gives ["A"] since split
     * drops trailing empties; "|A" gives ["", "A"]; "|" alone gives no pieces.
     */
    public List<String> getLineIds() {
        // Fall back to the pipe-separated "llines" value when no ids are set
        if (lineIds == null || lineIds.isEmpty()) {
            if (llines != null && !llines.isEmpty()) {
                String[] linesId = llines.split("\\|");
                if (linesId.length > 0) {
                    Collections.addAll(lineIds, linesId);
                }
            }
        }
        return lineIds;
    }

    public boolean hasLines() {
        return lines != null && !lines.isEmpty();
    }

    public List<String> getRawModes() {
        return modes;
    }

    public List<String> getStringModes() {
        return modes;
    }

    public void addModes(List<String> _modes) {
        // Appends without removing duplicates: adding ["BUS"] twice leaves two entries.
        modes.addAll(_modes);
    }

    /**
     * Each copy keeps only id, lat and lon; other fields of the given infos are left at their
     * defaults. Copies are appended after any existing stop points.
     */
    public void addSPoints(List<StopPointInfo> spoints) {
        if (spoints != null) {
            for (StopPointInfo sPointInfo : spoints) {
                StopPointInfo info = new StopPointInfo();
                info.id = sPointInfo.id;
                info.lat = sPointInfo.lat;
                info.lon = sPointInfo.lon;
                this.spoints.add(info);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(spoints);
        dest.writeStringList(modes);
        dest.writeString(llines);
        dest.writeInt(haspnrides);
        dest.writeInt(hasbsstations);
        dest.writeStringList(lineIds);
        dest.writeList(lines);
    }

    public boolean hasMode(String mode) {
        return modes != null && modes.contains(mode);
    }

    public boolean hasOnlyMode(String mode) {
        // True only for a single-element list equal to mode; ["BUS","TRAM"] gives false for "BUS".
        return modes != null && modes.size() == 1 && modes.contains(mode);
    }

    public boolean isTrainStop() {
        return modes != null && modes.size() == 1 && modes.contains(Modes.TRAIN.getMode());
    }
}
