/*
 * Sends a dismissed banner to the fragment's onBannerDismissed; the cast fails if receiver is not
 * a HomeFragment.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.transport.Banner

internal class HomeFragmentOnViewCreatedClosure6(private val receiver: Any) : Function1<Banner, Unit> {
    override fun invoke(p1: Banner) {
        (receiver as HomeFragment).onBannerDismissed(p1)
    }
}
