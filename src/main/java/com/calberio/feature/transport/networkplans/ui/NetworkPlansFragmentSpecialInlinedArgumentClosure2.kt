package com.calberio.feature.transport.networkplans.ui

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Lazily reads a required Boolean argument, keyed by customKey or the property name
class NetworkPlansFragmentSpecialInlinedArgumentClosure2(private val customKey: String?) : LazyProvider<Any?, Boolean> {
    /**
     * Throws when arguments are absent; a missing key yields null, so the cast to Boolean fails
     * rather than defaulting to false.
     */
    override fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<Boolean> = lazy {
        checkNotNull((reference as Fragment).arguments) { "No arguments given to the fragment" }.get(customKey ?: property.name) as Boolean
    }
}
