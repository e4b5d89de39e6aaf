/*
 * Holds the shared place fields, each with a getter and setter. Gson reads and writes them through
 * their @Expose annotations.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields shared by every favourite place kind (stop area, stop point, park, company place): its id,
 * label, position and city.
 */
public class ISBasePlace {

    @Expose
    private String id;

    /**
     * The JSON key is label, so getName and setName work on what the reply calls label.
     */
    @Expose
    @SerializedName("label")
    private String name;

    /**
     * Both coordinates default to 0.0 when absent.
     */
    @Expose
    private double lat;

    @Expose
    private double lon;

    @Expose
    private String city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
