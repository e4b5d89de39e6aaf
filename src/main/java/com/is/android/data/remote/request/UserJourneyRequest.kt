/*
 * Journey request carrying times, endpoints, passengers, assistive devices, contact and caretaker
 * details, plus an action string. The action takes one of the companion constants and defaults to
 * UPDATE. toJson turns the whole object into JSON text.
 */
package com.`is`.android.data.remote.request

import com.fasterxml.jackson.core.JsonProcessingException
import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.mapper.JsonMapper

/**
 * assistiveDevices and caretakerInfo default to empty objects rather than null; modes defaults to
 * a one-item TOD list and order to -1.
 */
data class UserJourneyRequest(
    @SerializedName("journeyId")
    var journeyId: String? =  null ,
    @SerializedName("departureDateTime")
    var departureDateTime: String? =  null ,
    @SerializedName("arrivalDateTime")
    var arrivalDateTime: String? =  null ,
    @SerializedName("from")
    var from: String? =  null ,
    @SerializedName("to")
    var to: String? =  null ,
    @SerializedName("passengerTypes")
    val passengerTypes: List<Passenger>?  =  null ,
    @SerializedName("assistiveDevices")
    val assistiveDevices: List<AssistedDevice>  =  ArrayList() ,
    @SerializedName("action")
    var action: String =  UPDATE_ACTION,
    @SerializedName("modes")
    val modes: List<String>? = listOf("TOD"),
    @SerializedName("contactPhone")
    var contactPhone: String? =  null ,
    @SerializedName("caretakerInfo")
    var caretakerInfo: CaretakerInfo =  CaretakerInfo() ,
    @SerializedName("order")
    var order: Int =  -1
) {

    /**
     * Allowed values for the action field.
     */
    companion object {
        const val SCHEDULE_ACTION = "SCHEDULE"
        const val COMPUTE_ACTION = "COMPUTE"
        const val UPDATE_ACTION = "UPDATE"
        const val CANCEL_ACTION = "CANCEL"
        const val UPDATE_CLEAR_SESSION = "UPDATE_CLEAR_SESSION"
        const val PUT_ON_WAITINGLIST_ACTION = "PUT_ON_WAITINGLIST"
        const val COMPUTE_FOS_FIRST_ACTION = "COMPUTE_FOSFIRST"
        const val ASK_EARLYPICKUP = "ASK_EARLYPICKUP"
        const val COMPUTE_DTD_ONLY_ACTION = "COMPUTE_DTDONLY"

    }

    /**
     * Uses the mapper from JsonMapper; a JsonProcessingException returns an empty string instead
     * of being thrown, so an empty result means serialization failed.
     */
    fun toJson(): String {
        return try {
            JsonMapper.mapper().writeValueAsString(this)
        } catch (e: JsonProcessingException) {
            ""
        }

    }
}
