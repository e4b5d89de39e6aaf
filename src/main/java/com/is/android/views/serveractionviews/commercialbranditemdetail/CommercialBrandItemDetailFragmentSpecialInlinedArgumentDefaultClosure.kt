/*
 * Property delegate provider that lazily reads an ItemDetailContext from the owning fragment's
 * arguments on first access.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.sdk.tools.fragment.LazyProvider
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * See [Fragment.argument]
 */
class CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure(private val customKey: String?) : LazyProvider<Any?, ItemDetailContext> {

    override operator fun provideDelegate(
        reference: Any?,
        property: KProperty<*>
    ): Lazy<ItemDetailContext> = lazy {
        // The type is not nullable, so missing arguments raise an error here instead of giving a
        // null bundle.
        val bundle = if (typeOf<ItemDetailContext>().isMarkedNullable) {
            (reference as Fragment).arguments
        } else {
            (reference as Fragment).arguments ?: error("No arguments given to the fragment")
        }
        // The key defaults to the property name, and a missing entry or one of the wrong type
        // fails at this cast.
        bundle?.get(customKey ?: property.name) as ItemDetailContext
    }
}
