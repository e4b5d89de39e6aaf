/*
 * Claims an item for the proposed-trips delegate only when it is a ProposedTrip; a null item never
 * matches.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterProposedTripsDelegateInlinedAdapterDelegateViewBindingDefaultClosure :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is ProposedTrip
}
