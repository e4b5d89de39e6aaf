package com.calberio.instantbase.model.trip.results;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * How well a journey or path matches the request, as a non-negative value.
 */
public class MatchingScore {

    @JsonProperty("value")
    @SerializedName("value")
    private int value;

    public MatchingScore() {
    }

    public MatchingScore(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
