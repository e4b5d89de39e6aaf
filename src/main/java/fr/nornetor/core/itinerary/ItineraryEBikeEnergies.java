/*
 * Keeps two energy estimates for an e-bike leg, one using minimum assistance and one using maximum
 * assistance. Both are parceled as nested parcelables in that order and are also
 * Java-serializable.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryEBikeEnergies implements Serializable, Parcelable {
    public ItinerarySectionEnergy usingMinimumAssistance;
    public ItinerarySectionEnergy usingMaximumAssistance;

    @Override
    public String toString() {
        return "{" +
                "min=" + usingMinimumAssistance +
                ", max=" + usingMaximumAssistance +
                '}';
    }

    public ItineraryEBikeEnergies() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Minimum is written first and maximum second, and the parcel constructor relies on that
        // order. Either value may be null, and writeParcelable records that.
        dest.writeParcelable(this.usingMinimumAssistance, flags);
        dest.writeParcelable(this.usingMaximumAssistance, flags);
    }

    /**
     * Each readParcelable call rebuilds one nested energy object, or returns null if null was
     * written.
     */
    protected ItineraryEBikeEnergies(Parcel in) {
        this.usingMinimumAssistance = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
        this.usingMaximumAssistance = in.readParcelable(ItineraryEBikeEnergies.class.getClassLoader());
    }

    public static final Creator<ItineraryEBikeEnergies> CREATOR = new Creator<ItineraryEBikeEnergies>() {
        @Override
        public ItineraryEBikeEnergies createFromParcel(Parcel source) {
            return new ItineraryEBikeEnergies(source);
        }

        @Override
        public ItineraryEBikeEnergies[] newArray(int size) {
            return new ItineraryEBikeEnergies[size];
        }
    };
}
