/*
 * Supplies the inflater that icon-value rows are built with.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SettingsAdapterIconValueDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    /**
     * The inflater is taken from the parent's context, so the parent's theme applies to the
     * inflated row.
     */
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
