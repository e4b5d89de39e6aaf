/*
 * Empty callback whose invoke has no effect and returns Unit.
 */
package com.`is`.android.views.schedules.nextdepartures

internal object NextDeparturesFragmentInitFavoriteLinesClosure5x2 : () -> Unit {
    override fun invoke() = Unit
}
