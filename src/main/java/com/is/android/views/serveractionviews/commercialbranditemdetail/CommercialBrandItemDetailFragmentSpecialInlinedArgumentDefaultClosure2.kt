/*
 * Supplies a lazy String? property delegate: provideDelegate captures the owner reference, the
 * optional custom key and the property, and passes them to
 * CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure2x1 as the initializer.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty

class CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure2(private val customKey: String?) :
    LazyProvider<Any?, String?> {
    override operator fun provideDelegate(
        reference: Any?,
        property: KProperty<*>
    ): Lazy<String?> {
        // Kotlin's lazy with no mode argument is synchronized, so the initializer runs at most
        // once even when several threads read the property.
        return lazy(CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure2x1(reference, customKey, property))
    }
}
