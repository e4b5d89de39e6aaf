/*
 * Returns the default delegate's layout inflater from the parent's context, so rows inherit its
 * theme.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SettingsAdapterDefaultDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
  override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
