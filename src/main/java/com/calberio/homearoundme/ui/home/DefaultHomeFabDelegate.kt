/*
 * Provides no home FAB; fab is null unless a subclass overrides it.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context

internal open class DefaultHomeFabDelegate(
    private val context: Context
) : HomeFabDelegate {
    override val fab: HomeFabOptions? = null
}
