/*
 * Stateless alert builder callback that tells the user a favorite journey was deleted, using a
 * title, body text and an OK button.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface

import com.calberio.design.tools.AlertBuilder
import com.`is`.android.R

internal object RoadMapFragmentRemoveFromFavoritesClosure : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(it: AlertBuilder<out DialogInterface>) {
        it.setTitleResource(R.string.roadmap_favorite_journey_deleted_title)
        it.setMessageResource(R.string.roadmap_favorite_journey_deleted_body)
        // The OK handler closes the dialog by calling dismiss on it.
        it.positiveButton(R.string.KEY_OK, onClick = { it.dismiss() })
    }
}
