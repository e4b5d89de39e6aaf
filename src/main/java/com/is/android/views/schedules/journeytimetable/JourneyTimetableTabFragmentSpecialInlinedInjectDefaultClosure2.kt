/*
 * Resolves a TTSHelper from the default Koin scope of the given ComponentCallbacks, passing on the
 * stored qualifier and parameters, both of which may be null.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.ComponentCallbacks
import com.`is`.android.helper.TTSHelper
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JourneyTimetableTabFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TTSHelper {
    /**
     * Each call makes a new lookup, so whether the same instance comes back depends on how
     * TTSHelper is declared in Koin.
     */
    override fun invoke(): TTSHelper = callbacks.getDefaultScope().get(qualifier = qualifier, parameters = parameters)
}
