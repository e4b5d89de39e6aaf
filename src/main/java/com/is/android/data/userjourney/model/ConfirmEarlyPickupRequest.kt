/*
 * Body of confirmEarlyPickup; Gson's default settings leave out a null sessionId.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class ConfirmEarlyPickupRequest(@SerializedName("sessionId") val sessionId: String?)
