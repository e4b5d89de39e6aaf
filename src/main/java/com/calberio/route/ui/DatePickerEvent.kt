/*
 * Pairs a journey route date type with an optional maximum date for a date picker.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import java.util.Date

data class DatePickerEvent(
        val type: JourneyRequest.RouteDateType,
        val maximumDate: Date?
)
