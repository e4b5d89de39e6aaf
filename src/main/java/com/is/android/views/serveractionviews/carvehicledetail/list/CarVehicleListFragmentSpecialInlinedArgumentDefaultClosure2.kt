/*
 * Reads an optional String from the fragment's arguments when the delegated property is first
 * read, using customKey or the property name as the key.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure2(private val customKey: String?) : LazyProvider<Any?, String?> {
    /**
     * Missing arguments or a missing key give null rather than an error.
     */
    override operator fun provideDelegate(reference: Any?, property: KProperty<*>) =
        lazy {
            (reference as Fragment).arguments
                ?.get(customKey ?: property.name) as String?
        }
}
