/*
 * Holds the state of one bike-sharing station (network id, stop point id, status, stand and bike
 * counts, last update and name) as filled by Gson from JSON. It is parcelled field by field in a
 * fixed order. Every field is marked @Expose, so Gson still reads it when it is set to skip fields
 * that lack that annotation. The numeric-looking values other than network are kept as strings, so
 * callers must parse them before comparing.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeInfo implements Parcelable
{
    /**
     * network is a primitive long, so a missing JSON key leaves it at 0, not null.
     */
    @Expose @SerializedName("network") private long network;
    @Expose @SerializedName("stoppointid") private String stoppointid;
    @Expose @SerializedName("banking") private String banking;
    @Expose @SerializedName("bonus") private String bonus;
    @Expose @SerializedName("status") private String status;
    /**
     * bikeStands, availableBikeStands and availableBikes are stored as text exactly as received. A
     * value such as "12" has to be parsed before any arithmetic, and the parse can fail on text
     * that is not a number.
     */
    @Expose @SerializedName("bikeStands") private String bikeStands;
    @Expose @SerializedName("availableBikeStands") private String availableBikeStands;
    @Expose @SerializedName("availableBikes") private String availableBikes;
    @Expose @SerializedName("lastUpdate") private String lastUpdate;
    @Expose @SerializedName("name") private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Boxes the primitive field, so the result is never null. An unset network comes back as 0L.
     */
    public Long getNetwork()
    {
        return network;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setNetwork(Long network)
    {
        this.network = network;
    }

    public String getStoppointid()
    {
        return stoppointid;
    }

    public void setStoppointid(String stoppointid)
    {
        this.stoppointid = stoppointid;
    }

    public String getBanking()
    {
        return banking;
    }

    public void setBanking(String banking)
    {
        this.banking = banking;
    }


    public String getBonus()
    {
        return bonus;
    }

    public void setBonus(String bonus)
    {
        this.bonus = bonus;
    }


    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getBikeStands()
    {
        return bikeStands;
    }

    public void setBikeStands(String bikeStands)
    {
        this.bikeStands = bikeStands;
    }

    public String getAvailableBikeStands()
    {
        return availableBikeStands;
    }

    public void setAvailableBikeStands(String availableBikeStands)
    {
        this.availableBikeStands = availableBikeStands;
    }

    public String getAvailableBikes()
    {
        return availableBikes;
    }

    public void setAvailableBikes(String availableBikes)
    {
        this.availableBikes = availableBikes;
    }

    public String getLastUpdate()
    {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes network first, then the nine strings in a fixed order ending with name. The
        // Parcel constructor reads them back in the same order.
        dest.writeLong(this.network);
        dest.writeString(this.stoppointid);
        dest.writeString(this.banking);
        dest.writeString(this.bonus);
        dest.writeString(this.status);
        dest.writeString(this.bikeStands);
        dest.writeString(this.availableBikeStands);
        dest.writeString(this.availableBikes);
        dest.writeString(this.lastUpdate);
        dest.writeString(this.name);
    }

    public BikeInfo()
    {
    }

    /**
     * Must mirror writeToParcel field by field. Reading name before lastUpdate, for example, would
     * swap their values without any error.
     */
    protected BikeInfo(Parcel in)
    {
        this.network = in.readLong();
        this.stoppointid = in.readString();
        this.banking = in.readString();
        this.bonus = in.readString();
        this.status = in.readString();
        this.bikeStands = in.readString();
        this.availableBikeStands = in.readString();
        this.availableBikes = in.readString();
        this.lastUpdate = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<BikeInfo> CREATOR = new Parcelable.Creator<BikeInfo>()
    {
        @Override
        public BikeInfo createFromParcel(Parcel source)
        {
            return new BikeInfo(source);
        }

        @Override
        public BikeInfo[] newArray(int size)
        {
            return new BikeInfo[size];
        }
    };

    /**
     * Only name, availableBikes, bikeStands and status are shown. The other fields are left out of
     * the text.
     */
    @Override
    public String toString()
    {
        return "BikeInfo{" +
                "name='" + name + '\'' +
                ", availableBikes='" + availableBikes + '\'' +
                ", bikeStands='" + bikeStands + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
