/*
 * Holds one turn-by-turn step: distance, duration, start and end coordinates, an instruction text
 * and an icon, mapped from JSON by Jackson and carried as a Parcelable.
 * getInstructionFormattedWithDistance builds the text shown for the step from the instruction and
 * the distance.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.sdk.tools.Makeup;

public class Indication implements Parcelable {
    public static final Creator<Indication> CREATOR = new Creator<Indication>() {
        @Override
        public Indication createFromParcel(Parcel in) {
            return new Indication(in);
        }

        @Override
        public Indication[] newArray(int size) {
            return new Indication[size];
        }
    };
    
    /**
     * Boxed so JSON can leave it null; the numeric fields below are primitives and stay 0 when a
     * value is absent.
     */
    private Long distance;
    private double duration;
    @JsonProperty("lat_start")
    private double latStart;
    @JsonProperty("lon_start")
    private double lonStart;
    @JsonProperty("lat_end")
    private double latEnd;
    @JsonProperty("lon_end")
    private double lonEnd;
    private String instruction;
    private String icon;

    public Indication() {
    }

    public Long getDistance() {
        return distance;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    /**
     * The duration and coordinate accessors box and unbox, so passing null to any of their setters
     * throws NullPointerException.
     */
    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getLatStart() {
        return latStart;
    }

    public void setLatStart(Double latStart) {
        this.latStart = latStart;
    }

    public Double getLonStart() {
        return lonStart;
    }

    public void setLonStart(Double lonStart) {
        this.lonStart = lonStart;
    }

    public Double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(Double latEnd) {
        this.latEnd = latEnd;
    }

    public Double getLonEnd() {
        return lonEnd;
    }

    public void setLonEnd(Double lonEnd) {
        this.lonEnd = lonEnd;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * A distance above 0 with a non-empty instruction gives the instruction, a newline and the
     * distance in metres, built with Makeup; for example, 120 and "Turn left" give "Turn left\n120
     * m". A distance above 0 with an empty or null instruction gives null. Otherwise, including a
     * null or 0 distance, the raw instruction is returned, which may itself be null.
     */
    public CharSequence getInstructionFormattedWithDistance() {
        if (distance != null && distance > 0) {
            if(!TextUtils.isEmpty(instruction)) {
                return Makeup.create()
                        .append(instruction).append("\n").append(distance + " m")
                        .bold().apply();
            }
            else{
                return null;
            }
        }
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getIcon() {
        return icon;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // a missing distance is written as 0, which is treated like no distance
        dest.writeLong(distance != null ? distance : 0L);
        dest.writeDouble(duration);
        dest.writeDouble(latStart);
        dest.writeDouble(lonStart);
        dest.writeDouble(latEnd);
        dest.writeDouble(lonEnd);
        dest.writeString(instruction);
        dest.writeString(icon);
    }

    protected Indication(Parcel in) {
        // Autoboxes the stored long, so a restored distance is never null; a missing one comes
        // back as 0 and takes the plain-instruction path.
        distance = in.readLong();
        duration = in.readDouble();
        latStart = in.readDouble();
        lonStart = in.readDouble();
        latEnd = in.readDouble();
        lonEnd = in.readDouble();
        instruction = in.readString();
        icon = in.readString();
    }

    @Override
    public String toString() {
        return "Indication{" +
                "distance=" + distance +
                ", duration=" + duration +
                ", instruction='" + instruction + '\'' +
                '}';
    }
}
