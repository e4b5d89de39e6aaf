/*
 * Provides a lazy Date delegate that reads from the owning fragment's arguments, using customKey
 * as the key or else the property's own name.
 */
package com.`is`.android.views.roadmapv2.timeline

import androidx.fragment.app.Fragment

import com.calberio.sdk.tools.fragment.LazyProvider

import java.util.Date

import kotlin.reflect.KProperty

class RoadMapV2TimelineFragmentSpecialInlinedArgumentClosure(private val customKey: String?) : LazyProvider<Any?, Date?> {
    override operator fun provideDelegate(
        reference: Any?,
        property: KProperty<*>
    ): Lazy<Date?> {
        // The value is read only on first access. Null arguments or a missing key give null, and a
        // value that is not a Date throws.
        return lazy {
            //evaluate the requested arg object
            (reference as Fragment).arguments?.get(customKey ?: property.name) as Date?
        }
    }
}
