/*
 * Used to choose the delegate for a position. A null item never matches, because an is check on
 * null is false.
 */
package com.`is`.android.views.home.bottomsheet.adapter

/**
 * Matches only GuidingRoadMapJourney items; the list and position are not used.
 */
object HomeAdapterGuidingDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any>, position: Int): Boolean = item is GuidingRoadMapJourney
}
