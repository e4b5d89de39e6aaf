/*
 * Shows an informational dialog for a tapped service zone, with title and message chosen by the
 * zone's type.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.design.tools.alert
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.canShowAlert
import com.calberio.homearoundme.ui.getAlertMessage
import com.calberio.homearoundme.ui.getAlertTitle

internal class ProximityV2MapDelegateEmitToMapClosure5x3x1x1(
    private val zone: BrandServicePolygons.ServiceZone,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Zone types for which canShowAlert is false produce no dialog at all.
        if (!zone.type.canShowAlert()) return
        context.alert {
            setTitleResource(zone.type.getAlertTitle())
            setMessageResource(zone.type.getAlertMessage())
            // The OK button only dismisses the dialog and starts no other action.
            positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
        }
    }
}
