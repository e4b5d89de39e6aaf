/*
 * Sealed set of bottom-sheet menu entries, each with a title resource; navigation entries also
 * carry a Fragment class and optional Bundle.
 */
package com.calberio.core.feature.rocket

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

sealed class RocketBottomSheetMenuItem(open val titleId: Int) {

    @Keep
    data class NavigationFragment(
        override val titleId: Int,
        val fragmentClass: Class<out Fragment>,
        val bundle: Bundle? = null
    ) : RocketBottomSheetMenuItem(titleId)
}
