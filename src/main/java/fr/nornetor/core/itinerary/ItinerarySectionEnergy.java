package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes the energy consumed on an itinerary between two points.
 *
 * @see Itinerary
 */
public class ItinerarySectionEnergy implements Parcelable {

    /**
     * The duration of the section.
     */
    public int duration;

    /**
     * Battery percentage necessary to achieve the section.
     */
    public double battery;

    /**
     * The assistance required on this section.
     */
    public int assistance;

    /**
     * The calories used to achieve this section.
     */
    public int calories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeInt(this.duration);
        dest.writeDouble(this.battery);
        dest.writeInt(this.assistance);
        dest.writeInt(this.calories);
    }

    public ItinerarySectionEnergy() {
    }

    protected ItinerarySectionEnergy(Parcel in) {
        this.duration = in.readInt();
        this.battery = in.readDouble();
        this.assistance = in.readInt();
        this.calories = in.readInt();
    }

    public static final Creator<ItinerarySectionEnergy> CREATOR = new Creator<ItinerarySectionEnergy>() {
        @Override
        public ItinerarySectionEnergy createFromParcel(Parcel source) {
            return new ItinerarySectionEnergy(source);
        }

        @Override
        public ItinerarySectionEnergy[] newArray(int size) {
            return new ItinerarySectionEnergy[size];
        }
    };
}
