/*
 * Creates a LayoutInflater from the parent ViewGroup's context, wrapped as a function object.
 */
package com.calberio.feature.transport.networkplans.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object NetworkPlansAdapterPlanDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
