/*
 * Pairs a Flextime with a visibility flag that can be changed.
 */
package com.calberio.route.data.flextime.model

import com.calberio.model.route.flextime.Flextime

data class FlextimeVisibility(
    var visibility: Boolean,
    val flextime: Flextime
)
