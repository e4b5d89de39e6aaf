/*
 * Getter and setter pairs over @Expose fields. A Gson instance built with
 * excludeFieldsWithoutExposeAnnotation reads and writes only these six fields.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The address of a favourite place: its label, city, postcode and position, and the modes served
 * when the place is a stop.
 */
public class ISAddress {

    @Expose
    private String name;

    @Expose
    private String city;

    @Expose
    private String postCode;

    /**
     * A missing coordinate stays 0.0, which cannot be told apart from a real zero.
     */
    @Expose
    private double lat;

    @Expose
    private double lon;

    /**
     * Null when the reply has no modes, so callers must check it before iterating.
     */
    @Expose
    private List<String> modes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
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

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }
}
