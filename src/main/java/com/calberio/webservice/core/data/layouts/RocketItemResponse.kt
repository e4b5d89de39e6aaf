/*
 * Turns a Gson-deserialized layout tree of sections, cards, actions and providers into the
 * RocketItem model. Mapping starts at RocketItemResponse.toRocketItemModel and descends section,
 * then card, then action, then provider. Each level either throws or returns null on bad input.
 * The level above catches that and drops only the failing element, so one malformed entry never
 * empties the whole layout.
 */
package com.calberio.webservice.core.data.layouts

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.ActionResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.ActionResponse.ActionType
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.ActionResponse.ProviderResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.CardResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.EmbeddedViewResponse
import com.calberio.webservice.core.data.layouts.RocketItemResponse.SectionResponse.EmbeddedViewResponse.Flow

/**
 * Top-level payload: a missing "sections" key maps to an empty list, and lastUpdate is passed
 * through as the raw string.
 */
data class RocketItemResponse(
    @SerializedName("sections")
    val sections: List<SectionResponse> = emptyList(),
    @SerializedName("lastUpdate")
    val lastUpdate: String? = null
) {

    /**
     * Only one of cards, card or embeddedView is expected to be used; the mapper checks them in
     * that order and ignores the rest.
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
         * The service string must equal a RocketService constant name exactly. Either action or a
         * non-empty actions list must yield at least one action, otherwise the card is dropped.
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

            enum class Flow {
                ISMTicketingAvailableTicketFlow,
                ISMaasProPaymentBalanceFlow
            }
        }

        /**
         * Which optional fields are required depends on type: webViewUrl for WebView and category
         * for FilterHomeCategory. available defaults to true.
         */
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

            /**
             * id and name are required when converting to AppNetwork.Partner; logo and mode may be
             * absent.
             */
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
             * Constant names are matched against the JSON "type" string, so renaming a constant
             * changes the accepted wire value.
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

/**
 * Each section is mapped on its own; one that throws is reported and skipped. For example, three
 * sections where one has neither cards, card nor embeddedView yields two.
 */
fun RocketItemResponse.toRocketItemModel(): RocketItem = RocketItem(
    lastUpdate = lastUpdate,
    sections = sections.mapNotNull { network ->
        try {
            network.toRocketItemModel()
        } catch (e: Exception) {
            // simpleName is nullable in Kotlin reflection, hence the fallback label.
            Timber.parser(SectionResponse::class.simpleName ?: "Unknown", network, e)
            null
        }
    },
)

/**
 * A non-null but empty cards list still produces a Cards section with no cards. A section with
 * none of the three fields throws, and the caller then drops it.
 */
fun SectionResponse.toRocketItemModel(): RocketItem.Section = when {
    cards != null -> RocketItem.Section.Cards(
        titleResName = titleResName,
        subtitleResName = subtitleResName,
        cards = cards.mapNotNull { network ->
            try {
                // toCardModel already returns null on failure, so mapNotNull drops bad cards and
                // keeps the rest.
                network.toCardModel()
            } catch (e: Exception) {
                Timber.parser(CardResponse::class.simpleName ?: "Unknown", network, e)
                null
            }
        },
    )

    card != null -> RocketItem.Section.Card(
        titleResName = titleResName,
        subtitleResName = subtitleResName,
        card = card.toCardModel()!!,
    )

    embeddedView != null -> RocketItem.Section.Embedded(
        titleResName = titleResName,
        subtitleResName = subtitleResName,
        embeddedView = embeddedView.toEmbeddedViewModel(),
    )

    else -> throw NoWhenBranchMatchedException()
}

// Falls back to the single `action` when the `actions` list is empty
private fun CardResponse.toCardModel(): RocketItem.Card? = runCatching {
    // Any throw in here becomes null via runCatching. Examples are a null or unknown service
    // (valueOf throws), or empty actions with a null action, which reaches error(). A single
    // failing entry in actions also fails the whole card.
    RocketItem.Card(
        titleResName = titleResName,
        descriptionResName = descriptionResName,
        actions = actions.map { it.toActionModel() }.ifEmpty { listOfNotNull(action?.toActionModel()) }.ifEmpty { error("Could not map any actions") },
        service = RocketService.valueOf(service!!),
        iconResName = iconResName,
    )
}.onFailure {
    Timber.parser("CardResponse", this, it)
}.getOrNull()

/**
 * Public so other mappers can reuse it. It returns null when id or name is missing, and the
 * failure is passed to Timber.parser.
 */
fun ProviderResponse.toAppNetworkPartner(): AppNetwork.Partner? =
    runCatching {
        AppNetwork.Partner(
            id = this.id!!,
            name = this.name!!,
            mode = Modes.fromEnumNullable(this.mode),
            logo = this.logo,
        )
    }.onFailure {
        Timber.parser("ActionResponse.Provider", this, it)
    }.getOrNull()

/**
 * Each branch copies only the fields its model needs. Providers that fail conversion are silently
 * filtered, while a missing required field throws and sinks the enclosing card.
 */
private fun ActionResponse.toActionModel(): RocketItem.Card.Action = when (type) {
    ActionType.WebView -> RocketItem.Card.Action.WebView(
        url = this.webViewUrl!!,
        available = this.available,
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
    )

    ActionType.RideSharingFormAction -> RocketItem.Card.Action.RideSharingForm(
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
    )

    ActionType.CarSharingFormAction -> RocketItem.Card.Action.CarSharingForm(
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
    )

    ActionType.RideHailingFormAction -> RocketItem.Card.Action.RideHailingForm(
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
    )

    ActionType.ScanQRCode -> RocketItem.Card.Action.ScanQRCode(
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
        transportMode = this.qrCodeTransportMode,
    )

    ActionType.FilterHomeCategory -> RocketItem.Card.Action.FilterHomeCategory(
        category = this.category!!,
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
    )

    ActionType.EnterExpenseAction -> RocketItem.Card.Action.AddExpense(
        providers = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        available = this.available,
    )

    // SelectSchedules is a single object, so providers and available from the response are not
    // carried over.
    ActionType.SelectSchedulesAction -> RocketItem.Card.Action.SelectSchedules

    // A missing or unrecognised "type" leaves type null, which throws here and makes the enclosing
    // card fail.
    null -> throw NoWhenBranchMatchedException()
    else -> TODO()
}

/**
 * A null flow throws out of this mapper, and the enclosing section is then dropped by
 * RocketItemResponse.toRocketItemModel.
 */
private fun EmbeddedViewResponse.toEmbeddedViewModel(): RocketItem.EmbeddedView = RocketItem.EmbeddedView(
    flow = when (flow) {
        // Maps wire flow names to model flows one-to-one; adding a Flow constant requires a branch
        // here because the when is exhaustive.
        Flow.ISMTicketingAvailableTicketFlow -> RocketItem.EmbeddedView.Flow.Ticketing
        Flow.ISMaasProPaymentBalanceFlow -> RocketItem.EmbeddedView.Flow.MaasProPaymentBalanceFlow
        null -> throw NoWhenBranchMatchedException()
    },
)
