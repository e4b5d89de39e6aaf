/*
 * Gson model holding the single label value of a label object.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class LabelResponse(@SerializedName(value = "label") val label: String)
