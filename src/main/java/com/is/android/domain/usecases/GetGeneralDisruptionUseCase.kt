/*
 * Fetches general disruptions for an optional context from the repository and unwraps the Result,
 * so callers get a plain list where an error reads as an empty list.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.data.disruptions.DisruptionRepository

class GetGeneralDisruptionUseCase(
	private val disruptionRepository: DisruptionRepository
) {

	suspend operator fun invoke(context: String?): List<Disruption>{
		return when(val result = disruptionRepository.callGeneralDisruptions(context)) {
			is Result.Success -> result.data
			is Result.Error -> emptyList() // preserve only successful results
		}
	}

}
