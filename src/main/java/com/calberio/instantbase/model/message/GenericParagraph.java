/*
 * Holds one titled section of a message as a numbered list of sentence lines. Gson serializes the
 * fields marked @Expose, and Parcelable carries the object between Android components. The parcel
 * constructor reads the id, title and lines in the order writeToParcel writes them, and getText
 * flattens the lines into one string.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class GenericParagraph implements Parcelable {
    @Expose
    private int id;
    @Expose
    private String title;
    @Expose
    private List<GenericSentence> lines = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GenericSentence> getLines() {
        return lines;
    }

    public void setLines(List<GenericSentence> lines) {
        this.lines = lines;
    }

    public GenericParagraph() {
    }

    protected GenericParagraph(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.lines = in.createTypedArrayList(GenericSentence.CREATOR);
    }

    /**
     * Appends each line followed by a blank line, so lines "A" and "B" give "A\n\nB\n\n", trailing
     * breaks included. An empty list gives "", and a null line is appended as the text "null" by
     * StringBuilder.
     */
    public String getText(){
        StringBuilder flattenedText = new StringBuilder();
        for (GenericSentence genericLine : lines) {
            flattenedText.append(genericLine.getLine()).append("\n\n");
        }
        return flattenedText.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeTypedList(this.lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenericParagraph> CREATOR = new Parcelable.Creator<GenericParagraph>() {
        @Override
        public GenericParagraph createFromParcel(Parcel source) {
            return new GenericParagraph(source);
        }

        @Override
        public GenericParagraph[] newArray(int size) {
            return new GenericParagraph[size];
        }
    };
}
