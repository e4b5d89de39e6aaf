/*
 * Lets a clicked view resolve to its line, locality or stop. Each lookup defaults to null, so
 * implementers override only the ones they support.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.domain.network.location.Locality

interface SchedulesItemClickReceiver {
    fun getLineFromAdapter(view: View): Line? = null
    fun getLocalityFromAdapter(view: View): Locality? = null
    fun getStopFromAdapter(view: View): StopArea? = null
}
