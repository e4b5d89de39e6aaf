/*
 * Singleton list item whose identity and content checks are both a type test, so the diff never
 * reports it as changed.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * The row with the button that opens the card settings. It carries nothing, so any two of them are
 * the same row with the same content.
 */
object CardsSettings : HomeItem() {
    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is CardsSettings

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem is CardsSettings
}
