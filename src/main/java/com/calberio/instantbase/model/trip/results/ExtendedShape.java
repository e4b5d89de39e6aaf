/*
 * Models a shape with extra path data: a type string, a list of section infos and a distances
 * object, mapped from JSON keys by Gson and carried as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: type, then a presence byte followed by the list when
 * present, then distances. A null distances survives the round trip as null, through
 * writeParcelable and readParcelable.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ExtendedShape implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("sectionInfos")
    private List<SectionInfo> sectionInfos;

    @SerializedName("distances")
    private Distances distances;

    public static final String TYPE_CYCLABILITY = "CYCLABILITY";
    public static final String TYPE_UNKNOWN = "UNKNOWN";

    protected ExtendedShape(Parcel in) {
        type = in.readString();
        sectionInfos = new ArrayList<>();
        // Only 0x01 is followed by list data. The list starts empty, so a null list written as
        // 0x00 comes back as an empty list, not null.
        if (in.readByte() == 0x01) {
            in.readList(sectionInfos, SectionInfo.class.getClassLoader());
        }
        distances = (Distances) in.readParcelable(Distances.class.getClassLoader());
    }

    public static final Creator<ExtendedShape> CREATOR = new Creator<ExtendedShape>() {
        @Override
        public ExtendedShape createFromParcel(Parcel in) {
            return new ExtendedShape(in);
        }

        @Override
        public ExtendedShape[] newArray(int size) {
            return new ExtendedShape[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        if (sectionInfos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sectionInfos);
        }
        dest.writeParcelable(distances, flags);
    }

    public ExtendedShape() {

    }

    public List<SectionInfo> getSectionInfos() {
        return sectionInfos;
    }

    public void setSectionInfos(List<SectionInfo> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Distances getDistances() {
        return distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    /**
     * Only lint sees this; the type field and setType are not annotated with it, so any string,
     * including values outside these two, can be stored.
     */
    @StringDef({TYPE_CYCLABILITY, TYPE_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
