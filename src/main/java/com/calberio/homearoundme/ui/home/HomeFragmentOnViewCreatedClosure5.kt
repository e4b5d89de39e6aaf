/*
 * Sends a clicked banner to the fragment's onBannerClicked; the cast fails if receiver is not a
 * HomeFragment.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.transport.Banner

internal class HomeFragmentOnViewCreatedClosure5(private val receiver: Any) : Function1<Banner, Unit> {
    override fun invoke(p1: Banner) {
        (receiver as HomeFragment).onBannerClicked(p1)
    }
}
