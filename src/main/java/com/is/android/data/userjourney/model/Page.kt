/*
 * Gson-mapped pagination metadata with the current page number and size, plus total element and
 * page counts as non-null Ints.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class Page(
        @SerializedName("number")
        val number: Int,

        @SerializedName("size")
        val size: Int,

        @SerializedName("totalElements")
        val totalElements: Int,

        @SerializedName("totalPages")
        val totalPages: Int
)
