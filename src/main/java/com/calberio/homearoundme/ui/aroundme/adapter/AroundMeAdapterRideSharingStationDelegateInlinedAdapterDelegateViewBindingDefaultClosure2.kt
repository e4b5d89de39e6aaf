/*
 * Gets a layout inflater from the parent view group's context, for inflating ride sharing station
 * rows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterRideSharingStationDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(root: ViewGroup): LayoutInflater {
        return LayoutInflater.from(root.context)
    }
}
