/*
 * Holds disruption data grouped per line, one LineTimeSortedLinesDisruptions entry each, plus a
 * timestamp, and parcels it for Android component transfers. The helper methods flatten those
 * entries: all disruptions, only the current ones, only the future ones, or the disrupted lines.
 * Each helper builds a new list on every call, so callers may change the result without touching
 * the stored entries.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.disruptions.LineTimeSortedLinesDisruptions;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.LinesDisruptionsHelperKt;

import java.util.ArrayList;
import java.util.List;

public class LineTimeSortedLinesDisruptionsResponse implements Parcelable {

    /**
     * Each entry holds one line's disruptions split into current and future, judging by the
     * getters used below.
     */
    @Expose
    private List<LineTimeSortedLinesDisruptions> lines = new ArrayList<>();
    @Expose
    private String timestamp;

    /**
     * Returns the per-line entries themselves, not a flat list of disruptions. Use
     * getAllDisruptions for that.
     */
    public List<LineTimeSortedLinesDisruptions> getDisruptions() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Concatenates each entry's getAllDisruptions result in entry order. With no entries the
     * result is an empty list.
     */
    public List<LinesDisruption> getAllDisruptions() {
        List<LinesDisruption> linesDisruptions = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions lineTimeSortedLinesDisruptions : lines) {
            linesDisruptions.addAll(lineTimeSortedLinesDisruptions.getAllDisruptions());
        }
        return linesDisruptions;
    }

    /**
     * True collects only the current lists and false only the future lists, and any entry whose
     * chosen list is null is skipped. For example, entry A has current [a, b] and future null, and
     * entry B has current null and future [c]: true gives [a, b] and false gives [c].
     */
    public List<LinesDisruption> getFilteredDisruptions(boolean onlyCurrentDisruptions) {
        List<LinesDisruption> linesDisruptions = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions lineTimeSortedLinesDisruptions : lines) {
            if (onlyCurrentDisruptions && lineTimeSortedLinesDisruptions.getCurrentDisruptions() != null) {
                linesDisruptions.addAll(lineTimeSortedLinesDisruptions.getCurrentDisruptions());
            } else if (!onlyCurrentDisruptions && lineTimeSortedLinesDisruptions.getFutureDisruptions() != null) {
                linesDisruptions.addAll(lineTimeSortedLinesDisruptions.getFutureDisruptions());
            }
        }
        return linesDisruptions;
    }

    /**
     * Takes the line from each entry that has one, in entry order and without removing repeats.
     * The fallback runs only when not a single entry carries a line.
     */
    public List<Line> getAllDisruptedLines() {
        List<Line> allDisruptedLines = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions lineTimeSortedLinesDisruptions : lines) {
            if (lineTimeSortedLinesDisruptions.getLine() != null) {
                allDisruptedLines.add(lineTimeSortedLinesDisruptions.getLine());
            }
        }

        if (allDisruptedLines.isEmpty()) {
            // No lines given: derive them from the current disruptions instead
            allDisruptedLines.addAll(LinesDisruptionsHelperKt.getLinesFromCurrentDisruptions(this.lines));
        }

        return allDisruptedLines;
    }

    public LineTimeSortedLinesDisruptionsResponse() {
    }

    /**
     * The timestamp comes first, then the entries via LineTimeSortedLinesDisruptions.CREATOR,
     * matching writeToParcel.
     */
    protected LineTimeSortedLinesDisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.lines = in.createTypedArrayList(LineTimeSortedLinesDisruptions.CREATOR);
    }

    public static final Creator<LineTimeSortedLinesDisruptionsResponse> CREATOR = new Creator<LineTimeSortedLinesDisruptionsResponse>() {
        @Override
        public LineTimeSortedLinesDisruptionsResponse createFromParcel(Parcel in) {
            return new LineTimeSortedLinesDisruptionsResponse(in);
        }

        @Override
        public LineTimeSortedLinesDisruptionsResponse[] newArray(int size) {
            return new LineTimeSortedLinesDisruptionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // The entries are written with their own parcel writer, so they must keep implementing
        // Parcelable for this to work.
        dest.writeTypedList(this.lines);
    }
}
