/*
 * Holds the destinations list of a reply. getDestinations returns null when the reply had no
 * destinations field.
 */
package com.is.android.domain;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.Destination;

import java.util.List;

/**
 * The destinations of the network, or of a line from a stop area.
 */
public class DestinationsResponse {

    @Expose
    private List<Destination> destinations;

    public List<Destination> getDestinations() {
        return destinations;
    }
}
