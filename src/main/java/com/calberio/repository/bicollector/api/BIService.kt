/*
 * Retrofit endpoint that POSTs the whole list of BIRequest tags as one body to the given network's
 * batch path.
 */
package com.calberio.repository.bicollector.api

import com.calberio.webservice.bicollector.BIRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BIService {
    @POST("networks/{networkId}/frontendTags/batch")
    suspend fun sendBatch(
        @Path("networkId") networkId: Int,
        @Body request: List<BIRequest>
    ): Response<Unit>
}
