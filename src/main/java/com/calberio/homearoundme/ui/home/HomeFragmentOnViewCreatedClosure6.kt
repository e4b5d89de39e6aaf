package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.transport.Banner
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to HomeFragment.onBannerDismissed; the receiver must be a HomeFragment or the
 * cast throws.
 */
internal class HomeFragmentOnViewCreatedClosure6(fragment: Any) : FunctionReferenceImpl(1, fragment, HomeFragment::class.java, "onBannerDismissed", "onBannerDismissed(Lcom/calberio/model/core/data/transport/Banner;)V", 0), Function1<Banner, Unit> {
    override fun invoke(p1: Banner) {
        (receiver as HomeFragment).onBannerDismissed(p1)
    }
}
