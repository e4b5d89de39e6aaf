/*
 * Holds one numbered line of text inside a paragraph. Gson serializes the fields marked @Expose,
 * and Parcelable carries the object between Android components as an int followed by a string.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GenericSentence implements Parcelable {
    @Expose
    private int id;
    @Expose
    private String line;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.line);
    }

    public GenericSentence() {
    }

    /**
     * Reads the id and then the line, mirroring the order in writeToParcel. Both sides must change
     * together, or the int and the string are read from the wrong slots.
     */
    protected GenericSentence(Parcel in) {
        this.id = in.readInt();
        this.line = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenericSentence> CREATOR = new Parcelable.Creator<GenericSentence>() {
        @Override
        public GenericSentence createFromParcel(Parcel source) {
            return new GenericSentence(source);
        }

        @Override
        public GenericSentence[] newArray(int size) {
            return new GenericSentence[size];
        }
    };
}
