package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson uses. Keys
 * missing from the JSON keep these defaults instead of being left null.
 */
data class RocketItemResponse(
    @SerializedName("sections")
    val sections: List<SectionResponse> = emptyList(),
    @SerializedName("lastUpdate")
    val lastUpdate: String? = null
) {

    /**
     * Fields named ResName hold resource names as strings and are resolved elsewhere, not here.
     */
    data class SectionResponse(
        @SerializedName("title")
        val titleResName: String? = null,
        @SerializedName("subtitle")
        val subtitleResName: String? = null,
        @SerializedName("card")
        val card: CardResponse? = null,
        @SerializedName("cards")
        val cards: List<CardResponse>? = null,
        @SerializedName("embeddedView")
        val embeddedView: EmbeddedViewResponse? = null,
    ) {

        /**
         * Both action and actions are read; neither overrides the other at parse time.
         */
        data class CardResponse(
            @SerializedName("action")
            val action: ActionResponse? = null,
            @SerializedName("actions")
            val actions: List<ActionResponse> = emptyList(),
            @SerializedName("service")
            val service: String? = null,
            @SerializedName("title")
            val titleResName: String? = null,
            @SerializedName("icon")
            val iconResName: String? = null,
            @SerializedName("description")
            val descriptionResName: String? = null,
            @SerializedName("operatorId")
            val operatorId: String? = null,
        )

        data class EmbeddedViewResponse(
            @SerializedName("flow")
            val flow: Flow? = null,
        ) {

            /**
             * Gson matches these constants by exact name. A JSON value that matches none becomes
             * null, so renaming a constant silently drops that flow.
             */
            enum class Flow {
                ISMTicketingAvailableTicketFlow,
                ISMaasProPaymentBalanceFlow
            }
        }

        data class ActionResponse(
            @SerializedName("type")
            val type: ActionType? = null,
            @SerializedName("category")
            val category: String? = null,
            @SerializedName("qrCodeTransportMode")
            val qrCodeTransportMode: String? = null,
            @SerializedName("webViewUrl")
            val webViewUrl: String? = null,
            @SerializedName("available")
            val available: Boolean = true,
            @SerializedName("providers")
            val providers: List<ProviderResponse> = emptyList()
        ) {

            data class ProviderResponse(
                @SerializedName("id")
                val id: String? = null,
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("logo")
                val logo: String? = null,
                @SerializedName("mode")
                val mode: String? = null,
            )

            /**
             * Constant names are the wire values, so keep their spelling and case.
             */
            enum class ActionType {
                CarSharingFormAction,
                RideHailingFormAction,
                RideSharingFormAction,
                FilterHomeCategory,
                WebView,
                ScanQRCode,
                EnterExpenseAction,
                SelectSchedulesAction,
                VelibFormAction
            }
        }
    }
}
