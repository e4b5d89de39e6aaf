/*
 * Fetches a line's zone information from the repository and converts it to a TodZoneInfo using the
 * given resources. Repository errors pass through unchanged, and any exception thrown along the
 * way is wrapped in an Error.
 */
package com.`is`.android.domain.usecases

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.data.zone.toZoneTod

class GetTodZoneDetailUseCase(
    private val resources: Resources,
    private val repository: LineRepository
) {

    suspend operator fun invoke(lineId: String): Result<TodZoneInfo> {

        return try {

            // Success data is cast to AroundMeZone.Tod, so any other zone type throws
            // ClassCastException, which the catch turns into an Error.
            when (val zoneTod = repository.getTodZoneInformation(lineId)) {

                is Result.Success -> Result.Success((zoneTod.data as AroundMeZone.Tod).toZoneTod(resources))

                is Result.Error -> zoneTod
            }
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
}
