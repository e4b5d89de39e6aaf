/*
 * Implements the layout conversion by delegating to the response's toLayoutModels extension and
 * returning its LayoutItems directly. It holds no state, so one instance can serve every call.
 */
package com.calberio.repository.core.layouts.data

import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse
import com.calberio.webservice.core.data.layouts.toLayoutModels

class LayoutItemsDelegate : ILayoutItemsDelegate {
    override fun convertLayoutItems(
        response: LayoutItemsResponse,
        brands: Map<String, AppNetwork.Operator>
    ): LayoutItems {
        return response.toLayoutModels()
    }
}
