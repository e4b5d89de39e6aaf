/*
 * Fetches check data through CheckDataSource and converts each raw entry into a CheckDataItem.
 * Entries that fail conversion are logged and dropped, so one bad entry does not fail the whole
 * list. getCheckData then collapses the Result, so callers get a list on success or null on any
 * error.
 */
package com.calberio.repository.core.data.checkdata

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.DataResponse
import com.calberio.webservice.core.data.toCheckDataItem

class CheckDataRepository(private val remote: CheckDataSource) {

    /**
     * A null result means the remote call failed. A successful call where every entry failed
     * conversion yields an empty list instead.
     */
    fun getCheckData(checkDataRequest: CheckDataRequest) =
        checkData(checkDataRequest).let { if (it is Result.Success) it.data else null }

    private fun checkData(checkDataRequest: CheckDataRequest): Result<List<CheckDataItem>> = when (val result =
        remote.getCheckData(checkDataRequest)) {
        is Result.Success -> Result.Success(result.data.data.mapNotNull { data ->
            try {
                data.toCheckDataItem()
            } catch (ex: Exception) {
                Timber.parser(DataResponse::class.simpleName ?: "Unknown", data, ex)
                null
            }
        })

        is Result.Error -> result
    }
}
