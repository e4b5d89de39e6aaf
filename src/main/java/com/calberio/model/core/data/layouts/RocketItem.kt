/*
 * RocketItem is an immutable model of a screen layout. It holds an optional last-update string, an
 * ordered list of sections and an optional operator. Each section is a single card, a list of
 * cards or an embedded view. Cards carry a service, text and icon resource names, and actions;
 * each action lists partners and an availability flag. Section, Action and Flow are sealed, so a
 * `when` over them can be exhaustive, and adding a subclass breaks such expressions until it is
 * handled.
 */
package com.calberio.model.core.data.layouts

import com.calberio.model.core.data.network.AppNetwork

/**
 * Every parameter has a default, so RocketItem() yields an empty layout with null lastUpdate and
 * operator.
 */
data class RocketItem(
    val lastUpdate: String? = null,
    val sections: List<Section> = emptyList(),
    val operator: AppNetwork.Operator? = null
) {
    sealed class Section {

        abstract val titleResName: String?

        abstract val subtitleResName: String?

        data class Card(
            override val titleResName: String?,
            override val subtitleResName: String?,
            val card: BaseCard
        ) : Section()

        data class Cards(
            override val titleResName: String?,
            override val subtitleResName: String?,
            val cards: List<BaseCard>
        ) : Section()

        data class Embedded(
            override val titleResName: String?,
            override val subtitleResName: String?,
            val embeddedView: EmbeddedView
        ) : Section()

    }

    /**
     * BaseCard is abstract but not sealed, so card types may be declared elsewhere; Card is the
     * only subclass shown here.
     */
    abstract class BaseCard {
        abstract val name: String
        abstract val titleResName: String?
        abstract val descriptionResName: String?
    }

    data class Card(
        override val titleResName: String?,
        override val descriptionResName: String?,
        val actions: List<RocketItem.Card.Action>,
        val service: RocketService,
        val iconResName: String?
    ) : BaseCard() {
        /**
         * name is derived from service.name rather than passed in, so it is left out of equals,
         * hashCode and toString. copy still recomputes it from the new service.
         */
        override val name: String = service.name

        sealed class Action {
            abstract val providers: List<AppNetwork.Partner>
            abstract val available: Boolean

            /**
             * The singleton is always available and has no partners.
             */
            object SelectSchedules : Action() {
                override val available: Boolean = true
                override val providers: List<AppNetwork.Partner> = emptyList()
            }

            data class WebView(
                val url: String,
                override val available: Boolean,
                override val providers: List<AppNetwork.Partner> = emptyList(),
            ) : Action()

            data class CarSharingForm(
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()

            data class RideHailingForm(
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()

            data class RideSharingForm(
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()

            data class AddExpense(
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()

            data class ScanQRCode(
                val transportMode: String?,
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()

            data class FilterHomeCategory(
                val category: String,
                override val providers: List<AppNetwork.Partner>,
                override val available: Boolean
            ) : Action()
        }
    }

    data class EmbeddedView(
        val flow: Flow
    ) {
        sealed class Flow {
            /**
             * These flows carry no data, so each is a single shared instance.
             */
            object Ticketing : Flow()
            object MaasProPaymentBalanceFlow : Flow()
        }
    }
}
