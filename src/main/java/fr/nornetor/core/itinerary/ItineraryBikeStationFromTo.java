/*
 * Holds the near array and the selected value for one end of a bike-station leg. It is carried
 * through Android parcels in field order and can also be Java-serialized.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStationFromTo implements Serializable, Parcelable {
	public long[] near;
	public long selected;

	@Override
	public String toString() {
		return "{" +
				"near=" + near +
				", selected=" + selected +
				'}';
	}

	public ItineraryBikeStationFromTo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeLongArray also accepts a null array, which createLongArray then reads back as null.
		dest.writeLongArray(this.near);
		dest.writeLong(this.selected);
	}

	/**
	 * Reads near and then selected, the same order that writeToParcel uses; changing one side
	 * alone shifts every later value.
	 */
	protected ItineraryBikeStationFromTo(Parcel in) {
		this.near = in.createLongArray();
		this.selected = in.readLong();
	}

	public static final Parcelable.Creator<ItineraryBikeStationFromTo> CREATOR = new Parcelable.Creator<ItineraryBikeStationFromTo>() {
		@Override
		public ItineraryBikeStationFromTo createFromParcel(Parcel source) {
			return new ItineraryBikeStationFromTo(source);
		}

		@Override
		public ItineraryBikeStationFromTo[] newArray(int size) {
			return new ItineraryBikeStationFromTo[size];
		}
	};
}
