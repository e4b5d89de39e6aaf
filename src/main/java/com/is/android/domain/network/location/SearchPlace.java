/*
 * Extends Place with two strings that have only setters here, so nothing in this class reads them
 * back. Both stay null until set.
 */
package com.is.android.domain.network.location;

import com.calberio.instantbase.model.Place;

/**
 * A place found by an external search: it keeps the id the search gave it and the name to show
 * where space is short.
 */
public class SearchPlace extends Place {

    private String originExtId;
    private String restrictedName;

    public void setOriginExtId(String originExtId) {
        this.originExtId = originExtId;
    }

    public void setRestrictedName(String restrictedName) {
        this.restrictedName = restrictedName;
    }
}
