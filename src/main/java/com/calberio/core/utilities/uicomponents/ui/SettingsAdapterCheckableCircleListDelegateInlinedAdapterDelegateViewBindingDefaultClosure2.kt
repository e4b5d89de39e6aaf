/*
 * Returns the delegate's layout inflater, taken from the parent's context so rows use that
 * context's theme.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SettingsAdapterCheckableCircleListDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
