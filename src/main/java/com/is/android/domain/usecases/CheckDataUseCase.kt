/*
 * Passes a check-data request straight to the repository and returns its item list unchanged, null
 * included.
 */
package com.`is`.android.domain.usecases

import com.calberio.repository.core.data.checkdata.CheckDataRepository
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest

class CheckDataUseCase(private val repository: CheckDataRepository) {
    operator fun invoke(checkDataRequest: CheckDataRequest): List<CheckDataItem>? {
        return repository.getCheckData(checkDataRequest)
    }
}
