/*
 * Carries one booking url, read through getUrl, that Gson fills from JSON and Android passes
 * between components as a Parcelable holding that single string.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BookingUrl implements Parcelable {
    public static final Creator<BookingUrl> CREATOR = new Creator<BookingUrl>() {
        @Override
        public BookingUrl createFromParcel(Parcel in) {
            return new BookingUrl(in);
        }

        @Override
        public BookingUrl[] newArray(int size) {
            return new BookingUrl[size];
        }
    };

    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public BookingUrl() {}

    protected BookingUrl(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BookingUrl{" +
                "url='" + url + '\'' +
                '}';
    }
}
