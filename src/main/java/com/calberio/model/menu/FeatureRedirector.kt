/*
 * Callable base that maps a Context to a feature name with an optional Bundle and FragNav
 * transaction options, or null.
 */
package com.calberio.model.menu

import android.content.Context
import android.os.Bundle
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions

abstract class FeatureRedirector {
    abstract operator fun invoke(appContext: Context): FeatureTarget?

    data class FeatureTarget(
        val name: String,
        val args: Bundle? = null,
        val options: FragNavTransactionOptions? = null
    )
}
