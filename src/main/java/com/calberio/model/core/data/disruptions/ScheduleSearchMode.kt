/*
 * Four schedule search modes, from two stations to vehicles shown on a line map.
 */
package com.calberio.model.core.data.disruptions

enum class ScheduleSearchMode {TWO_STATIONS, LINE_VEHICLES_MAP, DIRECTIONS_STOPPOINTS, FROM_STATION}
