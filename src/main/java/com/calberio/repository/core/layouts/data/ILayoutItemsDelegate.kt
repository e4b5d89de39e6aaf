/*
 * Converts a layout web-service response into the layout model, given a brand map from string keys
 * to operators.
 */
package com.calberio.repository.core.layouts.data

import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.webservice.core.data.layouts.LayoutItemsResponse

interface ILayoutItemsDelegate {
    fun convertLayoutItems(
        response: LayoutItemsResponse,
        brands: Map<String, AppNetwork.Operator>
    ): LayoutItems
}
