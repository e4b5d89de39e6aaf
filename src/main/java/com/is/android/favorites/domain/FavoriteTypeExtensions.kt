/*
 * Derives a FavoriteType for a Line, either by scanning its favorite modes for enum names or by
 * falling back on its schedule search mode, defaulting to LINE_STOPAREA.
 */
package com.`is`.android.favorites.domain

import com.calberio.instantbase.model.line.Line
import com.`is`.android.tools.StringTools
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

/**
 * Returns the first constant in FavoriteType declaration order that the modes contain, not the
 * first mode listed.
 */
fun Line.getFavoriteType() : FavoriteType? {
    if (favoriteModes?.isNotEmpty() == true)
        for (type in FavoriteType.values())
            if (favoriteModes!!.contains(type.name))
                return type

    return null
}

fun Line.getFirstFavoriteModeAsFavoriteType(): FavoriteType {
    if (favoriteModes?.isNotEmpty() == true)
        return FavoriteType.valueOf(favoriteModes!![0])

    val schedulesearchmode = schedulesearchmode
    if (StringTools.isNotEmpty(schedulesearchmode)) {
        if ("DIRECTIONS_STOPPOINTS" == schedulesearchmode)
            return FavoriteType.LINE_STOPPOINT_DIRECTION
        else if ("TWO_STATIONS" == schedulesearchmode)
            return FavoriteType.LINE_STOPAREA_TO_STOPAREA
    }

    return FavoriteType.LINE_STOPAREA
}
