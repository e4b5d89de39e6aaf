/*
 * Holds the detail-view data for a local point. The shared fields come straight from the
 * constructor, and the geocoded address is kept so an id can be built from its coordinates.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.model.core.data.type.StringResource

class DetailViewInfoLocal(
    override val iconRes: Int,
    override val colorRes: Int,
    override val subTitle: StringResource?,
    override val imageUrl: String?,
    override val title: String, // Classic title not from StringResource
    override val address: String?,
    override val distance: Int,
    override val description: String?,
    override val infoBlocks: List<DetailViewInfo.InfoBlock>,

    val poiAddress: Address,
) : DetailViewInfoDefault {

    /**
     * Recomputed on each read; for example, latitude 48.85 and longitude 2.35 give
     * "ADDRESS|48.85,2.35".
     */
    val id: String
        get() = "ADDRESS|${poiAddress.latitude},${poiAddress.longitude}"
}
