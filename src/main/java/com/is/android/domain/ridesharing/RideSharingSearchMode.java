/*
 * Search modes whose toString returns a wire value that differs from the constant name for all but
 * DYN.
 */
package com.is.android.domain.ridesharing;

public enum RideSharingSearchMode {
    DYN("DYN"),
    RS1("ADS_ONLY"),
    RS2("PLANNED_ONLY"),
    RS3("ALL");


    private final String name;

    RideSharingSearchMode(String name) {
        this.name = name;
    }


    /**
     * RS1 prints as "ADS_ONLY", so use name() when the constant name itself is wanted.
     */
    @Override
    public String toString() {
        return name;
    }


}
