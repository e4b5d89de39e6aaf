/*
 * Shows the device's last known position in a location field once. It gets a FusedLocationClient
 * from the activity's Koin default scope and, when a position exists, sets the field text to the
 * mypos string and records the result in viewInfo. Being a suspend function, it must be called
 * from a coroutine.
 */
package com.calberio.core.util.views

import android.app.Activity
import com.calberio.core.R
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.design.ui.HintTextView
import com.calberio.model.core.data.place.Poi
import org.koin.android.ext.android.getDefaultScope

internal suspend fun showCurrentLocation(
    activity: Activity,
    view: HintTextView,
    viewInfo: ViewInfo.LocationPicker,
    builder: ViewBuilder
) {
    // A null last position leaves the field and viewInfo unchanged. Otherwise a Poi named with the
    // same string goes through builder.sendPoiToEvent with viewInfo, and the placeId of the Poi it
    // returns becomes the result value.
    activity.getDefaultScope().get<FusedLocationClient>()
        .getLastKnownPosition()?.let {
            view.setText(R.string.mypos)
            viewInfo.setResultValue(
                builder.sendPoiToEvent(
                    Poi(
                        name = activity.getString(R.string.mypos),
                        coords = it
                    ),
                    viewInfo
                ).placeId
            )
        }
}
