package com.calberio.feature.transport.networkplans.ui

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

// Lazily reads an optional String argument, keyed by customKey or the property name
class NetworkPlansFragmentSpecialInlinedArgumentClosure3(private val customKey: String?) : LazyProvider<Any?, String?> {
    /**
     * Absent arguments or a missing key give null, but a present value of another type still fails
     * the cast.
     */
    override fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<String?> = lazy {
        (reference as Fragment).arguments?.get(customKey ?: property.name) as String?
    }
}
