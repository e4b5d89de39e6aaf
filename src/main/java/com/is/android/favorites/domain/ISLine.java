/*
 * Carries a transit line in the shape Gson reads and writes: names, mode, subnetwork, colours,
 * image, schedule search mode, destinations, codes, maps and mobility facilities. Every field is
 * marked @Expose, so a Gson that requires the annotation includes each of them in both directions.
 * The accessors only store and return values; nothing is validated or copied, so any list passed
 * in or handed out is shared with the caller.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISLine {
    @Expose
    private String id;

    @Expose
    private String sName;

    @Expose
    private String lName;

    @Expose
    private String ttsName;

    @Expose
    private ISMode mode;

    @Expose
    private ISSubNetwork subNetwork;

    /**
     * Colours are plain strings, and nothing here checks their format.
     */
    @Expose
    private String color;

    @Expose
    private String textColor;

    @Expose
    private String imageName;

    /**
     * Kept as a free string; nothing here restricts its values.
     */
    @Expose
    private String scheduleSearchMode;

    /**
     * Null until set or parsed; unlike the lists in ISJourney, this one has no default empty list.
     */
    @Expose
    private List<ISDestination> destinations;

    /**
     * Stored as raw strings, unlike mode, which is the typed ISMode.
     */
    @Expose
    private List<String> favoriteModes;

    @Expose
    private String operatorId;

    /**
     * Stored as a string; no date or number parsing happens here.
     */
    @Expose
    private String imageTimestamp;

    @Expose
    private String operatorName;

    @Expose
    private String extId1;

    @Expose
    private List<ISCode> codes;

    @Expose
    private List<ISLineMap> maps;

    /**
     * A primitive, so when JSON omits it the value reads as false, while the object fields stay
     * null.
     */
    @Expose
    private boolean hasTwitter;

    @Expose
    private ISLineMobilityFacilities mobilityFacilities;

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getTtsName() {
        return ttsName;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public ISMode getMode() {
        return mode;
    }

    public void setMode(ISMode mode) {
        this.mode = mode;
    }

    public ISSubNetwork getSubNetwork() {
        return subNetwork;
    }

    public void setSubNetwork(ISSubNetwork subNetwork) {
        this.subNetwork = subNetwork;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public ISLineMobilityFacilities getMobilityFacilities() {
        return mobilityFacilities;
    }

    public void setMobilityFacilities(ISLineMobilityFacilities mobilityFacilities) {
        this.mobilityFacilities = mobilityFacilities;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    public List<ISDestination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<ISDestination> destinations) {
        this.destinations = destinations;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    public void setFavoriteModes(List<String> favoriteModes) {
        this.favoriteModes = favoriteModes;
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

    public List<ISLineMap> getMaps() {
        return maps;
    }

    public void setMaps(List<ISLineMap> maps) {
        this.maps = maps;
    }

    public boolean getHasTwitter() {
        return hasTwitter;
    }

    public void setHasTwitter(boolean hasTwitter) {
        this.hasTwitter = hasTwitter;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
