/*
 * Represents one chosen day of a ride-sharing ad, with flags for the outward and return legs.
 * Jackson serializes only the day string and the two public flags, because the Date and the
 * display text carry @JsonIgnore. The constructor derives both strings from the Date once.
 * getChoiceText joins the display text with a localized direction label, and compareTo orders
 * choices chronologically.
 */
package com.is.android.domain.ridesharing.ad;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.date.DateTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdDayChoice implements Comparable<AdDayChoice> {


    @JsonIgnore
    private final Date date;
    public final String day;

    @JsonIgnore
    private final String dayForDisplay;

    public final boolean choseOutward;
    public final boolean choseReturn;

    public AdDayChoice(final Date date, boolean choseOutward, boolean choseReturn) {
        this.date = date;
        // Formatted in Locale.US, so the server gets ASCII digits whatever the device locale.
        this.day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        this.dayForDisplay =  DateTools.readableDate(date);
        this.choseOutward = choseOutward;
        this.choseReturn = choseReturn;
    }

    public String getChoiceText() {
        return dayForDisplay + " (" + getTextChose() + ")";
    }

    /**
     * When both flags are true it returns the round-trip label, and one flag gives the matching
     * one-way label. With neither set it returns an empty string, so getChoiceText then ends in
     * "()".
     */
    private String getTextChose() {
        if (choseOutward && choseReturn) {
            return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_roundtrip);
        } else if (choseOutward) {
            return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_oneway_go);
        } else if (choseReturn) {
            return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_oneway_return);
        }
        return "";
    }

    @Override
    public int compareTo(AdDayChoice another) {
        // Compares the full Date including time of day, so two choices on the same calendar day
        // can still differ.
        return this.date.compareTo(another.date);
    }
}
