/*
 * Holds one line's disruptions split into a current and a future list and carries them across a
 * Parcel. The no-argument constructor starts both lists empty, but the setters may replace either
 * list with null, and getAllDisruptions skips a null list. The parcel carries the future list and
 * then the current one, and the Parcel constructor reads them back in that same order.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LineTimeSortedLinesDisruptions implements Parcelable {

	private Line line;

	private List<LinesDisruption> futureDisruptions;
	private List<LinesDisruption> currentDisruptions;

	public LineTimeSortedLinesDisruptions() {
		futureDisruptions = new ArrayList<>();
		currentDisruptions = new ArrayList<>();
	}

	/**
	 * Reads in the exact order writeToParcel wrote, future before current; swapping either side
	 * would put each list in the other's field.
	 */
	protected LineTimeSortedLinesDisruptions(Parcel in) {
		futureDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
		currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
	}

	public List<LinesDisruption> getFutureDisruptions() {
		return futureDisruptions;
	}

	public void setFutureDisruptions(List<LinesDisruption> futureDisruptions) {
		this.futureDisruptions = futureDisruptions;
	}

	public List<LinesDisruption> getCurrentDisruptions() {
		return currentDisruptions;
	}

	public void setCurrentDisruptions(List<LinesDisruption> currentDisruptions) {
		this.currentDisruptions = currentDisruptions;
	}

	/**
	 * Builds a fresh list with current disruptions first, then future ones, so callers can change
	 * it without altering either field.
	 */
	public List<LinesDisruption> getAllDisruptions() {
		List<LinesDisruption> disruptions = new ArrayList<>();

		if(currentDisruptions != null)
			disruptions.addAll(currentDisruptions);

		if(futureDisruptions != null)
			disruptions.addAll(futureDisruptions);

		return disruptions;
	}

	public Line getLine() {
		return line;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(futureDisruptions);
        dest.writeTypedList(currentDisruptions);
    }

    public static final Creator<LineTimeSortedLinesDisruptions> CREATOR = new Creator<LineTimeSortedLinesDisruptions>() {
        @Override
        public LineTimeSortedLinesDisruptions createFromParcel(Parcel in) {
            return new LineTimeSortedLinesDisruptions(in);
        }

        @Override
        public LineTimeSortedLinesDisruptions[] newArray(int size) {
            return new LineTimeSortedLinesDisruptions[size];
        }
    };
}
