/*
 * Converts a data response into a check item, choosing the place or line shape from its type
 * string.
 */
@file:JvmName("CheckDataResponseKt")

package com.calberio.webservice.core.data

fun DataResponse.toCheckDataItem(): CheckDataItem {
    // valueOf throws IllegalArgumentException unless the string exactly matches a constant name,
    // so "line" in lowercase fails.
    val type = CheckDataType.valueOf(type)
    return when (type) {
        CheckDataType.EXTERNALLOCATION, CheckDataType.ADDRESS, CheckDataType.STOPAREA ->
            CheckDataItem.Place(id, this.type, name, lat, lon, extid, hasChanged, isDeprecated, newtype, newid, newextid, newlat, newlon, newname)

        CheckDataType.LINE ->
            CheckDataItem.Line(id, this.type, lName, toDelete, operatorId)
    }
}
