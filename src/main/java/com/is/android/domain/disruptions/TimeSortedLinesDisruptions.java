/*
 * Groups disruptions for one line, or for no line, into a current and a future list, and carries
 * them across a Parcel. The manager keeps a list of these groups and reads both lists and the line
 * when it searches. The parcel carries the line, then the future list, then the current one, and
 * the Parcel constructor reads them back in that order.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class TimeSortedLinesDisruptions implements Parcelable {

	/**
	 * Null means the group isn't tied to one line; the manager's lookups then match through each
	 * disruption's own lines.
	 */
	protected Line line;
	protected List<LinesDisruption> futureDisruptions;
	protected List<LinesDisruption> currentDisruptions;

	public TimeSortedLinesDisruptions() {
		futureDisruptions = new ArrayList<>();
		currentDisruptions = new ArrayList<>();
	}

	protected TimeSortedLinesDisruptions(Parcel in) {
		line = in.readParcelable(Line.class.getClassLoader());
		futureDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
		currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
	}

	public Line getLine() {
		return line;
	}

	public void setLine(Line line) {
		this.line = line;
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
	 * Returns a new list, current first then future, skipping any list a setter has made null.
	 */
	public List<LinesDisruption> getAllDisruptions() {
		List<LinesDisruption> disruptions = new ArrayList<>();

		if (currentDisruptions != null)
			disruptions.addAll(currentDisruptions);

		if (futureDisruptions != null)
			disruptions.addAll(futureDisruptions);

		return disruptions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(line, flags);
		dest.writeTypedList(futureDisruptions);
		dest.writeTypedList(currentDisruptions);
	}

	public static final Creator<TimeSortedLinesDisruptions> CREATOR = new Creator<TimeSortedLinesDisruptions>() {
		@Override
		public TimeSortedLinesDisruptions createFromParcel(Parcel in) {
			return new TimeSortedLinesDisruptions(in);
		}

		@Override
		public TimeSortedLinesDisruptions[] newArray(int size) {
			return new TimeSortedLinesDisruptions[size];
		}
	};
}
