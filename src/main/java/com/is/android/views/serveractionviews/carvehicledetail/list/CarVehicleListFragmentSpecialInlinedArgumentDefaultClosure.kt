/*
 * Reads a CarVehicleContext from the fragment's arguments. The lookup is lazy and runs on first
 * access, not when the delegate is created.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.fragment.app.Fragment
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class CarVehicleListFragmentSpecialInlinedArgumentDefaultClosure(private val customKey: String?) : LazyProvider<Any?, CarVehicleContext> {
    /**
     * The key is customKey, or the property name when customKey is null. Missing arguments throw
     * IllegalStateException, and a missing entry fails the non-null cast.
     */
    override operator fun provideDelegate(reference: Any?, property: KProperty<*>) =
            lazy {
                ((reference as Fragment).arguments
                        ?: error("No arguments given to the fragment"))[customKey
                        ?: property.name] as CarVehicleContext
            }
}
