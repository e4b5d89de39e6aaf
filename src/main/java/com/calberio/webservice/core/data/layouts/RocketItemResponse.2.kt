package com.calberio.webservice.core.data.layouts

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

fun RocketItemResponse.toRocketItemModel(): RocketItem = RocketItem(
    lastUpdate = lastUpdate,
    sections = sections.mapNotNull { network ->
        try {
            // Mapping errors are caught per section, so one malformed section is logged and
            // dropped instead of failing the whole item.
            network.toRocketItemModel()
        } catch (e: Exception) {
            Timber.parser(SectionResponse::class.simpleName ?: "Unknown", network, e)
            null
        }
    },
)

/**
 * Branch order sets precedence: `cards` wins over `card`, which wins over `embeddedView`; a
 * section with none of them throws and is skipped by the caller.
 */
fun SectionResponse.toRocketItemModel(): RocketItem.Section = when {
    cards != null -> RocketItem.Section.Cards(
        titleResName = titleResName,
        subtitleResName = subtitleResName,
        cards = cards.mapNotNull { network ->
            try {
                // Each card is isolated the same way; a card that maps to null or throws is left
                // out of the list, which may end up empty.
                network.toCardModel()
            } catch (e: Exception) {
                Timber.parser(CardResponse::class.simpleName ?: "Unknown", network, e)
                null
            }
        },
    )

    // The `!!` turns a card that failed to map (logged and null) into an exception, which the
    // caller's catch turns into a dropped section.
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
    // Any exception here, including an unknown `service` name from `valueOf` or a null one, is
    // logged and the card becomes null.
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

fun ProviderResponse.toAppNetworkPartner(): AppNetwork.Partner? =
    runCatching {
        // A provider without `id` or `name` is logged and dropped; `mode` may still map to null.
        AppNetwork.Partner(
            id = this.id!!,
            name = this.name!!,
            mode = Modes.fromEnumNullable(this.mode),
            icon = this.logo,
        )
    }.onFailure {
        Timber.parser("ActionResponse.Provider", this, it)
    }.getOrNull()

/**
 * Actions are not caught here, so a missing required field or an unhandled type fails the whole
 * card.
 */
private fun ActionResponse.toActionModel(): RocketItem.Card.Action = when (type) {
    ActionType.WebView -> RocketItem.Card.Action.WebView(
        webviewUrl = this.webViewUrl!!,
        enabled = this.available,
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
    )

    ActionType.RideSharingFormAction -> RocketItem.Card.Action.RideSharingForm(
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
    )

    ActionType.CarSharingFormAction -> RocketItem.Card.Action.CarSharingForm(
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
    )

    ActionType.RideHailingFormAction -> RocketItem.Card.Action.RideHailingForm(
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
    )

    ActionType.ScanQRCode -> RocketItem.Card.Action.ScanQRCode(
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
        qrCodeTransportMode = this.qrCodeTransportMode,
    )

    ActionType.FilterHomeCategory -> RocketItem.Card.Action.FilterHomeCategory(
        category = this.category!!,
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
    )

    ActionType.EnterExpenseAction -> RocketItem.Card.Action.AddExpense(
        networks = this.providers.mapNotNull(ProviderResponse::toAppNetworkPartner),
        enabled = this.available,
    )

    // This action carries no providers or `available` flag.
    ActionType.SelectSchedulesAction -> RocketItem.Card.Action.SelectSchedules

    null -> throw NoWhenBranchMatchedException()
    else -> TODO()
}

private fun EmbeddedViewResponse.toEmbeddedViewModel(): RocketItem.EmbeddedView = RocketItem.EmbeddedView(
    flow = when (flow) {
        Flow.ISMTicketingAvailableTicketFlow -> RocketItem.EmbeddedView.Flow.Ticketing
        Flow.ISMaasProPaymentBalanceFlow -> RocketItem.EmbeddedView.Flow.MaasProPaymentBalanceFlow
        null -> throw NoWhenBranchMatchedException()
    },
)
