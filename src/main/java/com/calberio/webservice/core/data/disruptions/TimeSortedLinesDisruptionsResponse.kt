/*
 * Converts the time-sorted disruptions payload and its nested line responses into model objects.
 * The top-level toModel calls TimeSortedLineResponse.toModel for each line and toDisruption for
 * each disruption. Every list element is converted inside its own try, so one bad entry is
 * reported through Timber.parser and dropped by mapNotNull while the rest survive; missing
 * required scalars still throw.
 */
package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.LineDisruption
import com.calberio.model.core.data.disruptions.TimeSortedLineDisruption
import com.calberio.model.core.data.disruptions.TimeSortedLinesDisruptions
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.toDisruption
import com.calberio.webservice.core.data.toLine
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded

data class TimeSortedLinesDisruptionsResponse(
        @SerializedName("timestamp")
        val timestamp: String? = null,

        @SerializedName("lines")
        val lines: List<TimeSortedLineResponse> = emptyList(),

        @SerializedName("disruptions")
        val disruptions: List<DisruptionResponse> = emptyList()
)

/**
 * Throws NullPointerException if timestamp is missing or toDateFromIso8601Expanded yields null,
 * and that failure is not caught here.
 */
fun TimeSortedLinesDisruptionsResponse.toModel(): TimeSortedLinesDisruptions =
    TimeSortedLinesDisruptions(
        timestamp = timestamp?.toDateFromIso8601Expanded()!!,
        lines = lines.mapNotNull { response ->
            try {
                response.toModel()
            } catch (e: Exception) {
                // Passes the class name, falling back to "Unknown" if simpleName is null, then
                // returns null so mapNotNull skips the entry; three lines with one failing yield
                // two.
                Timber.parser(TimeSortedLineResponse::class.simpleName ?: "Unknown", response, e)
                null
            }
        },
        disruptions = disruptions.mapNotNull { response ->
            try {
                response.toDisruption()
            } catch (e: Exception) {
                Timber.parser(DisruptionResponse::class.simpleName ?: "Unknown", response, e)
                null
            }
        }
    )

/**
 * A null line stays null instead of throwing, and each disruption that fails to convert is dropped
 * on its own.
 */
fun TimeSortedLineResponse.toModel(): TimeSortedLineDisruption = TimeSortedLineDisruption(
    line = line?.toLine(),
    currentDisruptions = currentDisruptions.mapNotNull { response ->
        try {
            response.toDisruption()
        } catch (e: Exception) {
            Timber.parser(DisruptionResponse::class.simpleName ?: "Unknown", response, e)
            null
        }
    }
)

/**
 * Unlike list entries, a null updateDate or startValidity throws through !! and aborts the whole
 * conversion, as does an exception from mainLine.toLine.
 */
fun LineDisruptionResponse.toModel(): LineDisruption = LineDisruption(
    mainLine = mainLine?.toLine(),
    lines = lines.mapNotNull { response ->
        try {
            response.toLine()
        } catch (e: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", response, e)
            null
        }
    },
    updateDate = updateDate!!,
    startValidity = startValidity!!,
)
