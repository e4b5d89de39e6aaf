/*
 * Orders NextDepartures by the line name of their first departure, ignoring case, and falls back
 * to the objects' own compareTo when either departure list is null or empty or either first line
 * name is empty.
 */
package com.is.android.components.view;

import android.text.TextUtils;

import com.is.android.domain.schedules.nextdepartures.NextDepartures;

import java.util.Comparator;

public class NextDeparturesComparator implements Comparator<NextDepartures> {

    @Override
    public int compare(NextDepartures nextDepartures1, NextDepartures nextDepartures2) {
        // Only index 0 of each list is consulted; both lists must be non-null and non-empty to
        // compare by name.
        if (nextDepartures1.getNextdepartures() != null && nextDepartures1.getNextdepartures().size() > 0
                && nextDepartures2.getNextdepartures() != null && nextDepartures2.getNextdepartures().size() > 0) {

            final String linesName1 = nextDepartures1.getNextdepartures().get(0).getLinesname();
            final String linesName2 = nextDepartures2.getNextdepartures().get(0).getLinesname();

            if(TextUtils.isEmpty(linesName1) || TextUtils.isEmpty(linesName2)) {
                return nextDepartures1.compareTo(nextDepartures2);
            }

            // Names compare character by character, so "10" sorts before "9" and "a3" before "B1".
            return linesName1.compareToIgnoreCase(linesName2);
        }

        return nextDepartures1.compareTo(nextDepartures2);
    }

}
