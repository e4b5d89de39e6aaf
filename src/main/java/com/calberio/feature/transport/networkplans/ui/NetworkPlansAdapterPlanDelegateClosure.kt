/*
 * Turns a layout inflater and a parent view into a new plan row binding, as a reusable function
 * object.
 */
package com.calberio.feature.transport.networkplans.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.feature.transport.databinding.PlanSingleItemBinding

internal object NetworkPlansAdapterPlanDelegateClosure : ((LayoutInflater, ViewGroup) -> PlanSingleItemBinding) {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PlanSingleItemBinding {
        // Passing false uses the parent only for layout parameters; adding the row to the parent
        // is left to the caller.
        return PlanSingleItemBinding.inflate(inflater, parent, false)
    }
}
