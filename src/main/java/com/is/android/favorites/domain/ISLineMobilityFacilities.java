/*
 * Records, for a line, how far each of four facilities is available: wheelchair access, audio,
 * visual aids and bikes on board. Each is held as a FacilityAvailability value.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISLineMobilityFacilities {

    @Expose
    private FacilityAvailability wheelchairs;

    @Expose
    private FacilityAvailability audio;

    @Expose
    private FacilityAvailability visual;

    /**
     * Gson reads and writes fields directly rather than through accessors, so this value is
     * handled like the other three.
     */
    @Expose
    private FacilityAvailability bikeOnBoard;

    public FacilityAvailability getWheelchairs() {
        return wheelchairs;
    }

    public void setWheelchairs(FacilityAvailability wheelchairs) {
        this.wheelchairs = wheelchairs;
    }

    public FacilityAvailability getAudio() {
        return audio;
    }

    public void setAudio(FacilityAvailability audio) {
        this.audio = audio;
    }

    public FacilityAvailability getVisual() {
        return visual;
    }

    public void setVisual(FacilityAvailability visual) {
        this.visual = visual;
    }

    public void setBikeOnBoard(FacilityAvailability bikeOnBoard) {
        this.bikeOnBoard = bikeOnBoard;
    }

    /**
     * A null field means no value was given, which is different from NO_INFO. Gson matches enum
     * constants by name, so JSON must use these exact spellings.
     */
    public enum FacilityAvailability {
        NO_INFO,
        AVAILABLE,
        NOT_AVAILABLE,
        AVAILABLE_W_RAMP

    }
}
