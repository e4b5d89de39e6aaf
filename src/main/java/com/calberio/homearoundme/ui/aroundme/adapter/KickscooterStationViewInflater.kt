/*
 * Supplies the LayoutInflater for kick-scooter station rows, built from the parent's context so
 * views get that context's theme.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object KickscooterStationViewInflater : (ViewGroup) -> LayoutInflater  {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
