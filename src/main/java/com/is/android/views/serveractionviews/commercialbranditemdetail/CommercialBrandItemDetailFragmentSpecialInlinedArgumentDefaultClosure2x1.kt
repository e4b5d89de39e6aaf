/*
 * Lazy initializer that reads one optional string from the fragment's arguments.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * Reads a nullable string argument of the fragment, see [Fragment.argument]
 */
class CommercialBrandItemDetailFragmentSpecialInlinedArgumentDefaultClosure2x1(
    private val reference: Any?,
    private val customKey: String?,
    private val property: KProperty<*>
) : () -> String? {

    override fun invoke(): String? {
        // String? is nullable, so the arguments are taken as they are, and a missing bundle does
        // not raise an error.
        val bundle = if (typeOf<String?>().isMarkedNullable) {
            (reference as Fragment).arguments
        } else {
            (reference as Fragment).arguments ?: error("No arguments given to the fragment")
        }
        // A missing bundle or key gives null, while a non-string value under the key makes the
        // cast fail.
        return bundle?.get(customKey ?: property.name) as String?
    }
}
