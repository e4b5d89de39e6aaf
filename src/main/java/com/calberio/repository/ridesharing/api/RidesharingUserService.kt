/*
 * Declares the Retrofit endpoint that lists communities, which CommunityRemoteDataSource wraps
 * into a Result.
 */
package com.calberio.repository.ridesharing.api

import com.calberio.webservice.ridesharing.community.CommunityResponse
import retrofit2.Response
import retrofit2.http.GET

interface RidesharingUserService {
    @GET(value = "communities/")
    suspend fun getCommunities(): Response<List<CommunityResponse>>
}
