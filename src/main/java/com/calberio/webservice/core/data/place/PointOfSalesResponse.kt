package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * A missing pointOfSales key yields an empty list through this default.
 */
data class PointOfSalesResponse(
    @SerializedName("pointOfSales") val pointOfSales: List<PointOfSaleResponse> = emptyList()
)
