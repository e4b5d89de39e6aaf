/*
 * Closed set of item kinds, Line and Place, that all share a string id and type.
 */
package com.calberio.webservice.core.data

sealed class CheckDataItem {
    abstract val id: String
    abstract val type: String

    /**
     * Every field beyond id and type is nullable.
     */
    data class Line(
        override val id: String,
        override val type: String,
        val lName: String?,
        val toDelete: Boolean?,
        val operatorId: String?
    ) : CheckDataItem()

    /**
     * Pairs the current id, type, extid, coordinates and name with new-prefixed counterparts.
     * hasChanged is the only non-nullable flag.
     */
    data class Place(
        override val id: String,
        override val type: String,
        val name: String?,
        val lat: Double?,
        val lon: Double?,
        val extid: String?,
        val hasChanged: Boolean,
        val isDeprecated: Boolean?,
        val newtype: String?,
        val newid: String?,
        val newextid: String?,
        val newlat: Double?,
        val newlon: Double?,
        val newname: String?
    ) : CheckDataItem()
}
