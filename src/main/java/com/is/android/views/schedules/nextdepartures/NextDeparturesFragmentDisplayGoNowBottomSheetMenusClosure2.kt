/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package com.`is`.android.views.schedules.nextdepartures

internal object NextDeparturesFragmentDisplayGoNowBottomSheetMenusClosure2 : () -> Unit {
    override fun invoke() = Unit
}
