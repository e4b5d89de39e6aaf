/*
 * Stateless function object that removes every disruption header and disruption entry from a
 * mutable home item list in place.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHeader

internal object HomeBottomSheetViewModelGetGeneralDisruptionsClosure2x1 : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        // Matching is by runtime type, so a list without disruptions is left unchanged.
        homeItems.removeAll { it is DisruptionHeader || it is Disruption }
    }
}
