/*
 * Describes one section of a path for cyclability: a shape string, a display color, its length and
 * offset from the start, and a condition value drawn from the CONDITION_* strings. Gson fills it
 * from JSON, and the Parcel constructor and writeToParcel carry five of the six fields. equals and
 * hashCode treat two sections as the same when their start offset and condition match.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Objects;

public class SectionInfo implements Parcelable {

	/**
	 * Marks values that are one of the CONDITION_* constants.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Condition {
	}

	/**
	 * Condition strings expected in the value field; compare a value against them with equals
	 * rather than ==.
	 */
	public static final String CONDITION_BAD = "BAD";
	public static final String CONDITION_MEDIUM = "MEDIUM";
	public static final String CONDITION_GOOD = "GOOD";
	public static final String CONDITION_UNKNOWN = "UNKNOWN";

	@SerializedName("shape")
	private String shape;

	@SerializedName("color")
	private String color;

	@SerializedName("distance")
	private int distance;

	@SerializedName("distanceFromStart")
	private int distanceFromStart;

	/**
	 * Set locally; neither serialized nor parcelled.
	 */
	@JsonIgnore
	@Expose(deserialize = false, serialize = false)
	private int percentage;

	/**
	 * Condition value (BAD, MEDIUM, GOOD or UNKNOWN)
	 */
	@SerializedName("value")
	private String value;

	public SectionInfo() {

	}

	/**
	 * Reads in the order writeToParcel writes: shape, color, distance, distanceFromStart, value.
	 * percentage is not in the parcel, so an unparcelled copy holds 0 until setPercentage is
	 * called again.
	 */
	protected SectionInfo(Parcel in) {
		shape = in.readString();
		color = in.readString();
		distance = in.readInt();
		distanceFromStart = in.readInt();
		value = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(shape);
		dest.writeString(color);
		dest.writeInt(distance);
		dest.writeInt(distanceFromStart);
		dest.writeString(value);
	}

	public static final Creator<SectionInfo> CREATOR = new Creator<SectionInfo>() {
		@Override
		public SectionInfo createFromParcel(Parcel in) {
			return new SectionInfo(in);
		}

		@Override
		public SectionInfo[] newArray(int size) {
			return new SectionInfo[size];
		}
	};

	public String getShape() {
		return shape;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getDistanceFromStart() {
		return distanceFromStart;
	}

	public void setDistanceFromStart(int distanceFromStart) {
		this.distanceFromStart = distanceFromStart;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

	@Condition
	public String getValue() {
		return value;
	}

	public void setValue(@Condition String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rather than comparing the real coordinates in the LineString, we compare only the distance from the start and the value of the info.
	 *
	 * @param o the other object to be compared to
	 * @return true if both are equal, false otherwise
	 */
	@Override
	public boolean equals(Object o) {
		// Only distanceFromStart and value are compared. Two sections that both start at 120 with
		// value GOOD are equal even if their shape, color, distance or percentage differ.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SectionInfo that = (SectionInfo) o;
		return distanceFromStart == that.distanceFromStart
				&& Objects.equals(value, that.value);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal sections always get equal hash
		// codes; a null value contributes 0 inside Arrays.hashCode.
		return Arrays.hashCode(new Object[]{distanceFromStart, value});
	}
}
