/*
 * Does nothing when invoked; serves as an empty callback that holds no state.
 */
package com.calberio.route.ui

object RouteFragmentUpdateConstraintSetsClosure : Function0<Unit> {
    override fun invoke() {}
}
