/*
 * Wraps a free-floating vehicle's information as a trip step for the roadmap timeline. The vehicle
 * object is the stand, and its operator id, lower-cased, is the title. The parcel carries the
 * superclass data followed by the vehicle, and the parcel constructor reads them back in that
 * order. All other timeline fields are null or false, apart from the origin name and the duration.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.is.android.tools.StringTools;

public class FreeFloatingVehicleInformationStep extends Step implements TimelineStepInterface {

	/**
	 * Public as well as exposed through accessors. The title dereferences it without a null check,
	 * so it must be set before the timeline asks for a title.
	 */
	public FreeFloatingVehicleInformation freeFloatingVehicleInformation;

	public FreeFloatingVehicleInformationStep() {
	}

	public FreeFloatingVehicleInformationStep(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
		this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
		// Only this constructor sets the mode; the no-arg and parcel constructors leave mode to
		// the superclass or the parcel.
		this.setMode(Modes.FREEFLOATINGVEHICLEINFORMATION);
	}

	public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
		return this.freeFloatingVehicleInformation;
	}

	public void setFreeFloatingVehicleInformation(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
		this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
	}

	//region TimelineStepInterface

	@Override
	public String getTimelineDepartureLocality() {
		return null;
	}

	@Override
	public CharSequence getTimelineMobilityFacilities() {
		return null;
	}

	@Override
	public boolean hasTimelineIntermediateSteps() {
		return false;
	}

	@Override
	public String getTimelineIntermediateStepsLabel(Context context) {
		return null;
	}

	@Override
	public String getTimelineSubtitle() {
		return null;
	}

	@Override
	public Spannable getTimelineTitle() {
		final Makeup makeup = Makeup.create();
		// A null or empty operator id becomes "" so toLowerCase cannot throw; in that case the
		// title is empty.
		String operatorId = StringTools.isNotEmpty(freeFloatingVehicleInformation.getOperatorId()) ? freeFloatingVehicleInformation.getOperatorId() : "";
		// Unlike the bike-sharing step, no string resource wraps the id. The raw id "ABC" gives
		// the title "abc".
		makeup.append(operatorId.toLowerCase());
		return makeup.apply();
	}

	@Override
	public String getTimelineDepartureLocation() {
		return getFrom() != null ? getFrom().getName() : null;
	}

	@Override
	public int getTimelineDurationInSec() {
		return getDuration();
	}

	@Override
	public TimelineStandInterface getStand() {
		return getFreeFloatingVehicleInformation();
	}

	@Override
	public String toString() {
		// Prints only the inherited step info; the vehicle object is left out.
		return "FreeFloatingVehicleInformationStep{" +
				getInfosAsString() +
				'}';
	}

	public static final Parcelable.Creator<FreeFloatingVehicleInformationStep> CREATOR = new Parcelable.Creator<FreeFloatingVehicleInformationStep>() {
		@Override
		public FreeFloatingVehicleInformationStep createFromParcel(Parcel in) {
			return new FreeFloatingVehicleInformationStep(in);
		}

		@Override
		public FreeFloatingVehicleInformationStep[] newArray(int size) {
			return new FreeFloatingVehicleInformationStep[size];
		}
	};

	protected FreeFloatingVehicleInformationStep(Parcel in) {
		super(in);
		// Reads the single value written after the superclass data in writeToParcel.
		this.freeFloatingVehicleInformation = (FreeFloatingVehicleInformation) in.readValue(FreeFloatingVehicleInformation.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.freeFloatingVehicleInformation);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	//endregion TimelineStepInterface
}
