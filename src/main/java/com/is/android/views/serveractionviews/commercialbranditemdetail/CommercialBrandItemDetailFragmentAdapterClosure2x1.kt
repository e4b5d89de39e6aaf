package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.action.Action

/**
 * Forwards an operator icon click to [CommercialBrandItemDetailFragment.onOperatorIconClick] of
 * [fragment].
 */
internal class CommercialBrandItemDetailFragmentAdapterClosure2x1(private val fragment: CommercialBrandItemDetailFragment) :
    (Action) -> Unit {
    /**
     * The click carries no state of its own, so all handling happens in the fragment and this
     * wrapper only passes the action through.
     */
    override fun invoke(actionInfo: Action) {
        fragment.onOperatorIconClick(actionInfo)
    }
}
