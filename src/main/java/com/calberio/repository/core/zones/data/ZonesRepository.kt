/*
 * Declares a store of brand service zones keyed by a string.
 */
package com.calberio.repository.core.zones.data

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.zone.BrandServiceZones

interface ZonesRepository {

    /** zone store */
    val zones: Store<String, BrandServiceZones>
}
