package com.`is`.android.views.roadmapv2

import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class RoadMapFragmentSpecialInlinedArgumentClosure(private val customKey: String?) : LazyProvider<Any?, String?> {
    override operator fun provideDelegate(reference: Any?, property: KProperty<*>): Lazy<String?> {
        // Read lazily on first access, so arguments must be set before then; missing arguments
        // yield null.
        return lazy {
            // Falls back to the property name when no custom key is given
            (reference as Fragment).arguments?.let {
                // A value under the key that is not a String throws ClassCastException.
                it[customKey ?: property.name] as String?
            }
        }
    }
}
