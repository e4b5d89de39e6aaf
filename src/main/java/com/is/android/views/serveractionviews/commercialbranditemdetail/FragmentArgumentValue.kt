/*
 * Reads one String? value from a fragment's argument Bundle: invoke treats reference as a
 * Fragment, looks up customKey or, when that is null, the property name, and returns null when the
 * fragment has no arguments.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class FragmentArgumentValue(private val reference: Any?, private val customKey: String?, private val property: KProperty<*>): () -> String? {
    override fun invoke(): String? {
        // A nullable argument type tolerates a fragment without arguments
        val arguments = if (typeOf<String?>().isMarkedNullable) {
            (reference as Fragment).arguments
        } else {
            (reference as Fragment).arguments
                ?: throw IllegalStateException("No arguments given to the fragment")
        }
        // Example: a property named mode with customKey null reads key mode; a missing key yields
        // null, while a stored value that is not a String makes the cast throw ClassCastException.
        return arguments
            ?.get(customKey ?: property.name) as String?
    }
}
