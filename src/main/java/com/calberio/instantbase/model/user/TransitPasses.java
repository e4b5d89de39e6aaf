/*
 * Holds a transit pass as two strings, an id and a number, and carries it through Android Parcels.
 * writeToParcel writes id then number, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Type lists pass kinds as plain string constants.
 */
package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TransitPasses implements Parcelable {

    /**
     * SOURCE retention keeps this annotation out of the class files, so it only matters to checks
     * made while compiling; its members are ordinary String constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String PEGASE = "pegase";
        String KORRIGO = "korrigo";
    }

    private String id;
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads id first and number second, so changing one
        // side alone swaps the two values.
        dest.writeString(this.id);
        dest.writeString(this.number);
    }

    public TransitPasses() {
    }

    public TransitPasses(String id, String number) {
        this.id = id;
        this.number = number;
    }

    protected TransitPasses(final Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
    }

    public static final Creator<TransitPasses> CREATOR = new Creator<TransitPasses>() {
        @Override
        public TransitPasses createFromParcel(final Parcel source) {
            return new TransitPasses(source);
        }

        @Override
        public TransitPasses[] newArray(final int size) {
            return new TransitPasses[size];
        }
    };
}
