/*
 * Parcelable holder for one text part of a disruption. Disruption.getMessage joins these texts
 * when the disruption has no message of its own, and Disruption's list of parts crosses a Parcel
 * through this CREATOR.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

public class DisruptionMessage implements Parcelable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    public DisruptionMessage() {
    }

    protected DisruptionMessage(Parcel in) {
        // Reads back the one string writeToParcel writes, keeping the two sides in step.
        this.text = in.readString();
    }

    public static final Creator<DisruptionMessage> CREATOR = new Creator<DisruptionMessage>() {
        @Override
        public DisruptionMessage createFromParcel(Parcel source) {
            return new DisruptionMessage(source);
        }

        @Override
        public DisruptionMessage[] newArray(int size) {
            return new DisruptionMessage[size];
        }
    };
}
