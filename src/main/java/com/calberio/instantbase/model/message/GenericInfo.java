/*
 * Holds a numbered message made of a list of paragraph sections. Gson serializes the fields marked
 * @Expose, and Parcelable carries the object between Android components. The parcel constructor
 * rebuilds the sections with the paragraph CREATOR, so each nested paragraph and its sentences
 * unparcel in turn.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GenericInfo implements Parcelable
{
    @Expose
    private int id;

    @Expose
    private List<GenericParagraph> sections = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<GenericParagraph> getSections() {
        return sections;
    }

    public void setSections(List<GenericParagraph> sections) {
        this.sections = sections;
    }

    public GenericInfo() {
    }

    /**
     * Reads the id and then the sections, the same order writeToParcel writes them. A change on
     * one side must be mirrored on the other, or every later field is read from the wrong
     * position.
     */
    protected GenericInfo(Parcel in) {
        this.id = in.readInt();
        this.sections = in.createTypedArrayList(GenericParagraph.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeTypedList(this.sections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenericInfo> CREATOR = new Parcelable.Creator<GenericInfo>() {
        @Override
        public GenericInfo createFromParcel(Parcel source) {
            return new GenericInfo(source);
        }

        @Override
        public GenericInfo[] newArray(int size) {
            return new GenericInfo[size];
        }
    };
}
