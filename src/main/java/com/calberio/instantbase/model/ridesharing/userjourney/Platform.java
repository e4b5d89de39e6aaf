/*
 * Carries a URI and a store URL for one platform, and Link.getUrl returns the URI whenever it is
 * non-null. Both strings are marked with Gson's @Expose and are written to a Parcel as uri, then
 * storeUrl.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Platform implements Parcelable {

    @Expose
    private String uri;
    @Expose
    private String storeUrl;

    public Platform() {
    }

    /**
     * Must read the two strings in the same order writeToParcel writes them, or uri and storeUrl
     * swap on restore.
     */
    protected Platform(Parcel in) {
        uri = in.readString();
        storeUrl = in.readString();
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(storeUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Platform> CREATOR = new Creator<Platform>() {
        @Override
        public Platform createFromParcel(Parcel in) {
            return new Platform(in);
        }

        @Override
        public Platform[] newArray(int size) {
            return new Platform[size];
        }
    };
}
