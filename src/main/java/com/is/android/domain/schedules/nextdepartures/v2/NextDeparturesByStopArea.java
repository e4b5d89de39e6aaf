package com.is.android.domain.schedules.nextdepartures.v2;

/**
 * The next departures of one stop area in a reply to several; the screens do not read its content.
 */
public class NextDeparturesByStopArea {
}
