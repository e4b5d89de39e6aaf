/*
 * Models a car leg on top of ExtendedInfoStep, adding traffic text, a distance string and an
 * integer cost. After the superclass data, the three fields are parceled in the fixed order
 * traffic, distance, cost, and the parcel constructor reads them back in that order. For the
 * timeline it gives the origin's name and city, the step duration, and intermediate steps when
 * indications exist. Title, subtitle, facilities and stand are null.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;

public class CarStep extends ExtendedInfoStep implements TimelineStepInterface {
	private String infosTraffic;
	/**
	 * Has no accessor in this class; it is only carried through the parcel.
	 */
	private String strDistance;

	private int cost;

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public CarStep() {
	}

	public void setinfosTraffic(String infosTraffic) {
		this.infosTraffic = infosTraffic;
	}

	public String getInfosTraffic() {
		return this.infosTraffic;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The order of these three writes must match the three reads in the parcel constructor, or
		// the strings and the int would be read into the wrong fields.
		dest.writeString(this.infosTraffic);
        dest.writeString(this.strDistance);
        dest.writeInt(this.cost);
	}

	protected CarStep(Parcel in) {
		super(in);
		this.infosTraffic = in.readString();
        this.strDistance = in.readString();
        this.cost = in.readInt();
	}

	public static final Parcelable.Creator<CarStep> CREATOR = new Parcelable.Creator<CarStep>() {
		@Override
		public CarStep createFromParcel(Parcel source) {
			return new CarStep(source);
		}

		@Override
		public CarStep[] newArray(int size) {
			return new CarStep[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	//region TimelineStepInterface
	@Override
	public CharSequence getTimelineMobilityFacilities() {
		return null;
	}

	@Override
	public String getTimelineSubtitle() {
		return null;
	}

	@Override
	public Spannable getTimelineTitle() {
		return null;
	}

    @Override
	public String getTimelineDepartureLocation() {
		return getFrom() != null ? getFrom().getName() : null;
	}

    @Override
	public String getTimelineDepartureLocality() {
		// Unlike the other step types, which return null here, this one uses the origin's city.
		return getFrom() != null ? getFrom().getCity() : null;
	}

	@Override
	public int getTimelineDurationInSec() {
		return getDuration();
	}

	@Override
	public boolean hasTimelineIntermediateSteps() {
		// Null and empty indications both mean no intermediate steps.
		return this.getIndications() != null && !this.getIndications().isEmpty();
	}

	@Override
	public TimelineStandInterface getStand() {
		return null;
	}
	//endregion TimelineStepInterface
}
