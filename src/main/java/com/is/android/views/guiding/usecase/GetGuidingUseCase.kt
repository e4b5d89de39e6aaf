/*
 * Invoking it returns the repository's guiding journey unchanged, which may be null.
 */
package com.`is`.android.views.guiding.usecase

import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository

class GetGuidingUseCase(private val repo: GuidingRepository) {

    operator fun invoke(): GuidingJourney? {
        return repo.getGuiding()
    }
}
