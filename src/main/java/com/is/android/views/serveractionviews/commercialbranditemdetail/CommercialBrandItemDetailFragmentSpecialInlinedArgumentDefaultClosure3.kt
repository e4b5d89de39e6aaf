/*
 * Provides a property delegate that reads a String? fragment argument lazily: provideDelegate
 * builds a FragmentArgumentValue from the owner, key and property, and lazy runs it on first
 * access.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure3(private val customKey: String?) :
    LazyProvider<Any?, String?> {

    override operator fun provideDelegate(
        reference: Any?,
        property: KProperty<*>
    ): Lazy<String?> {
        return lazy(FragmentArgumentValue(reference, customKey, property))
    }
}
