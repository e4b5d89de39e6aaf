/*
 * A latitude and longitude pair for request bodies; both fields carry @Expose so Gson writes them,
 * and each is 0.0 until set.
 */
package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;

public class GisPoint {

    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
