/*
 * Holds the url of a line map file, set by Gson from the url key or through setUrl, and parcelled
 * as one string so the map can be passed between components.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A map of a line, given by the url of its file.
 */
public class LineMap implements Parcelable {

    @SerializedName("url")
    private String url;

    public LineMap() {
    }

    protected LineMap(Parcel in) {
        // A null url is written and read back as null.
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<LineMap> CREATOR = new Creator<LineMap>() {
        @Override
        public LineMap createFromParcel(Parcel source) {
            return new LineMap(source);
        }

        @Override
        public LineMap[] newArray(int size) {
            return new LineMap[size];
        }
    };
}
