/*
 * Returns a newly constructed StopAreaManager every time this stateless function object is
 * invoked.
 */
package com.`is`.android

import com.`is`.android.domain.network.location.stop.StopAreaManager

internal object ContentsStopAreaManagerClosure2 : () -> StopAreaManager {
    override fun invoke(): StopAreaManager = StopAreaManager()
}
