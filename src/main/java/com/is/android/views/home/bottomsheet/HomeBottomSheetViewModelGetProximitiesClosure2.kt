/*
 * Edits the home item list in place, dropping every proximity header and proximity entry while
 * other items keep their order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeProximity
import com.`is`.android.views.home.bottomsheet.adapter.ProximityHeader

internal object HomeBottomSheetViewModelGetProximitiesClosure2 : (MutableList<HomeItem>) -> Unit {
    override fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { it is ProximityHeader || it is HomeProximity }
    }
}
