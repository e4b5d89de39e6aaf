/*
 * Deferred lookup of the text-to-speech helper, resolved from the component's Koin default scope
 * with the optional qualifier and parameter definition passed through.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks
import com.`is`.android.helper.TTSHelper
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [TTSHelper] from the default scope of a [ComponentCallbacks].
 */
class NextDeparturesFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> TTSHelper {
    /**
     * Each call repeats the lookup; a missing definition surfaces as a Koin resolution error at
     * call time, not at construction.
     */
    override fun invoke(): TTSHelper =
        callbacks.getDefaultScope().get(TTSHelper::class, qualifier, function)
}
