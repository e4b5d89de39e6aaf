/*
 * Defines the kinds of row a subscriptions list can hold: section headers, pass categories, single
 * passes with an optional operator and mode, a per-category enable-all toggle, and an empty
 * placeholder.
 */
package com.calberio.route.ui.subscriptions.adapter

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.transitpass.TransitPass
import com.calberio.model.route.transitpass.TransitPassSet

sealed class SubscriptionItem {

    data class Header(val title: String) : SubscriptionItem()

    data class Category(val value: TransitPassSet) : SubscriptionItem()

    data class Value(val value: TransitPass, val operator: AppNetwork.Operator?, val mode: Modes?) : SubscriptionItem() {
        companion object {
            /**
             * Bundle key under which the differ sends a pass's new enabled state, so that only the
             * switch is rebound.
             */
            const val PAYLOAD_CHECKED = "payload_checked"
        }
    }

    data class EnableAll(val category: String, val level: Int, val toggled: Boolean) : SubscriptionItem() {
        companion object {
            /**
             * Same key string as Value's, but set for the enable-all row's toggled flag.
             */
            const val PAYLOAD_CHECKED = "payload_checked"
        }
    }

    object Empty : SubscriptionItem()
}
