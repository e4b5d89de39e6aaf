package com.is.android.domain.accessiblity;

/**
 * How to book assistance at a stop area's elevators: a short label and its description, shown
 * together under the elevator list.
 */
public class Booking {
    private String label;
    private String desc;

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }
}
