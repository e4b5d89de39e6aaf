/*
 * Identifies the marketplace feature by the name "marketplace"; it declares no preference key and
 * no Koin module.
 */
package com.calberio.core.feature.marketplace

import com.calberio.core.util.Feature

/**
 * Marketplace feature: catalog, purchases and invoices. Its screens live in the marketplace
 * module.
 */
object MarketplaceFeature : Feature.FeatureInfo {
    override val name: String = "marketplace"
    override val preferenceName: String? = null
    override val koinModule: String? = null
}
