/*
 * Returns the header delegate's layout inflater from the parent view's context, so the row carries
 * that context's theme.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SettingsAdapterHeaderDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
