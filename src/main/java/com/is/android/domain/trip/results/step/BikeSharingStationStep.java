/*
 * Wraps a bike-sharing station as a trip step so the roadmap timeline can show it. The station's
 * access type picks the label, container-text and icon resources, and the timeline title is a
 * localized string formatted with the operator id. The parcel carries the inherited step data and
 * then the station. Actions, start point and total cost are not parceled, so after unparceling
 * they are back at null and zero. writeToParcel and the parcel constructor must stay in the same
 * order: superclass first, then the station.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.List;

public class BikeSharingStationStep extends Step implements TimelineStepInterface {

	/**
	 * Public as well as exposed through accessors. Every access-type method and the title
	 * dereference it without a null check, so a step made with the no-arg constructor throws until
	 * the station is set.
	 */
	public BikeSharingStation bikeSharingStation;

	private StopPoint startPoint;
	private List<ActionResponse> actions;
	private int totalcost;

	public BikeSharingStationStep() {
	}

	/**
	 * Only this constructor sets the mode; the no-arg and parcel constructors leave mode to the
	 * superclass or the parcel.
	 */
	public BikeSharingStationStep(BikeSharingStation bikeInfo) {
		this.bikeSharingStation = bikeInfo;
		this.setMode(Modes.BIKESHARINGSTATION);
	}

	public int getTextBikeContainerValue() {
		// The constant comes first so a null access type returns the stands resource instead of
		// throwing. Only the exact value "TO" selects bikes; any other value selects stands.
		if ("TO".equals(bikeSharingStation.getAccessType())) {
			return R.string.bikes;
		} else {
			return R.string.stands;
		}
	}

	public int getTextBikeSharingStation() {
		if ("TO".equals(bikeSharingStation.getAccessType())) {
			return R.string.takeBike;
		} else {
			return R.string.leaveBike;
		}
	}

	public int getIdImage() {
		if ("TO".equals(bikeSharingStation.getAccessType())) {
			return R.drawable.ic_bikestation_start;
		} else {
			return R.drawable.ic_bikestation_end;
		}
	}

	public BikeSharingStation getBikeSharingStation() {
		return this.bikeSharingStation;
	}

	public void setBikeSharingStation(BikeSharingStation bikeSharingStation) {
		this.bikeSharingStation = bikeSharingStation;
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
		// A null or empty operator id becomes "" so toLowerCase cannot throw. For example "ABC"
		// becomes "abc" and fills the format argument of the take-bike or leave-bike string.
		String operatorId = StringTools.isNotEmpty(bikeSharingStation.getOperatorid()) ? bikeSharingStation.getOperatorid() : "";
		// Uses the static application context, not a passed one, so the text follows the app-wide
		// locale resources.
		makeup.append(ISApp.getAppContext().getString(getTextBikeSharingStation(), operatorId.toLowerCase()));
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
		// The station itself serves as the stand, so the timeline reads stand data straight from
		// the BikeSharingStation object.
		return getBikeSharingStation();
	}

	@Override
	public String toString() {
		return "BikeSharingStationStep{" +
				getInfosAsString() +
				", bikeSharingStation=" + bikeSharingStation +
				'}';
	}

	public static final Parcelable.Creator<BikeSharingStationStep> CREATOR = new Parcelable.Creator<BikeSharingStationStep>() {
		@Override
		public BikeSharingStationStep createFromParcel(Parcel source) {
			return new BikeSharingStationStep(source);
		}

		@Override
		public BikeSharingStationStep[] newArray(int size) {
			return new BikeSharingStationStep[size];
		}
	};

	protected BikeSharingStationStep(Parcel in) {
		super(in);
		// Must read exactly what writeToParcel writes, after super(in), with the same class loader
		// so the station type can be resolved.
		this.bikeSharingStation = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Keep this as the last write; adding a field here means adding the matching read in the
		// parcel constructor at the same position.
		dest.writeValue(this.bikeSharingStation);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	//endregion TimelineStepInterface

	public List<ActionResponse> getActions() {
		return actions;
	}

	public void setActions(List<ActionResponse> actions) {
		this.actions = actions;
	}

	public int getTotalcost() {
		return totalcost;
	}

	public void setTotalcost(int totalcost) {
		this.totalcost = totalcost;
	}

	public StopPoint getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(StopPoint startPoint) {
		this.startPoint = startPoint;
	}
}
