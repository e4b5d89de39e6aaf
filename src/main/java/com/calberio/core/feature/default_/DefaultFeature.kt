/*
 * Descriptor for the default feature, with neither a preference name nor a module. It holds fully
 * qualified fragment class names as strings, two of them paired with a context key constant.
 */
package com.calberio.core.feature.default_

import com.calberio.core.util.Feature

object DefaultFeature : Feature.FeatureInfo {
    override val name = "default"
    override val preferenceName = null
    override val koinModule: String? = null

    const val CAR_VEHICLE_LIST_FRAGMENT =
        "com.is.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment"
    const val CAR_VEHICLE_LIST_INTENT_CONTEXT = "currentContext"

    /**
     * Unlike the car-vehicle and commercial-brand fragments, the ride-sharing ad fragment has no
     * paired context constant.
     */
    const val RIDE_SHARING_AD_FRAGMENT =
        "com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingAdDetailFragment"

    const val COMMERCIAL_BRAND_FRAGMENT =
        "com.is.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailFragment"
    const val COMMERCIAL_BRAND_INTENT_CONTEXT = "itemContext"
}
