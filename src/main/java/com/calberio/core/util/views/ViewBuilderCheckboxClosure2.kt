/*
 * Constraint callback taking a ConstraintSet and two view ids; its empty body adds no constraints.
 */
package com.calberio.core.util.views

import androidx.constraintlayout.widget.ConstraintSet

internal object ViewBuilderCheckboxClosure2 : (ConstraintSet, Int, Int) -> Unit {
    override fun invoke(constraint: ConstraintSet, startId: Int, endId: Int) {
    }
}
