package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.remote.api.adapter.FavoriteLineTypeAdapterFactory;

import java.util.List;

/**
 * Gson uses this factory to read and write the class, so field annotations here alone do not set
 * the JSON shape.
 */
@JsonAdapter(FavoriteLineTypeAdapterFactory.class)
public class FavoriteLine extends FavoriteItem<ISLine> implements IFavoriteLine<ISLine> {

    /**
     * ID of the line
     *
     * @return the ID of the line
     */
    @Override
    public String getId() {
        // Every accessor in this class reads or writes the wrapped ISLine. A null getData() throws
        // a NullPointerException here and in every other getter and setter.
        return getData().getId();
    }

    /**
     * Set the ID of the line
     *
     * @param Id the ID to set
     */
    @Override
    public void setId(String Id) {
        // The change is made on the shared ISLine itself, so any other holder of the same ISLine
        // sees it.
        getData().setId(Id);
    }

    /**
     * Operator id
     *
     * @return Operator id
     */
    @Override
    public String getOperatorId() {
        return getData().getOperatorId();
    }

    /**
     * Set the operatorId
     *
     * @param operatorId the operatorId
     */
    @Override
    public void setOperatorId(String operatorId) {
        getData().setOperatorId(operatorId);
    }

    /**
     * Operator Name
     *
     * @return Operator Name
     */
    @Override
    public String getOperatorName() {
        return getData().getOperatorName();
    }

    /**
     * set the Operator name
     *
     * @param operatorName the name of the operator
     */
    @Override
    public void setOperatorName(String operatorName) {
        getData().setOperatorName(operatorName);
    }

    /**
     * short name of the line
     *
     * @return short name of the line
     */
    @Override
    public String getsName() {
        // The lowercase s after "get" is part of the interface name. Renaming it breaks the
        // override.
        return getData().getsName();
    }

    /**
     * Set the short name
     *
     * @param sName the short name to set
     */
    @Override
    public void setsName(String sName) {
        getData().setsName(sName);
    }

    /**
     * long name of the line
     *
     * @return long name of the line
     */
    @Override
    public String getlName() {
        // Same naming rule as getsName: lName must match the interface exactly.
        return getData().getlName();
    }

    /**
     * Set the long name
     *
     * @param lName the long name
     */
    @Override
    public void setlName(String lName) {
        getData().setlName(lName);
    }

    @Override
    public String getSubnetworkName() {
        // This is the only null-safe accessor in the class. It returns null when the line has no
        // subnetwork, instead of throwing.
        return getData().getSubNetwork() != null ? getData().getSubNetwork().getName() : null;
    }

    /**
     * Text used for TTS
     *
     * @return text to tts
     */
    @Override
    public String getTtsName() {
        return getData().getTtsName();
    }

    @Override
    public void setTtsName(String ttsName) {
        getData().setTtsName(ttsName);
    }

    /**
     * Background color
     *
     * @return background color in hexadecimal
     */
    @Override
    public String getColor() {
        return getData().getColor();
    }

    @Override
    public void setColor(String color) {
        getData().setColor(color);
    }

    /**
     * Foreground color
     *
     * @return foreground color in hexadecimal
     */
    @Override
    public String getTextColor() {
        return getData().getTextColor();
    }

    @Override
    public void setTextColor(String color) {
        getData().setTextColor(color);
    }

    @Override
    public String getImageTimestamp() {
        return getData().getImageTimestamp();
    }

    @Override
    public void setImageTimestamp(String timestamp) {
        getData().setImageTimestamp(timestamp);
    }

    /**
     * URL of the line picto
     *
     * @return URL
     */
    @Override
    public String getImageName() {
        return getData().getImageName();
    }

    /**
     * Set the URL to the line picto
     *
     * @param imageName string representing the url of the image
     */
    @Override
    public void setImageName(String imageName) {
        getData().setImageName(imageName);
    }

    /**
     * Type of the line
     *
     * @see ISMode
     */
    @Override
    public ISMode getMode() {
        return getData().getMode();
    }

    @Override
    public void setMode(ISMode mode) {
        getData().setMode(mode);
    }

    /**
     * Returns the list of supported maps
     *
     * @return list of maps
     */
    @Override
    public List<ISLineMap> getMaps() {
        // The line's own list is returned, so changes by the caller are not isolated from the
        // line.
        return getData().getMaps();
    }

    @Override
    public void setMaps(List<ISLineMap> maps) {
        getData().setMaps(maps);
    }

    @Override
    public String getScheduleSearchMode() {
        return getData().getScheduleSearchMode();
    }

    @Override
    public void setScheduleSearchMode(String mode) {
        getData().setScheduleSearchMode(mode);
    }

    /**
     * Returns the list of TRANSPORT modes supported by the line (ex: Tramway + bus)
     *
     * @return list of transport modes
     */
    @Override
    public List<String> getFavoriteModes() {
        // The line's own list is returned, so changes by the caller are not isolated from the
        // line.
        return getData().getFavoriteModes();
    }

    @Override
    public void setFavoriteModes(List<String> modes) {
        getData().setFavoriteModes(modes);
    }

    /**
     * Tells if the line is linked to a twitter account
     *
     * @return true if the line has a twitter account
     */
    @Override
    public boolean getHasTwitter() {
        // This is a primitive boolean, so it can never be null.
        return getData().getHasTwitter();
    }

    @Override
    public void setHasTwitter(boolean hasTwitter) {
        getData().setHasTwitter(hasTwitter);
    }
}
