/*
 * Produces GPX 1.1 documents as plain strings, each with one track and one segment, either from
 * stops or from latitude-longitude pairs, so a journey can be replayed as a timed location track.
 * Each input position becomes two track points with the same coordinates. The first is stamped
 * with a running clock that starts at the current time. The second is stamped after a dwell delay,
 * and the clock then advances by a travel duration before the next position. A help dialog
 * describing these demo options, with clickable links, sits alongside.
 */
package com.`is`.android.views.guiding.gpx

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.instantbase.model.stop.Stop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GpxHelper {
    /**
     * This is a nested object that happens to be named Companion, not a companion object, so
     * callers must write GpxHelper.Companion.getGpxAsString as the dialog does.
     */
    object Companion {

        /**
         * With the defaults and three stops starting at time T, the points are stamped T and T+5s,
         * then T+15s and T+20s, then T+30s and T+35s.
         */
        fun getGpxAsString(
            journeyName: String? = "test",
            stops: List<Stop>,
            delayOnStop: Int = 5000,
            stopsMoveDuration: Int = 10000
        ): String {
            var gpxAsString = """<?xml version="1.0" encoding="UTF-8"?>
<gpx xmlns="http://www.topografix.com/GPX/1/1" xmlns:gpxtpx="http://www.garmin.com/xmlschemas/TrackPointExtension/v1" xmlns:gpxx="http://www.garmin.com/xmlschemas/GpxExtensions/v3" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" creator="mapstogpx.com" version="1.1" xsi:schemaLocation="http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd http://www.garmin.com/xmlschemas/GpxExtensions/v3 http://www.garmin.com/xmlschemas/GpxExtensionsv3.xsd http://www.garmin.com/xmlschemas/TrackPointExtension/v1 http://www.garmin.com/xmlschemas/TrackPointExtensionv1.xsd">


   <trk>
      <name>$journeyName</name>
      <trkseg>

"""
            // Mutated inside the loop, so each stop's timestamps continue from where the previous
            // stop's ended.
            var start = System.currentTimeMillis()
            // One formatter is created per call and reused for every point. It is local, so no
            // other thread shares it.
            val timeSdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            )

            // List order is track order. An empty list still yields a complete document with an
            // empty trkseg.
            stops.forEach { stop ->
                gpxAsString += getTrkpt(timeSdf, start, stop)
                start += delayOnStop //stay on the stop for delayOnStop ms
                // The extra newline only separates one position's pair of points from the next in
                // the text.
                gpxAsString += getTrkpt(timeSdf, start, stop) + "\n"
                start += stopsMoveDuration //move from a stop to the next
            }

            gpxAsString += """      </trkseg>
   </trk>
</gpx>"""
            return gpxAsString
        }

        /**
         * Coordinates are written with the default string form of the Stop's lat and lon fields.
         */
        private fun getTrkpt(timeSdf: SimpleDateFormat, start: Long, stop: Stop): String {
            return """         <trkpt lat="${stop.lat}" lon="${stop.lon}">
            <time>${timeSdf.format(Date(start))}</time>
         </trkpt>
"""
        }

        /**
         * Mirrors getGpxAsString with shorter defaults: points are stamped T and T+1s, then T+6s
         * and T+7s, and so on.
         */
        fun getPointsGpxAsString(
            journeyName: String? = "test",
            points: List<Pair<Double, Double>>,
            delayOnPoint: Int = 1000,
            pointsMoveDuration: Int = 5000
        ): String {
            var gpxAsString = """<?xml version="1.0" encoding="UTF-8"?>
<gpx xmlns="http://www.topografix.com/GPX/1/1" xmlns:gpxtpx="http://www.garmin.com/xmlschemas/TrackPointExtension/v1" xmlns:gpxx="http://www.garmin.com/xmlschemas/GpxExtensions/v3" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" creator="mapstogpx.com" version="1.1" xsi:schemaLocation="http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd http://www.garmin.com/xmlschemas/GpxExtensions/v3 http://www.garmin.com/xmlschemas/GpxExtensionsv3.xsd http://www.garmin.com/xmlschemas/TrackPointExtension/v1 http://www.garmin.com/xmlschemas/TrackPointExtensionv1.xsd">


   <trk>
      <name>$journeyName</name>
      <trkseg>

"""
            var start = System.currentTimeMillis()
            val timeSdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            )

            points.forEach { point ->
                gpxAsString += getPointsTrkpt(timeSdf, start, point)
                start += delayOnPoint //stay on the point for delayOnPoint ms
                gpxAsString += getPointsTrkpt(timeSdf, start, point) + "\n"
                start += pointsMoveDuration //move from a point to the next
            }

            gpxAsString += """      </trkseg>
   </trk>
</gpx>"""
            return gpxAsString
        }

        private fun getPointsTrkpt(
            timeSdf: SimpleDateFormat,
            start: Long,
            point: Pair<Double, Double>
        ): String {
            // first is written as latitude and second as longitude, so callers must build pairs in
            // that order.
            return """         <trkpt lat="${point.first}" lon="${point.second}">
            <time>${timeSdf.format(Date(start))}</time>
         </trkpt>
"""
        }

        /**
         * The help text quotes the 5-second pause and 10-second travel time, which are
         * getGpxAsString's defaults, so changing those defaults makes the text inaccurate.
         */
        fun displayDevHelpDialog(context: Context) {
            val message = SpannableString(
                """Because testing this screen is hard and time consuming, we have several options in demo mode to help test it:

- Geofence highlighting: draw a circle representing the geofenced regions registered for this journey, useful to better see the radius of the area.

- GPX Exporter: this option allows us to generate a GPX, meaning a GPS itinerary, that goes from each geofence registered for this journey. It simulates being on location, travelling from one stop to the other.
By default, there will be a pause of 5 sec on each stop, and the path between two stops will then take 10 sec.

Once exported, the gpx needs to be played by an Android app. For the best experience, this app needs to be able to handle the time property associated with each GPS point in the GPX. Unfortunately, most apps don't handle that. So if we use them, the GPX doesn't have a proper speed, and doesn't pause when arriving on the stops, so the geofencing might not detect us properly.

One app that does the job (poorly, and useless after a 24h trial period but still...) is https://play.google.com/store/apps/details?id=ru.gavrikov.mocklocations, but someone could develop a simple app that does the minimum job in a few hours, or we can use the official android emulator.


Ideas of features to add to help test:
- a log reader to understand what's going on under the hood (geofence detections etc)- more options to customize the GPX:
   - change the pause delay on stops   - the speed between stops (maybe use the real estimated speed from the journey step values, and just add an option to 5x or 10x this speed)   - be able to select and exclude certain stops in the GPX to simulate a skipped / failed geofence...
""".trimIndent()
            )
            // Turns web addresses and other recognised patterns in the text into link spans.
            Linkify.addLinks(message, Linkify.ALL)
            val dialog = MaterialAlertDialogBuilder(context)
                .setTitle("Dev options Help")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            // Links become clickable only once the message TextView has a LinkMovementMethod. That
            // view exists only after show(), so the lookup must follow it, and the null-safe call
            // skips the step if the view is not found.
            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }
}
