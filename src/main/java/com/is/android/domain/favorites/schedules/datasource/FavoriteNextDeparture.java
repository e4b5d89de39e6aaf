/*
 * Describes a saved next-departure favorite: a line at a stop area, optionally with a direction, a
 * destination display and a target stop area. It stores these as plain strings rather than as
 * object references. The constructors copy the line's id, short name, colour and mode out of a
 * Line at creation. getLine later resolves lineId back to a Line through the shared line manager,
 * and builds a placeholder when none matches. Besides this saved identity, the class carries
 * mutable state set only through setters: checked and refreshing flags, a list position and a
 * departures response.
 */
package com.is.android.domain.favorites.schedules.datasource;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.Contents;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.network.location.line.LineExtensions;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

import java.util.Collections;

/**
 * Model class for favorite Next Departure
 *
 */
public class FavoriteNextDeparture extends Place {
// ------------------------------------------------------
    // Members
    // ------------------------------------------------------
    private boolean checked;
    /**
     * Only set through setIdDatabase, so it stays 0 until then.
     */
    private int idDatabase;
    private String stopPointId;
    private String stopAreaId;
    private String lineId;
    private String lineName;
    private String lineColor;
    private String lineMode;
    private String stopAreaName;
    private String stopPointName;
    private String toStopAreaId;
    private String toStopAreaName;
    /**
     * Stays -1 until setPositionInFavorites assigns a position.
     */
    private int positionInFavorites = -1;

    private FavoriteType favoriteType;

    /**
     * No constructor fills this. It holds whatever was last passed to setNextDeparturesResponse,
     * and toString leaves it out.
     */
    private NextDeparturesResponse nextDeparturesResponse;
    private String scheduleSearchMode;

    private String direction;
    private String destDisplay;
    private String stopAreaCity;
    private boolean refreshing;



    // ------------------------------------------------------
    // Constructors
    // ------------------------------------------------------

    public FavoriteNextDeparture() {
        // do nothing
    }

    /**
     * Copies the line's id, short name, colour and mode as values instead of keeping the Line, so
     * line must be non-null. A null stopAreaName leaves the field null but sets the Place name to
     * an empty string.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName) {
        this.favoriteType = favoriteType;
        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();
        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;
        setName(stopAreaName == null ? "" : stopAreaName);
    }

    /**
     * Same as the four-argument form, plus direction and destDisplay taken from a
     * ScheduleDirection. A null direction leaves both fields null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName, ScheduleDirection direction) {
        this.favoriteType = favoriteType;
        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();
        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;

        if (direction != null) {
            this.direction = direction.getDirection();
            this.destDisplay = direction.getDisplay();
        }

        setName(stopAreaName == null ? "" : stopAreaName);

    }

    /**
     * Takes the destination display text directly instead of from a ScheduleDirection, so
     * direction stays null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName, String destDisplay) {
        this.favoriteType = favoriteType;
        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();
        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;
        this.destDisplay = destDisplay;
        setName(stopAreaName == null ? "" : stopAreaName);
    }

    /**
     * fromStop must be non-null, since its name, id, city and coordinates are always read. line
     * and toStop may be null, which leaves the line fields or the target stop fields unset. Unlike
     * the other constructors, setName gets fromStop's name as is, without the null-to-empty
     * fallback.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, StopArea fromStop, StopArea toStop, String direction, String destDisplay) {
        setName(fromStop.getName());
        this.favoriteType = favoriteType;
        if (line != null) {
            this.lineId = line.getId();
            this.lineName = line.getSname();
            this.lineColor = line.getColoururl();
            this.lineMode = line.getMode();
        }
        this.direction = direction;
        this.stopAreaId = fromStop.getId();
        this.stopAreaName = fromStop.getName();
        this.stopAreaCity = fromStop.getCity();
        // lat and lon are fields inherited from Place. Copying them gives this favorite the stop's
        // position.
        this.lat = fromStop.getLat();
        this.lon = fromStop.getLon();
        if (toStop != null) {
            this.toStopAreaId = toStop.getId();
            this.toStopAreaName = toStop.getName();
        }
        this.destDisplay = destDisplay;
    }

    /**
     * Builds a bare key from identifiers only. favoriteType, the line details and the Place name
     * stay unset, so getLine returns null whenever the line manager has no line for lineId.
     */
    public FavoriteNextDeparture(String stopPointId, String stopAreaId, String lineId, String destDisplay) {
        this.stopPointId = stopPointId;
        this.stopAreaId = stopAreaId;
        this.lineId = lineId;
        this.destDisplay = destDisplay;
    }
    // ------------------------------------------------------
    // Methods
    // ------------------------------------------------------


    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * Looks up lineId through the shared line manager on every call. If nothing is found and
     * favoriteType is set, it builds an unknown-line placeholder from this favorite and gives it
     * favoriteType's name as its only favorite mode. If favoriteType is null, the result is null.
     */
    public Line getLine() {
        Line line = Contents.get().getLineManager().getLineById(lineId);
        if (line == null && favoriteType != null) {
            line = LineExtensions.createUnknownLine(this);
            line.setFavoriteModes(Collections.singletonList(favoriteType.name()));
        }
        return line;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getStopAreaName() {
        return stopAreaName;
    }

    public String getLineMode() {
        return lineMode;
    }

    public void setLineMode(String lineMode) {
        this.lineMode = lineMode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public String getStopPointId() {
        return stopPointId;
    }

    public void setStopPointId(String stopPointId) {
        this.stopPointId = stopPointId;
    }

    public String getStopAreaId() {
        return stopAreaId;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getDestDisplay() {
        return destDisplay;
    }

    public void setDestDisplay(String destDisplay) {
        this.destDisplay = destDisplay;
    }

    public void setStopAreaName(String stopAreaName) {
        this.stopAreaName = stopAreaName;
    }

    public String getStopPointName() {
        return stopPointName;
    }

    public void setStopPointName(String stopPointName) {
        this.stopPointName = stopPointName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getToStopAreaId() {
        return toStopAreaId;
    }

    public void setToStopAreaId(String toId) {
        this.toStopAreaId = toId;
    }

    public String getToStopAreaName() {
        return toStopAreaName;
    }

    public void setToStopAreaName(String toName) {
        this.toStopAreaName = toName;
    }

    /**
     * Example: a null or empty toStopAreaId gives false, and any non-empty id gives true whatever
     * toStopAreaName holds.
     */
    public boolean hasToStopArea() {
        return toStopAreaId != null && !toStopAreaId.isEmpty();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setNextDeparturesResponse(NextDeparturesResponse nextDeparturesResponse) {
        this.nextDeparturesResponse = nextDeparturesResponse;
    }

    public NextDeparturesResponse getNextDeparturesResponse() {
        return nextDeparturesResponse;
    }

    public void setPositionInFavorites(int position) {
        positionInFavorites = position;
    }

    public int getPositionInFavorites() {
        return positionInFavorites;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    /**
     * Lists identifiers, names, position and type only. Line colour, direction, destination
     * display, city, the checked and refreshing flags and the departures response are left out.
     */
    @Override
    public String toString() {
        return "FavoriteNextDeparture{" +
                "idDatabase=" + idDatabase +
                ", stopPointId='" + stopPointId + '\'' +
                ", stopAreaId='" + stopAreaId + '\'' +
                ", lineId='" + lineId + '\'' +
                ", lineName='" + lineName + '\'' +
                ", lineMode='" + lineMode + '\'' +
                ", stopAreaName='" + stopAreaName + '\'' +
                ", stopPointName='" + stopPointName + '\'' +
                ", toStopAreaId='" + toStopAreaId + '\'' +
                ", toStopAreaName='" + toStopAreaName + '\'' +
                ", positionInFavorites=" + positionInFavorites +
                ", favoriteType=" + favoriteType +
                '}';
    }

    public String getStopAreaCity() {
        return stopAreaCity;
    }

    public void setStopAreaCity(String stopAreaCity) {
        this.stopAreaCity = stopAreaCity;
    }
}
