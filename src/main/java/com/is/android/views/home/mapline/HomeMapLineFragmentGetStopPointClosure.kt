/*
 * Exposes a destination's stop points as a lazy sequence, as a plain function value.
 */
package com.`is`.android.views.home.mapline

import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.stop.StopPoint

internal object HomeMapLineFragmentGetStopPointClosure : (Destination) -> Sequence<StopPoint> {

    override fun invoke(it: Destination): Sequence<StopPoint> {
        return it.stoppoints.asSequence()
    }
}
