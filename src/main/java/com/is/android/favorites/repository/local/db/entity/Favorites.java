/*
 * Groups saved favorites into three lists (places, lines and schedules), each read and written on
 * its own. Lists are stored and returned as given, with no copying, and stay null until set.
 */
package com.is.android.favorites.repository.local.db.entity;

import java.util.List;

public class Favorites {

    private List<FavoritePlace> places;
    private List<FavoriteLine> lines;
    private List<FavoriteSchedule> schedules;

    public List<FavoritePlace> getPlaces() {
        return places;
    }

    public void setPlaces(List<FavoritePlace> places) {
        this.places = places;
    }

    public List<FavoriteLine> getLines() {
        return lines;
    }

    public void setLines(List<FavoriteLine> lines) {
        this.lines = lines;
    }

    public List<FavoriteSchedule> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<FavoriteSchedule> schedules) {
        this.schedules = schedules;
    }


}
