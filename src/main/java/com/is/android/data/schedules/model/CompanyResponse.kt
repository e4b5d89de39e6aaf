/*
 * Gson model holding the single name value of a company object.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class CompanyResponse(@SerializedName(value = "name") val name: String)
