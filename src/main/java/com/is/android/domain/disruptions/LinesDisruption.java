/*
 * Extends a Disruption with the lines it affects, a main line, a start validity and an update
 * date. containsLineId matches an id against the main line first and then each non-null entry of
 * lines. The parcel carries the parent's fields, then mainLine, lines and updateDate, and the
 * Parcel constructor reads them in that order.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LinesDisruption extends Disruption {


	private List<Line> lines = new ArrayList<Line>();
	private Line mainLine;

	private String startValidity;

	private String updateDate;

	public LinesDisruption() {
	}

	public LinesDisruption(Disruption disruption) {
		super(disruption);
	}

	/**
	 * The parent reads its fields first because writeToParcel calls the parent's write first;
	 * lines is replaced by a new list so that readList fills an empty one.
	 */
	protected LinesDisruption(Parcel in) {
		super(in);
		mainLine = in.readParcelable(Line.class.getClassLoader());
		lines = new ArrayList<>();
		in.readList(lines, Line.class.getClassLoader());
		updateDate = in.readString();
	}

	public List<Line> getLines() {
		return lines;
	}

	public void setLines(List<Line> lines) {
		this.lines = lines;
	}

	public Line getMainLine() {
		return mainLine;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getStartValidity() {
		return startValidity;
	}

	public void setStartValidity(String valid) {
		this.startValidity = valid;
	}


	public void setMainLine(Line mainLine) {
		this.mainLine = mainLine;
	}

	/**
	 * Returns true on the first match; for example, a disruption whose main line is B and whose
	 * lines are A and C matches A, B and C.
	 */
	public boolean containsLineId(String id) {
		if (mainLine != null && mainLine.getId().equals(id))
			return true;

		for (Line l : lines) {
			if (l != null && l.getId().equals(id))
				return true;
		}

		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(mainLine, flags);
		dest.writeList(lines);
		dest.writeString(updateDate);
	}

	public static final Creator<LinesDisruption> CREATOR = new Creator<LinesDisruption>() {
		@Override
		public LinesDisruption createFromParcel(Parcel source) {
			return new LinesDisruption(source);
		}

		@Override
		public LinesDisruption[] newArray(int size) {
			return new LinesDisruption[size];
		}
	};
}
