/*
 * Flattens one SchedulesStopArea response into the ordered row items of the next-departures list.
 * getAdapterItems picks a mode from the stop area. Direct entries and timesboard departures become
 * one row each. Line entries are walked per line: directions yield a section header followed by
 * its time rows, displays yield one grouped NextDepartures row each, and plain times yield time
 * rows with no direction. Building rows also changes the input: departures get a type tag and line
 * fields, display dates are rewritten, and lines missing from the global line manager are
 * registered there.
 */
package com.is.android.views.schedules.nextdeparturesv2.model.factory;

import android.text.TextUtils;

import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDisplays;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;
import com.is.android.tools.date.DateTools;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NextDepartureAdapterItemFactory {

    /**
     * Takes every line and every direction, since both filters are null.
     */
    public List<NextDepartureAdapterInterface> getAdapterItems(
            SchedulesStopArea nextDeparturesStopArea, boolean displayLastMinutes) {

        return getAdapterItems(nextDeparturesStopArea, null /* no line here */,displayLastMinutes, null);
    }

    /**
     * Goes straight to line mode whatever the stop area's type, with no line or direction filter;
     * a stop area without lines gives an empty list.
     */
    public List<NextDepartureAdapterInterface> getAdapterLineItems(
            SchedulesStopArea nextDeparturesStopArea, boolean displayLastMinutes) {

        return getSchedulesFromLine(nextDeparturesStopArea,null /* no line here */,displayLastMinutes, null);
    }

    /**
     * Builds timeboard rows from the departures whatever the stop area's type.
     */
    public List<NextDepartureAdapterInterface> getAdapterDepartureItems(
            SchedulesStopArea nextDeparturesStopArea, boolean displayLastMinutes) {

        return getNextDeparturesTimeboardItem(nextDeparturesStopArea.getDepartures());

    }

    /**
     * The checks run in this order and the first match wins, so a stop area flagged as direct is
     * never read as line or timesboard. Timesboard also needs a non-null departures list. If no
     * branch matches, the result is an empty list. schedulesLineId and specificDirection affect
     * only line mode.
     */
    public List<NextDepartureAdapterInterface> getAdapterItems(SchedulesStopArea nextDeparturesStopArea, String schedulesLineId, boolean displayLastMinutes, String specificDirection) {
        List<NextDepartureAdapterInterface> nextDepartureAdapterItems = new ArrayList<>();

        if(nextDeparturesStopArea.isTypeDirect()) {
            // SchedulesDirect
            Timber.i("NextDepartureAdapterItemFactory #Directs");
            // Direct mode ignores the line and direction filters.
            nextDepartureAdapterItems.addAll(getSchedulesDirect(nextDeparturesStopArea.getDirects(), displayLastMinutes));
        } else if(nextDeparturesStopArea.isTypeLine()) {

            nextDepartureAdapterItems.addAll(getSchedulesFromLine(nextDeparturesStopArea, schedulesLineId, displayLastMinutes, specificDirection));

        } else if(nextDeparturesStopArea.isTypeTimesBoard() && nextDeparturesStopArea.getDepartures() != null){
            nextDepartureAdapterItems.addAll(getNextDeparturesTimeboardItem(nextDeparturesStopArea.getDepartures()));
        }

        return nextDepartureAdapterItems;
    }

    /**
     * One row per entry, in input order; the list must not be null, which getAdapterItems checks
     * before calling.
     */
    private List<NextDepartureAdapterInterface> getNextDeparturesTimeboardItem(List<SchedulesDirect> schedulesDirectList) {
        Timber.i("NextDepartureAdapterItemFactory #TimesBoard");
        List<NextDepartureAdapterInterface> nextDepartureAdapterItems = new ArrayList<>();

        for (SchedulesDirect schedulesDirect : schedulesDirectList) {
            nextDepartureAdapterItems.add(new NextDepartureTimeboardsAdapterItem(schedulesDirect));
        }

        return nextDepartureAdapterItems;

    }

    private List<NextDepartureAdapterInterface> getSchedulesDirect(List<SchedulesDirect> directs, boolean displayLastMinutes) {
        List<NextDepartureAdapterInterface> nextDepartureAdapterItems = new ArrayList<>();
        // A null or empty list gives an empty result, and every row gets the same
        // displayLastMinutes flag.
        if( directs != null && !directs.isEmpty()) {
            for (SchedulesDirect schedulesDirect : directs) {
                nextDepartureAdapterItems.add(new NextDepartureDirectAdapterItem(schedulesDirect, displayLastMinutes));
            }
        }
        return nextDepartureAdapterItems;
    }


    /**
     * With onLyForLineId null, every line entry is used. Otherwise only entries whose line id
     * equals it are used, and entries with a null line are skipped. For example, with filter L2
     * and entries for L1, L2 and L3, only the L2 entry produces rows. Each kept entry is then
     * handled by its type: direction, display or times.
     */
    private List<NextDepartureAdapterInterface> getSchedulesFromLine(SchedulesStopArea nextDeparturesStopArea, String onLyForLineId, boolean displayLastMinutes, String specificDirection) {
        List<NextDepartureAdapterInterface> nextDepartureAdapterItems = new ArrayList<>();

        List<SchedulesLinesDirections> schedulesDirections = nextDeparturesStopArea.getLines();
        if (schedulesDirections != null && !schedulesDirections.isEmpty()) {
            for (SchedulesLinesDirections schedulesLinesDirection : schedulesDirections) {
                // in some cases we want nextdeparture only for a special lineId
                // filter information for an other line than the give one
                if(!(onLyForLineId == null || (schedulesLinesDirection.getLine() != null && schedulesLinesDirection.getLine().getId().equals(onLyForLineId)))) continue;


                if (schedulesLinesDirection.isTypeDirection()) {
                    // Directions
                    Timber.i("NextDepartureAdapterItemFactory #Directions");
                    List<SchedulesDirections> schedulesDirectionsList = schedulesLinesDirection.getDirections();
                    if (schedulesDirectionsList != null && !schedulesDirectionsList.isEmpty()) {
                        // When specificDirection is non-empty, directions whose name differs from
                        // it, ignoring case, are skipped; a null or empty value keeps all
                        // directions.
                        for (SchedulesDirections directions : schedulesDirectionsList) {
                            // NextDepartureDirection specific checks:

                            // If the direction is defined, we display only the corresponding info
                            if (!TextUtils.isEmpty(specificDirection) &&
                                    !specificDirection.equalsIgnoreCase(directions.getDirection().getDirection()))
                                continue;
                            // A direction with no times produces nothing, not even a header,
                            // because the header is built from its first time.
                            if (directions.getTimes() == null || directions.getTimes().isEmpty()) continue;

                            //--------------------------------------------------------
                            // Add section  / direction
                            nextDepartureAdapterItems.add(new NextDepartureDirectionSectionAdapterItem(
                                    directions.getDirection(),
                                    schedulesLinesDirection.getLine(),
                                    directions.getTimes().get(0)));

                            //-------------------------------------------------------------------
                            // Add times for the current section/ direction
                            for (NextDeparture nextDeparture : directions.getTimes()) {
                                // Tags the departure object from the response itself, so the input
                                // list is changed too.
                                nextDeparture.setNextDepartureType("LINEDIRECTION");
                                // Each time row carries its direction and line so it can be
                                // rendered apart from the header.
                                nextDepartureAdapterItems.add(new NextDepartureDirectionTimeAdapterItem(
                                        nextDeparture,
                                        directions.getDirection(),
                                        schedulesLinesDirection.getLine(),
                                        displayLastMinutes));
                            }
                        }
                    }
                } else if (schedulesLinesDirection.isTypeDisplay()) {
                    // Displays
                    Timber.i("NextDepartureAdapterItemFactory #Displays");
                    // Displays are only built with a non-null line: buildNextDeparture reads
                    // line.getId() without a check.
                    Line line = schedulesLinesDirection.getLine();
                    if (line != null) {
                        // Makes sure the line is registered in the line manager before the rows
                        // that refer to it are built.
                        createUnknownLine(schedulesLinesDirection);
                    }

                    List<SchedulesDisplays> schedulesDisplaysList = schedulesLinesDirection.getDisplays();
                    if (line != null && schedulesDisplaysList != null && !schedulesDisplaysList.isEmpty()) {
                        for (SchedulesDisplays schedulesDisplays : schedulesDisplaysList) {

                            // One grouped row per display; buildNextDeparture also rewrites the
                            // display's dates and tags its departures.
                            NextDepartures nextDepartures = buildNextDeparture(nextDeparturesStopArea, line, schedulesDisplays);
                            // All display rows share the displayLastMinutes flag given by the
                            // caller.
                            nextDepartureAdapterItems.add(new NextDepartureDisplayTimeAdapterItem(nextDepartures, displayLastMinutes));
                        }
                    }

                } else if (schedulesLinesDirection.isTypeTimes()) {
                    // Times

                    Timber.i("NextDepartureAdapterItemFactory #Times");

                    List<NextDeparture> nextDepartureList = schedulesLinesDirection.getTimes();
                    // Times rows get no section header and a null direction, and the line is
                    // passed on even when null.
                    Line line=schedulesLinesDirection.getLine();

                    // A null times list adds nothing for this entry.
                    if(nextDepartureList != null){
                        // Add time details for the current line
                        for(NextDeparture nextDeparture : nextDepartureList){
                            nextDepartureAdapterItems.add(new NextDepartureDirectionTimeAdapterItem(
                                    nextDeparture,
                                    null,
                                    line,
                                    displayLastMinutes));
                        }
                    }
                }
            }
        }
        return nextDepartureAdapterItems;
    }


    /**
     * build next departure for type line / display
     * @param nextDeparturesStopArea stop area of the departures
     * @param line line of the departures
     * @param schedulesDisplays display and times of the departures
     * @return the built next departures
     */
    public static NextDepartures buildNextDeparture(SchedulesStopArea nextDeparturesStopArea, Line line, SchedulesDisplays schedulesDisplays) {

        // convert the departure dates to the format expected by the display
        NextDepartureAdapterItemFactory.transformNextDepartureForRetroCompatFormat(schedulesDisplays);
        // Dates are normalised first, so the copied times already hold the rewritten strings. The
        // conversion's result is not checked, so departures it could not convert keep their
        // original text.
        NextDepartures nextDepartures = new NextDepartures(null);
        // fill in the data the adapter item needs for display
        nextDepartures.setLineid(line.getId());
        nextDepartures.setLineTtsName(line.getTtsName());
        // Needs the stop area to hold a non-null StopArea.
        nextDepartures.setStopareaid(nextDeparturesStopArea.getStopArea().getId());
        nextDepartures.setSubnetworkname(line.getSubnetworkname());

        nextDepartures.setDestdisplay(schedulesDisplays.getDisplay());
        // The display's own list is stored, not a copy, so the loop below changes the same
        // NextDeparture objects the response holds.
        nextDepartures.setNextdepartures(schedulesDisplays.getTimes());

        if (nextDepartures.getNextdepartures() != null) {
            for (NextDeparture nextDeparture : nextDepartures.getNextdepartures()) {
                // Each departure gets the line's id, mode, sname and ttsName so it can be shown on
                // its own.
                nextDeparture.setNextDepartureType("LINEDISPLAY");
                nextDeparture.setLineid(line.getId());
                nextDeparture.setLinemode(line.getMode());
                nextDeparture.setLinesname(line.getSname());
                nextDeparture.setLinettsname(line.getTtsName());
            }
        }

        nextDepartures.setWheelchairBoarding(schedulesDisplays.getWheelchairboarding());

        return nextDepartures;
    }


    /**
     * Unknown line =>  force line information for display
     * @param schedulesLinesDirection holder of the line to register
     */
    public static void createUnknownLine(SchedulesLinesDirections schedulesLinesDirection) {
        String lineId = null;
        if(schedulesLinesDirection.getLine() != null) {
            lineId = schedulesLinesDirection.getLine().getId();
        }

        // Without a line or a line id there is nothing to register.
        if (lineId == null) return;

        // Looks the id up in the global line manager reached through Contents.
        Line omnesLine = Contents.get().getLineManager().getLineById(lineId);
        // For an unseen id, the response's own Line object is flagged unknown and added to the
        // manager's list, so later lookups find it.
        if (omnesLine == null) {
            // Line isn't known
            Line line = schedulesLinesDirection.getLine();
            line.unknownLine = true;
            Contents.get().getLineManager().getLines().add(line);

        } else if (omnesLine != null && omnesLine.unknownLine) {
            // A line already registered as unknown is replaced by the response's object only when
            // it has missing info; a complete unknown line, or any known line, is left as it is.
            if( omnesLine.hasMissingInfo()){
                // Line Unknown already exists but missing information
                Contents.get().getLineManager().removeUnknownLine(omnesLine);
                Line line = schedulesLinesDirection.getLine();
                line.unknownLine = true;
                Contents.get().getLineManager().getLines().add(line);

            }
        }
    }

    /**
     * Date time value must contain date and time zone. Converts next departure date values
     * that are not in that format.
     * @param schedulesDisplays data information required
     * @return Success of conversion
     */
    public static boolean transformNextDepartureForRetroCompatFormat(SchedulesDisplays schedulesDisplays){

        Date date;
        // Target pattern: the Z field writes the zone as a numeric offset such as +0100, so values
        // without a date or zone fail the check below.
        String correctedDateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        // Stays true unless some departure cannot be parsed; a null times list also returns true.
        boolean success = true;

        List<NextDeparture> nextDepartureList = schedulesDisplays.getTimes();
        if(nextDepartureList != null){
            for(NextDeparture nextDeparture : schedulesDisplays.getTimes()){
                String nextDepartureDate =nextDeparture.getDeparturedatetime();
                // format date correctly
                if(!DateTools.isValidDateFormat(correctedDateFormat,nextDepartureDate)){
                    try{
                        // A null parse result is turned into an IllegalStateException and caught
                        // right away, so the failure is logged, the departure keeps its original
                        // value and the loop goes on with the next one.
                        date = DateTools.parseISO8601Date(nextDepartureDate);
                        if(date != null){
                            // Formats in the default time zone and locale, so the written offset
                            // is that zone's offset.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(correctedDateFormat);
                            String dateStr = simpleDateFormat.format(date);
                            nextDeparture.setDeparturedatetime(dateStr);
                        } else throw new IllegalStateException("parse date "+nextDepartureDate+" to iso8601");
                    } catch(IllegalStateException e){
                        Timber.w(e);
                        success = false;
                    }
                }
            }
        }

        // True only when every departure was already valid or was converted.
        return success;
    }
}
