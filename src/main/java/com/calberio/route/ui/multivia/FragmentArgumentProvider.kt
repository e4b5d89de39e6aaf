/*
 * Lazily reads a Boolean from the owning fragment's arguments, under the given key or, when none
 * is given, under the property's name.
 */
package com.calberio.route.ui.multivia

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class FragmentArgumentProvider(private val customKey: String? = null) : LazyProvider<Any?, Boolean> {

    /**
     * The owner must be a Fragment. Only a missing arguments bundle gives the explicit error; a
     * missing key fails at the Boolean cast.
     */
    override operator fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<Boolean> =
        lazy {
            (reference as Fragment).arguments?.let { args ->
                args.get(customKey ?: property.name) as Boolean
            } ?: throw IllegalStateException("No arguments given to the fragment")
        }
}
