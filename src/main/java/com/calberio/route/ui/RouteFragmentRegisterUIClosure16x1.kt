/*
 * After a fixed 300 ms delay, rewrites the toolbar date label from a string resource id and a
 * second text.
 */
package com.calberio.route.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RouteFragmentRegisterUIClosure16x1(
    private val fragment: RouteFragment,
    private val pair: Pair<Int, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300)
        // Does nothing when the toolbar binding or its date view is null.
        fragment.toolbarBinding?.date?.run {
            text = RouteBindingAdapters.formatDateOption(context, fragment.getString(pair.first), pair.second)
        }
    }
}
