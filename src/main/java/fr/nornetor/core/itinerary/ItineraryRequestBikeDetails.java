/*
 * Holds the optional bike settings of an itinerary request. ItineraryRequest.Builder creates one
 * on its first bike setter and fills its public fields. The request then carries it through a
 * Parcel or through Java serialization.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryRequestBikeDetails implements Serializable, Parcelable {
    public String bikeType;

    public String bikeProfile;

    public String motorType;

    /**
     * Unset int fields stay at 0, so zero cannot be told apart from a value that was never set.
     */
    public int bikeAverageSpeed;

    public int batteryCapacity;

    public int electricPower;

    /**
     * Boxed, so an unset value can be told apart from false in memory; writeToParcel stores null
     * as 0, so after a parcel round trip an unset value reads back as false.
     */
    public Boolean eBike;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor field for field;
        // changing one side only shifts every later value.
        dest.writeString(this.bikeType);
        dest.writeString(this.bikeProfile);
        dest.writeString(this.motorType);
        dest.writeInt(this.bikeAverageSpeed);
        dest.writeInt(this.batteryCapacity);
        dest.writeInt(this.electricPower);
        dest.writeByte(this.eBike != null && this.eBike ? (byte) 1 : (byte) 0);
    }

    public ItineraryRequestBikeDetails() {
    }

    protected ItineraryRequestBikeDetails(Parcel in) {
        this.bikeType = in.readString();
        this.bikeProfile = in.readString();
        this.motorType = in.readString();
        this.bikeAverageSpeed = in.readInt();
        this.batteryCapacity = in.readInt();
        this.electricPower = in.readInt();
        this.eBike = in.readByte() != 0;
    }

    public static final Creator<ItineraryRequestBikeDetails> CREATOR = new Creator<ItineraryRequestBikeDetails>() {
        @Override
        public ItineraryRequestBikeDetails createFromParcel(Parcel source) {
            return new ItineraryRequestBikeDetails(source);
        }

        @Override
        public ItineraryRequestBikeDetails[] newArray(int size) {
            return new ItineraryRequestBikeDetails[size];
        }
    };
}
