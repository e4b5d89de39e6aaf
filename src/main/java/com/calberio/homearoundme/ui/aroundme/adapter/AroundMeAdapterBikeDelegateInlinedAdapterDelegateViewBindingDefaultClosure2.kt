/*
 * Gets a layout inflater from the parent view group's context, so inflated views use that context.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterBikeDelegateInlinedAdapterDelegateViewBindingDefaultClosure2: (ViewGroup) -> LayoutInflater
{
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
