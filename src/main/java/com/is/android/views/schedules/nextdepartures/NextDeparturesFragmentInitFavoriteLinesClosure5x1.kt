/*
 * Callback that looks up the authentication feature's main destination for the stored context and
 * then navigates the fragment's nav controller to that destination.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.Context
import com.calberio.core.util.Feature

internal class NextDeparturesFragmentInitFavoriteLinesClosure5x1(
    private val context: Context,
    private val fragment: NextDeparturesFragment
) : () -> Unit {

    override fun invoke() {
        val mainClass = Feature.Authentication.getMainClass(context)
        fragment.findNavController().navigate(mainClass)
    }
}
