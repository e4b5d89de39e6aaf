/*
 * Models a kick-scooter riding leg on top of ExtendedInfoStep. It keeps a first indication, start
 * and end station data stored as BikeSharingStation, an elevation profile and a cost. The parcel
 * holds the superclass data, then the first indication, start, end and elevation, then a flag byte
 * with the indications list, then the route projection and the cost. The parcel constructor reads
 * these back in exactly that order, so both must change together.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;

import java.util.ArrayList;

public class KickScooterStep extends ExtendedInfoStep implements TimelineStepInterface {
	private String firstIndication;
	/**
	 * Start and end stations use the bike-sharing station type.
	 */
	private BikeSharingStation infosStart;
	private BikeSharingStation infosEnd;
	private PathBikeElevation elevation;

	private int cost;

	public KickScooterStep() {
	}

	public PathBikeElevation getElevation() {
        return elevation;
    }

    public void setElevation(PathBikeElevation elevation) {
        this.elevation = elevation;
    }

	public String getDepartureStation() {
		// Dereferences without a null check: call only after setBikeInfoStart, otherwise it
		// throws. The same applies to the arrival station and setBikeInfoEnd.
		return this.infosStart.getName();
	}

	public String getArrivalStation() {
		return this.infosEnd.getName();
	}

	public void setFirstIndication(String firstIndication) {
		this.firstIndication = firstIndication;
	}

	public void setBikeInfoStart(BikeSharingStation infosStart) {
		this.infosStart = infosStart;
	}

	public void setBikeInfoEnd(BikeSharingStation infosEnd) {
		this.infosEnd = infosEnd;
	}

	public BikeSharingStation getBikeInfoStart() {
		return this.infosStart;
	}

	public BikeSharingStation getBikeInfoEnd() {
		return this.infosEnd;
	}

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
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
        return null;
    }

    @Override
	public int getTimelineDurationInSec() {
		return getDuration();
	}

	@Override
	public boolean hasTimelineIntermediateSteps() {
		// Reads the inherited indications field directly; null and empty both give false.
		return this.indications != null && !this.indications.isEmpty();
	}

	@Override
	public TimelineStandInterface getStand() {
		return null;
	}
	//endregion TimelineStepInterface


	@Override
	public String toString() {
		// The first indication and the indications are printed before the inherited info, with no
		// separator before it.
		return "KickScooterStep{" +
				"firstIndication='" + firstIndication + '\'' +
				", indications=" +  indications + getInfosAsString() +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.firstIndication);
		dest.writeValue(this.infosStart);
		dest.writeValue(this.infosEnd);
		dest.writeValue(this.elevation);

		// The flag byte keeps null apart from an empty list: 0 means null, and 1 is followed by
		// the list. An empty list therefore round-trips as an empty list, not as null.
		if (this.indications == null) {
			dest.writeByte((byte) 0x00);
		} else {
			dest.writeByte((byte) 0x01);
			dest.writeList(this.indications);
		}

        // Writes the inherited route projection. writeStringArray also accepts null, and
        // createStringArray on the read side returns null for it.
        dest.writeStringArray(this.routeProjection);
        dest.writeInt(this.cost);
	}

	protected KickScooterStep(Parcel in) {
		super(in);
		this.firstIndication = in.readString();
		this.infosStart = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
		this.infosEnd = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
		this.elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());

		// Any byte other than 1 is taken as null, matching the 0 written for a null list.
		if (in.readByte() == 0x01) {
			this.indications = new ArrayList<>();
			// The Indication class loader lets readList rebuild the list elements.
			in.readList(this.indications, Indication.class.getClassLoader());
		} else {
			this.indications = null;
		}

		this.routeProjection = in.createStringArray();
        // The cost is read last because it is written last.
        this.cost = in.readInt();
	}

	public static final Parcelable.Creator<KickScooterStep> CREATOR = new Parcelable.Creator<KickScooterStep>() {
		@Override
		public KickScooterStep createFromParcel(Parcel in) {
			return new KickScooterStep(in);
		}

		@Override
		public KickScooterStep[] newArray(int size) {
			return new KickScooterStep[size];
		}
	};
}
