/*
 * Extends ISBasePlace with a stop area's modes, stop points, served lines, wheelchair boarding
 * value, external id, codes and postal code, all marked @Expose for Gson. Modes and wheelchair
 * boarding are free strings that nothing here checks. Every list is null until set and is kept
 * exactly as the caller passed it.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISStopArea extends ISBasePlace {

    @Expose
    private List<String> modes;

    /**
     * An ISStopPoint can refer back to its ISStopArea. If both sides are set, Gson recurses
     * without end when it serializes the pair.
     */
    @Expose
    private List<ISStopPoint> stopPoints;

    /**
     * The full ISLine objects are held here, each with its own destinations and codes, rather than
     * just line ids.
     */
    @Expose
    private List<ISLine> lines;

    @Expose
    private String wheelchairBoarding;

    @Expose
    private String extId1;

    @Expose
    private List<ISCode> codes;

    @Expose
    private String postalCode;

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public List<ISStopPoint> getStopPoints() {
        return stopPoints;
    }

    public void setStopPoints(List<ISStopPoint> stopPoints) {
        this.stopPoints = stopPoints;
    }

    public List<ISLine> getLines() {
        return lines;
    }

    public void setLines(List<ISLine> lines) {
        this.lines = lines;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    public String getExtId1() {
        return extId1;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
    }

    public List<ISCode> getCodes() {
        return codes;
    }

    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
