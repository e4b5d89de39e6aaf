/*
 * Fills an alert builder with the favorite-journey redirect title, message and button texts, and
 * wires the positive button to navigate from the captured fragment's nav controller.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import android.os.Bundle
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.tools.AlertBuilder
import com.calberio.homearoundme.R

internal class HomeBottomSheetFragmentOnViewCreatedClosure5x1(private val fragment: HomeBottomSheetFragment, private val target: Pair<String, Bundle>) :
        (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.apply {
            setTitleResource(R.string.roadmap_favorite_journey_redirect_to_route_title)
            setMessageResource(R.string.roadmap_favorite_journey_redirect_to_route_body)
            positiveButton(R.string.roadmap_favorite_journey_redirect_to_route_button) {
                // Navigation runs only when the positive button is pressed, not while the alert is
                // built; target.first and target.second become the String and Bundle arguments of
                // navigateToFeatureFragment.
                fragment.findNavController().navigateToFeatureFragment(target.first, target.second)
            }
        }
    }
}
