/*
 * Singleton that fills an alert telling the user a favorite journey was deleted; it has no
 * negative button.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.calberio.homearoundme.R

internal object HomeBottomSheetFragmentOnJourneyV2ItemMenuClickListClosure1x1 : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            setTitleResource(R.string.roadmap_favorite_journey_deleted_title)
            setMessageResource(R.string.roadmap_favorite_journey_deleted_body)
            // The single OK button does nothing but dismiss the dialog.
            positiveButton(R.string.KEY_OK) { it.dismiss() }
        }
    }
}
