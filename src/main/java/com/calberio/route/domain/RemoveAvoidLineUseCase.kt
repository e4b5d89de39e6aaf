/*
 * Asks the repository to stop avoiding the line with this id, and returns success whenever that
 * call returns normally.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.journey.data.JourneyRepository

class RemoveAvoidLineUseCase(private val repository: JourneyRepository) {
    suspend operator fun invoke(id: String): Result<Unit> {
        repository.removeAvoidedLine(id)
        return Result.Success(Unit)
    }
}
