package com.calberio.feature.transport.networkplans.ui

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Lazily reads a required String argument, keyed by customKey or the property name
class NetworkPlansFragmentSpecialInlinedArgumentClosure(private val customKey: String?) : LazyProvider<Any?, String> {
    /**
     * Throws if the fragment has no arguments or reference is not a Fragment; a missing key or
     * non-String value fails the cast.
     */
    override fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<String> = lazy {
        checkNotNull((reference as Fragment).arguments) { "No arguments given to the fragment" }.get(customKey ?: property.name) as String
    }
}
