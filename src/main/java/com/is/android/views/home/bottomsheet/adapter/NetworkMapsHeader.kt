/*
 * Header for the network maps section. It is comparable only with other NetworkMapsHeader
 * instances.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem

data class NetworkMapsHeader(
        @StringRes override val titleRes: Int,
        @DrawableRes override val imgRes: Int? = null
) : HomeItem.Header() {

    /**
     * It is declared in the body, so it stays outside the generated equals and the content check.
     */
    override var hasImageDecoration: Boolean = false

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is NetworkMapsHeader && newItem.titleRes == titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // The generated equals covers titleRes and imgRes only.
        return newItem is NetworkMapsHeader && newItem == this
    }
}
