/*
 * Gson-mapped page of journey history: a list of journey responses plus its Page metadata, both
 * nullable.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class UserJourneyHistoryResponse(
        @SerializedName("data")
        val data: List<UserJourneyResponse>? = null,

        @SerializedName("page")
        val page: Page? = null
)
