/*
 * Models a secure bike park as a Stop with an operator, stand counts, a subscription flag, a link
 * and a list of actions. Gson or Jackson reads it from JSON, and Android components pass it to
 * each other as a Parcel. The secureBikePark field holds a nested instance of the same class,
 * mapped from the JSON key secureBikePark. Parcel reading and writing start with the Stop state
 * and then follow the same field order.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.webservice.core.data.ActionResponse;

import java.util.List;

public class SecureBikePark extends Stop implements Parcelable {

    /**
     * Nested park of the same type, filled from JSON; neither it nor actions is part of the Parcel
     * form, so both come back null after a Parcel round trip.
     */
    @SerializedName("secureBikePark")
    @JsonProperty("secureBikePark")
    private SecureBikePark secureBikePark;
    private List<ActionResponse> actions;
    private String operatorId;
    /**
     * Counts of secure and covered stands; they are plain ints, so a value absent from the JSON
     * reads as 0.
     */
    private int secureBikeStands;
    private int coveredBikeStands;
    private boolean subscription;
    private String link;

    public SecureBikePark() {
    }

    public static final Creator<SecureBikePark> CREATOR = new Creator<SecureBikePark>() {
        @Override
        public SecureBikePark createFromParcel(Parcel in) {
            return new SecureBikePark(in);
        }

        @Override
        public SecureBikePark[] newArray(int size) {
            return new SecureBikePark[size];
        }
    };

    /**
     * Reads id again after the Stop state, matching writeToParcel, which writes id right after
     * super; all later fields must stay in the same order on both sides.
     */
    private SecureBikePark(Parcel in) {
        super(in);
        id = in.readString();
        operatorId = in.readString();
        secureBikeStands = in.readInt();
        coveredBikeStands = in.readInt();
        subscription = in.readByte() != 0;
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(operatorId);
        dest.writeInt(secureBikeStands);
        dest.writeInt(coveredBikeStands);
        dest.writeByte((byte) (subscription ? 1 : 0));
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Takes a long and stores it in the inherited lat field; setLon does the same for lon.
     */
    public void setLat(long lat) {
        this.lat = lat;
    }

    public void setLon(long lon) {
        this.lon = lon;
    }

    public int getSecureBikeStands() {
        return secureBikeStands;
    }

    public void setSecureBikeStands(int secureBikeStands) {
        this.secureBikeStands = secureBikeStands;
    }

    public int getCoveredBikeStands() {
        return coveredBikeStands;
    }

    public void setCoveredBikeStands(int coveredBikeStands) {
        this.coveredBikeStands = coveredBikeStands;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Title for the map info window, taken from the Stop name.
     */
    public String getInfoWindowTitle() {
        return getName();
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public void setSecureBikePark(SecureBikePark secureBikePark) {
        this.secureBikePark = secureBikePark;
    }
}
