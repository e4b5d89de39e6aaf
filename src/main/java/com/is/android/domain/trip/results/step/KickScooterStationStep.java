/*
 * Wraps a kick-scooter station as a trip step for the roadmap timeline. The station's access type
 * chooses the container text, and the station itself is returned as the stand. The parcel carries
 * the superclass data and then the station. Actions, start point and total cost are not parceled,
 * so they come back as null and zero after unparceling. The title is null, and only the origin
 * name and the duration are filled among the text fields.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.calberio.webservice.core.data.ActionResponse;
import com.is.android.R;

import java.util.List;

public class KickScooterStationStep extends Step implements TimelineStepInterface {

	/**
	 * Public as well as exposed through accessors. The container-text method dereferences it
	 * without a null check.
	 */
	public KickScooterStation kickScooterStation;
	private StopPoint startPoint;
	private List<ActionResponse> actions;
	private int totalcost;

	public KickScooterStationStep() {
	}

	public KickScooterStationStep(KickScooterStation kickScooterStation) {
		this.kickScooterStation = kickScooterStation;
		// Marks the step through a point-of-interest transport, not through setMode as the
		// bike-sharing and free-floating steps do. Code that checks the mode will not see this
		// value.
		this.setTransport(new Transport.Poi(Poi.KICKSCOOTERSTATION));
	}

	public int getTextKickScooterContainerValue() {
		// The constant comes first so a null access type falls through to stands without throwing.
		// Only "TO" selects the kick-scooter text.
		if ("TO".equals(kickScooterStation.getAccessType())) {
			return R.string.roadmap_kick_scooter_station_kick_scooters;
		} else {
			return R.string.stands;
		}
	}

	public KickScooterStation getKickScooterStation() {
		return this.kickScooterStation;
	}

	public void setKickScooterStation(KickScooterStation kickScooterStation) {
		this.kickScooterStation = kickScooterStation;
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
		// No title is built for this step, unlike the bike-sharing station step.
		return null;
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
		// The station serves as the stand data for the timeline.
		return getKickScooterStation();
	}

	@Override
	public String toString() {
		return "KickScooterStationStep{" +
				getInfosAsString() +
				", kickScooterStation=" + kickScooterStation +
				'}';
	}

	public static final Parcelable.Creator<KickScooterStationStep> CREATOR = new Parcelable.Creator<KickScooterStationStep>() {
		@Override
		public KickScooterStationStep createFromParcel(Parcel source) {
			return new KickScooterStationStep(source);
		}

		@Override
		public KickScooterStationStep[] newArray(int size) {
			return new KickScooterStationStep[size];
		}
	};

	protected KickScooterStationStep(Parcel in) {
		super(in);
		// Must mirror writeToParcel: the superclass is read first, then the station, using its own
		// class loader.
		this.kickScooterStation = (KickScooterStation) in.readValue(KickScooterStation.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.kickScooterStation);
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
