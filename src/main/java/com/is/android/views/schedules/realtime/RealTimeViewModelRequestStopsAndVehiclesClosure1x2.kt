/*
 * Handles a successful stops load by marking the stops as loaded, storing them and choosing the
 * starting direction. It hides the direction switch when only one direction exists, then draws
 * that direction's stops on the map and fits the camera to them.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.maps.CameraUpdateFactory
import com.calberio.sdk.result.Event
import com.`is`.android.data.line.model.LineStops

internal class RealTimeViewModelRequestStopsAndVehiclesClosure1x2(
    private val model: RealTimeViewModel,
) : suspend (LineStops) -> Unit {

    override suspend fun invoke(stops: LineStops) {
        with(model) {
            _stopsLoaded.value = true
            lineStops = stops
            // Resets the index to the outward direction before the checks below, so stale state
            // from an earlier line is not kept.
            destinationIndex = 0

            with(lineStops) {
                val outward = outwardDirection
                val returnItem = returnDirection
                // A single available direction makes the switch useless
                when {
                    outward == null -> {
                        // With no outward direction, the view starts on the return one, so index 1
                        // matches what the direction toggle and the vehicle filter expect.
                        destinationIndex = 1
                        _hideDirectionSwitch.value = Event(Unit)
                    }
                    returnItem == null -> _hideDirectionSwitch.value = Event(Unit)
                    else -> Unit
                }
                when {
                    // Outward is preferred. If both are null, the return inside also is a
                    // non-local return from invoke, so the map is not touched.
                    outward == null -> returnItem
                    else -> outward
                }.also { direction ->
                    if (direction == null) return
                    whenMapIsReady { val map = this
                        with(map) {
                            // The bounds passed to the camera are the value returned by
                            // updateLineStops for the chosen direction, padded by
                            // markerBoundsPaddingSize.
                            moveCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    /* latLngBounds =*/ updateLineStops(direction),
                                    /* padding =*/ markerBoundsPaddingSize
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
