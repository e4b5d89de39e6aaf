/*
 * Adds a list of codes to the ISParkAndRide data; the list stays null until set.
 */
package com.is.android.favorites.domain;

import java.util.List;

public class ISPark extends ISParkAndRide {

    private List<ISCode> codes;

    public List<ISCode> getCodes() {
        return codes;
    }

    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }
}
