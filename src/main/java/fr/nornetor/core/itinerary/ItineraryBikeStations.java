/*
 * Pairs the from and to station records of a bike leg with the bike sharing system name. It
 * carries them through parcels by nesting each record's own parcelable form.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStations implements Serializable, Parcelable {
	public ItineraryBikeStationFromTo from;

	public ItineraryBikeStationFromTo to;

	public String bikeSharingSystemName;

	@Override
	public String toString() {
		return "{" +
				"from='" + from + '\'' +
				", to=" + to +
				'}';
	}

	public ItineraryBikeStations() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each nested record is written with writeParcelable, so a null from or to comes back as
		// null after the round trip.
		dest.writeParcelable(this.from, flags);
		dest.writeParcelable(this.to, flags);
		dest.writeString(this.bikeSharingSystemName);
	}

	/**
	 * Reads from, then to, then the name, mirroring the write order. The class loader lets the
	 * parcel find the nested record type.
	 */
	protected ItineraryBikeStations(Parcel in) {
		this.from = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
		this.to = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
		this.bikeSharingSystemName = in.readString();
	}

	public static final Parcelable.Creator<ItineraryBikeStations> CREATOR = new Parcelable.Creator<ItineraryBikeStations>() {
		@Override
		public ItineraryBikeStations createFromParcel(Parcel source) {
			return new ItineraryBikeStations(source);
		}

		@Override
		public ItineraryBikeStations[] newArray(int size) {
			return new ItineraryBikeStations[size];
		}
	};
}
