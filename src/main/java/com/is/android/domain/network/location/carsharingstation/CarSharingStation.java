/*
 * Models a car-sharing station with its stop areas, vehicles, operator and last-update time. Gson
 * fills the exposed fields, and the class can be passed between Android components as a
 * Parcelable. On a map it serves as a cluster item: the title comes from the name, the snippet is
 * empty and the icon is the car-sharing mode drawable.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class CarSharingStation extends Place implements ClusterItemInterface {

	@Expose
	private List<StopArea> stopareas = new ArrayList<>();

	@Expose
	private List<Vehicle> vehicles = new ArrayList<>();

	@Expose
	private String operatorid;

	/**
	 * Because the field is transient, Gson skips it by default; it is filled only by setAddress or
	 * by the Parcel constructor.
	 */
	@Expose
	private transient String address;

	@Expose
	private String lastupdate;

	public List<Vehicle> getVehicles() {
		return vehicles;
	}

	public void setVehicles(List<Vehicle> vehicles) {
		this.vehicles = vehicles;
	}

	public List<StopArea> getStopareas() {
		return stopareas;
	}

	public void setStopareas(List<StopArea> stopareas) {
		this.stopareas = stopareas;
	}

	public String getOperatorid() {
		return operatorid;
	}

	public void setOperatorid(String operatorid) {
		this.operatorid = operatorid;
	}

	/**
	 * Reads and writes the id field inherited from Place.
	 */
	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Uses this class's own address field, once set, rather than the one in Place (which the
	 * server's "address" fills: Gson reads one field per name).
	 */
	@Override
	public String getAddress() {
		return address != null ? address : super.getAddress();
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	public String getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.operatorid);
		dest.writeString(this.id);
		dest.writeString(this.address);
		dest.writeString(this.lastupdate);
		dest.writeTypedList(this.stopareas);
		dest.writeTypedList(this.vehicles);
	}

	public CarSharingStation() {
	}

	protected CarSharingStation(Parcel in) {
		// Rebuilds Place's state before reading this class's fields, matching the writes above.
		super(in);
		this.operatorid = in.readString();
		this.id = in.readString();
		this.address = in.readString();
		this.lastupdate = in.readString();
		// The typed lists are rebuilt with each element type's CREATOR; a list written as null
		// comes back as null.
		this.stopareas = in.createTypedArrayList(StopArea.CREATOR);
		this.vehicles = in.createTypedArrayList(Vehicle.CREATOR);
	}

	public static final Parcelable.Creator<CarSharingStation> CREATOR = new Parcelable.Creator<CarSharingStation>() {
		@Override
		public CarSharingStation createFromParcel(Parcel source) {
			return new CarSharingStation(source);
		}

		@Override
		public CarSharingStation[] newArray(int size) {
			return new CarSharingStation[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getMarkerTitle() {
		// Gives the name as it is, null included.
		return getName() != null ? getName() : null;
	}

	@Override
	public String getMarkerSnippet(Context context) {
		return "";
	}

	@Override
	public BitmapDescriptor getMarkerIcon(Context context) {
		// Builds the icon anew on each call by converting the car-sharing mode drawable into a
		// bitmap.
		return BitmapDescriptorFactory.fromBitmap(
				ConvertersKt.toBitmap(
						ModesKt.getDrawableMap(Modes.CARSHARINGSTATION, context)
				)
		);
	}

	// ClusterItem (android-maps-utils 3.x) also asks for a title, snippet and z-index.
	@Override
	public String getTitle() {
		return getMarkerTitle();
	}

	@Override
	public String getSnippet() {
		return "";
	}

	@Override
	public Float getZIndex() {
		return null;
	}
}
