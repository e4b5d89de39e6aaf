/*
 * Saves a BI tag through the repository as a suspending call and returns nothing.
 */
package com.calberio.bicollector.usecases

import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.BIRepository

class SendTagsBIUseCase(
    private val repository: BIRepository
) {
    suspend operator fun invoke(biTag: BITag){
        repository.saveTags(biTag)
    }
}
