/*
 * Request body holding places and lines, both defaulting to empty mutable-reference lists.
 */
package com.calberio.webservice.core.data

data class CheckDataRequest(
    var places: List<CheckDataRequestItem.Place> = listOf(),
    var lines: List<CheckDataRequestItem.Line> = listOf()
)
