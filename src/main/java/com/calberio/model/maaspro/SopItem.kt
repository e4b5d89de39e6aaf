/*
 * Models entries of a payment-source list: entries with a balance and currency, entries without
 * one, and a single fixed add-card entry. Only selected is mutable, so copyItem gives the two data
 * classes a new instance whose selected can change on its own.
 */
package com.calberio.model.maaspro

sealed class SopItem {

    abstract val id: String
    abstract val name: String
    abstract var selected: Boolean

    abstract fun copyItem(): SopItem

    data class Balance(
        override val id: String,
        override val name: String,
        val balance: Int,
        val currency: String,
        override var selected: Boolean,
        val enabled: Boolean
    ) : SopItem() {
        override fun copyItem(): SopItem {
            return copy()
        }

        companion object {
            /**
             * Holds the same string as NoBalance.PAYLOAD_CHECKED.
             */
            const val PAYLOAD_CHECKED = "payload_checked"
        }
    }

    data class NoBalance(
        override val id: String,
        override val name: String,
        override var selected: Boolean,
        val cardNumber: String? = null
    ) : SopItem() {
        override fun copyItem(): SopItem {
            return copy()
        }

        companion object {
            const val PAYLOAD_CHECKED = "payload_checked"
        }
    }

    object AddCard: SopItem() {
        override val id = "add-card"
        override val name = "Add card"
        override var selected = false
        /**
         * Returns the singleton itself, so setting selected on a copy changes it for every holder.
         */
        override fun copyItem(): SopItem = this
    }
}
