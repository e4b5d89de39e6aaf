/*
 * Callable base that maps a Context to an activity name with optional Bundle, or null.
 */
package com.calberio.model.menu

import android.content.Context
import android.os.Bundle

abstract class ActivityRedirector {
    abstract operator fun invoke(appContext: Context): ActivityTarget?

    data class ActivityTarget(
        val name: String,
        val args: Bundle? = null
    )
}
