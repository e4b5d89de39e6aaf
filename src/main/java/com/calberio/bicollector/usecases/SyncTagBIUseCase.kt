/*
 * Asks the repository to sync BI tags up to the given limit and returns its Result unchanged.
 */
package com.calberio.bicollector.usecases

import com.calberio.core.utilities.result.Result
import com.calberio.repository.bicollector.BIRepository

class SyncTagBIUseCase(
    private val repository: BIRepository
) {
    suspend operator fun invoke(limit: Int) : Result<Int>{
        return repository.syncBITag(limit)
    }
}
