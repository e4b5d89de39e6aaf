/*
 * Builds app Line objects from sources that only partly describe a line: line info, next
 * departures, transport lines, vehicle journey info, vehicle journeys and favorites. Five of the
 * six overloads first ask the shared line manager for a known line by id and return it as is. Only
 * on a miss do they assemble a fallback Line flagged unknownLine, usually with black background,
 * white text, an empty mode instead of null and a mobility facility marked NO_INFO. The LineInfo,
 * transport Line, VehicleJourneyInfo and VehicleJourney overloads return a blank Line for null
 * input. The NextDeparture and FavoriteNextDeparture overloads also append their fallback to the
 * manager's lines list.
 */
package com.`is`.android.domain.network.location.line

import android.text.TextUtils
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.line.LineInfo
import com.calberio.instantbase.model.line.LineMobilityfacility
import com.calberio.instantbase.model.ridesharing.userjourney.step.VehicleJourneyInfo
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney
import com.`is`.android.Contents
import com.`is`.android.domain.favorites.schedules.datasource.FavoriteNextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

object LineExtensions {
    /**
     * On a miss this fallback copies id, operator, short name and image data from the LineInfo.
     */
    @JvmStatic
    fun createUnknownLine(lineInfo: LineInfo?): Line = when {
        lineInfo == null -> Line()
        else -> Contents.get().lineManager.getLineById(lineInfo.id) ?: Line().apply {
            id = lineInfo.id
            operatorid = lineInfo.operatorid
            sname = lineInfo.getsName()
            imageTimestamp = lineInfo.imageTimestamp
            imageName = lineInfo.imageName
            coloururl = lineInfo.color
            if (TextUtils.isEmpty(coloururl)) {
                coloururl = "000000"
            }
            // Text color is fixed to white whatever the input holds.
            textcoloururl = "FFFFFF"
            mode = lineInfo.mode
            if (mode == null) {
                mode = ""
            }
            setMobilityFacilities(LineMobilityfacility())
            mobilityfacility.suitableforwheelchairs = "NO_INFO"
            unknownLine = true
        }
    }

    /**
     * A non-null departure whose line id is known returns the managed line from inside the nested
     * let.
     */
    @JvmStatic
    fun createUnknownLine(firstdepartureTime: NextDeparture?): Line {
        firstdepartureTime?.let {
            Contents.get().lineManager.getLineById(it.lineid)?.let { line ->
                return line
            }
        }
        val line = Line()
        // This fallback copies both colors as given, with no black or white defaults and no
        // mobility facility, and sets hasTwitter to false.
        line.id = firstdepartureTime!!.lineid
        line.operatorid = firstdepartureTime.operatorId
        line.lname = firstdepartureTime.linelname
        line.sname = firstdepartureTime.linesname
        line.ttsName = firstdepartureTime.linettsname
        line.mode = firstdepartureTime.linemode
        line.textcoloururl = firstdepartureTime.textcolor
        line.coloururl = firstdepartureTime.color
        line.unknownLine = true
        line.hasTwitter = false
        // Each miss appends a new Line to the manager's shared lines list.
        Contents.get().lineManager.lines.add(line)
        return line
    }

    /**
     * This fallback copies the widest set of fields, including favorite and schedule search modes
     * and the Twitter flag.
     */
    @JvmStatic
    fun createUnknownLine(newLine: com.calberio.model.core.data.transport.Line?): Line {
        return when {
            newLine == null -> Line()
            else -> {
                Contents.get().lineManager.getLineById(newLine.id) ?: Line().apply {
                    id = newLine.id
                    operatorid = newLine.operatorId
                    sname = newLine.sName
                    lname = newLine.lName
                    imageTimestamp = newLine.imageTimestamp
                    favoriteModes = newLine.favoriteModes
                    scheduleSearchModes = newLine.scheduleSearchModes
                    // Guarded because index 0 of an empty list would throw; with no modes,
                    // schedulesearchmode keeps the Line default.
                    if (newLine.scheduleSearchModes.isNotEmpty()) {
                        schedulesearchmode = newLine.scheduleSearchModes[0]
                    }
                    hasTwitter = newLine.hasTwitter
                    imageName = newLine.imageName
                    coloururl = newLine.color
                    if (TextUtils.isEmpty(coloururl)) {
                        coloururl = "000000"
                    }
                    // Unlike the LineInfo and VehicleJourneyInfo overloads, text color comes from
                    // the source and falls back to "FFFFFF" only when null or empty.
                    textcoloururl = newLine.textColor
                    if (TextUtils.isEmpty(textcoloururl)) {
                        textcoloururl = "FFFFFF"
                    }
                    // The mode is nested one level down; a null inner value is caught just below.
                    mode = newLine.mode.mode
                    if (mode == null) {
                        mode = ""
                    }
                    setMobilityFacilities(LineMobilityfacility())
                    mobilityfacility.suitableforwheelchairs = "NO_INFO"
                    unknownLine = true
                }
            }
        }
    }

    /**
     * Looks up by lineId; on a miss only id, short name, color and mode are copied.
     */
    @JvmStatic
    fun createUnknownLine(vehicleJourneyInfo: VehicleJourneyInfo?): Line = when {
        vehicleJourneyInfo == null -> Line()
        else -> Contents.get().lineManager.getLineById(vehicleJourneyInfo.lineId) ?: Line().apply {
            id = vehicleJourneyInfo.lineId
            sname = vehicleJourneyInfo.lineSname
            coloururl = vehicleJourneyInfo.color
            if (TextUtils.isEmpty(coloururl)) {
                coloururl = "000000"
            }
            textcoloururl = "FFFFFF"
            mode = vehicleJourneyInfo.mode
            if (mode == null) {
                mode = ""
            }
            setMobilityFacilities(LineMobilityfacility())
            mobilityfacility.suitableforwheelchairs = "NO_INFO"
            unknownLine = true
        }
    }

    @JvmStatic
    fun createUnknownLine(vehiclejourney: VehicleJourney?): Line {
        return when {
            vehiclejourney == null -> Line()
            else -> {
                // The lookup uses the vehicle journey's line id. A missing line skips the lookup
                // and leaves the mode empty.
                vehiclejourney.line?.let { Contents.get().lineManager.getLineById(it.id) } ?: Line().apply {
                    // Checked again because this block also runs when the line exists but the
                    // lookup missed; with no line, id and names keep their Line defaults.
                    if (vehiclejourney.line != null) {
                        id = vehiclejourney.line!!.id
                        lname = vehiclejourney.line!!.lname
                        sname = vehiclejourney.line!!.sname
                    }
                    // Null and empty values both fall back: color "" gives "000000" and a null
                    // textColor gives "FFFFFF".
                    if (vehiclejourney.color != null && vehiclejourney.color != "") {
                        coloururl = vehiclejourney.color
                    } else {
                        coloururl = "000000"
                    }
                    if (vehiclejourney.textColor != null && vehiclejourney.textColor != "") {
                        textcoloururl = vehiclejourney.textColor
                    } else {
                        textcoloururl = "FFFFFF"
                    }

                    mode = vehiclejourney.line?.mode
                    if (mode == null) {
                        mode = ""
                    }
                    setMobilityFacilities(LineMobilityfacility())
                    mobilityfacility.suitableforwheelchairs = "NO_INFO"
                    unknownLine = true
                }
            }
        }
    }

    /**
     * Always builds a new Line without asking the manager and appends it to the manager's lines
     * list; line color is copied with no default.
     */
    @JvmStatic
    fun createUnknownLine(fav: FavoriteNextDeparture) = Line().apply {
        id = fav.lineId
        sname = fav.lineName
        mode = fav.lineMode
        coloururl = fav.lineColor
        textcoloururl = "FFFFFF"
        schedulesearchmode = fav.scheduleSearchMode
        unknownLine = true
        Contents.get().lineManager.lines.add(this)
    }
}
