/*
 * Same as the delegate above: a lazy, nullable String read from the fragment's arguments.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure3(private val customKey: String?) : LazyProvider<Any?, String?> {
    /**
     * The reference must be a Fragment, or the cast throws on first access.
     */
    override operator fun provideDelegate(reference: Any?, property: KProperty<*>) =
            lazy {
                (reference as Fragment).arguments
                        ?.get(customKey ?: property.name) as String?
            }
}
