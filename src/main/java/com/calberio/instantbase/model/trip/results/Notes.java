/*
 * Wraps one description string, which Gson parses from "description", and compares notes by value:
 * equals and hashCode both depend on the description alone, so they stay consistent in hash-based
 * collections.
 */
package com.calberio.instantbase.model.trip.results;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A note attached to a path or step; its description may hold HTML links.
 */
public class Notes {

    @SerializedName("description")
    private String description;

    public Notes() {
    }

    public Notes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Notes)) return false;
        // Two notes with null descriptions are equal, and the instanceof test lets an instance of
        // a subclass equal a plain Notes.
        return Objects.equals(description, ((Notes) o).description);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(description);
    }
}
