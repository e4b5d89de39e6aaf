/*
 * Holds a link for a ride-sharing user journey: a plain URL plus an optional Platform entry, with
 * the Platform's URI preferred when one is set. Both fields carry Gson's @Expose and go into an
 * Android Parcel in a fixed order.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Link implements Parcelable {

    @Expose
    private String url;
    @Expose
    private Platform android;

    public Link(){
    }

    /**
     * Falls back to the plain url only when there is no Platform or its URI is null, so a set
     * Platform URI always wins.
     */
    public String getUrl() {
        if (android != null && android.getUri() != null)
            return android.getUri();
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Platform getAndroid() {
        return android;
    }

    public void setAndroid(Platform android) {
        this.android = android;
    }

    /**
     * Reads url, then android, the same order writeToParcel writes them.
     */
    protected Link(Parcel in) {
        url = in.readString();
        android = in.readParcelable(Platform.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(android, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
