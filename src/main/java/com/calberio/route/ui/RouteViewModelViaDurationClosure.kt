/*
 * Gives the duration of the lone via in a journey request, or null.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest

internal object RouteViewModelViaDurationClosure: (JourneyRequest?) -> Int? {
    override fun invoke(request: JourneyRequest?): Int? {
        // A null request or viaList fails this check and yields null, as do zero vias or several.
        return if (request?.viaList?.size == 1) {
            request.viaList[0].duration
        } else null
    }

}
