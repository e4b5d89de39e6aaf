/*
 * Carries the transport mode the user is on while navigating, as set by
 * ItineraryRequest.Builder.currentTransportModeDuringNavigation, and moves it through a Parcel as
 * one string.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryRequestNavigationDetails implements Parcelable {

    public String transportMode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This one string is all the Parcel constructor reads back, so a new field must be written
        // and read at the same position.
        dest.writeString(this.transportMode);
    }

    public ItineraryRequestNavigationDetails() {
    }

    protected ItineraryRequestNavigationDetails(Parcel in) {
        this.transportMode = in.readString();
    }

    public static final Creator<ItineraryRequestNavigationDetails> CREATOR = new Creator<ItineraryRequestNavigationDetails>() {
        @Override
        public ItineraryRequestNavigationDetails createFromParcel(Parcel source) {
            return new ItineraryRequestNavigationDetails(source);
        }

        @Override
        public ItineraryRequestNavigationDetails[] newArray(int size) {
            return new ItineraryRequestNavigationDetails[size];
        }
    };
}
