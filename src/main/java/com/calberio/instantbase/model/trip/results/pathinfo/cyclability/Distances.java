/*
 * Holds four integer road-distance counts filled from JSON through Gson's @SerializedName keys and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the four ints in one shared order (recommended, normal, discouraged, total), and CREATOR
 * routes unparcelling to that constructor.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Distances implements Parcelable {

	/**
	 * Maps the JSON key recommendedRoads; like the other counts it stays 0 when the key is absent,
	 * because the no-arg constructor sets nothing.
	 */
	@SerializedName("recommendedRoads")
	private int recommendedRoads;

	/**
	 * The normal roads amount.
	 */
	@SerializedName("normalRoads")
	private int normalRoads;

	/**
	 * The discouraged roads amount.
	 */
	@SerializedName("discouragedRoads")
	private int discouragedRoads;

	/**
	 * The total amount.
	 */
	@SerializedName("total")
	private int total;

	public Distances() {
	}

	/**
	 * Reads the ints by position, so a field added here must also be added to writeToParcel at the
	 * same position, or every later value shifts.
	 */
	protected Distances(Parcel in) {
		recommendedRoads = in.readInt();
		normalRoads = in.readInt();
		discouragedRoads = in.readInt();
		total = in.readInt();
	}

	public static final Creator<Distances> CREATOR = new Creator<Distances>() {
		@Override
		public Distances createFromParcel(Parcel in) {
			return new Distances(in);
		}

		@Override
		public Distances[] newArray(int size) {
			return new Distances[size];
		}
	};

	public int getRecommendedRoads() {
		return recommendedRoads;
	}

	public void setRecommendedRoads(int recommendedRoads) {
		this.recommendedRoads = recommendedRoads;
	}

	public int getNormalRoads() {
		return normalRoads;
	}

	public void setNormalRoads(int normalRoads) {
		this.normalRoads = normalRoads;
	}

	public int getDiscouragedRoads() {
		return discouragedRoads;
	}

	public void setDiscouragedRoads(int discouragedRoads) {
		this.discouragedRoads = discouragedRoads;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(recommendedRoads);
		dest.writeInt(normalRoads);
		dest.writeInt(discouragedRoads);
		dest.writeInt(total);
	}
}
