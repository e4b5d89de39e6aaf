/*
 * Looks up a drawable resource id by name, or null if the lookup throws.
 */
package com.calberio.homearoundme.tools

import android.content.Context

fun Context.tryGetResource(resourceName: String) = try {
    resources.getIdentifier(resourceName, "drawable", packageName)
} catch (t: Throwable) {
    null
}
