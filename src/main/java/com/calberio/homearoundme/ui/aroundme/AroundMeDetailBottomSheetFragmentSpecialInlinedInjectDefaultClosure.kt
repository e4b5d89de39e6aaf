/*
 * Supplies a FusedLocationClient on demand as a function value, for late setup in the bottom
 * sheet. Each call resolves it from the Koin default scope of the given component callbacks, using
 * the stored qualifier and parameters.
 */
package com.calberio.homearoundme.ui.aroundme

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Small provider for late initialization of the FusedLocationClient in the bottom sheet.
 */
class AroundMeDetailBottomSheetFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FusedLocationClient {
    override fun invoke(): FusedLocationClient {
        // The lookup runs on every invoke; when no definition matches, Koin's get throws instead
        // of returning null.
        return callbacks.getDefaultScope().get<FusedLocationClient>(qualifier = qualifier, parameters = parameters)
    }
}
