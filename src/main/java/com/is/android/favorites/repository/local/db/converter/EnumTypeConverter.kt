/*
 * Room type converters that store enum values as their constant names and rebuild them by name on
 * read. The icon converter maps null or any unrecognised stored text to STAR, on both write and
 * read.
 */
package com.`is`.android.favorites.repository.local.db.converter

import androidx.room.TypeConverter
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

object EnumTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toISPlace(dbValue: String): ISPlace.Type {
        // enumValueOf throws IllegalArgumentException if the stored text matches no ISPlace.Type
        // constant, such as a constant that has been renamed.
        return enumValueOf(dbValue)
    }

    @TypeConverter
    @JvmStatic
    fun toString(type: ISPlace.Type): String {
        return type.name
    }


    @TypeConverter
    @JvmStatic
    fun toFavoriteType(dbValue: String): FavoriteType {
        return enumValueOf(dbValue)
    }

    @TypeConverter
    @JvmStatic
    fun toString(type: FavoriteType): String {
        return type.name
    }

    @TypeConverter
    @JvmStatic
    fun toFavoriteIcon(dbValue: String?): FavoritePlace.Icon {
        return if (dbValue == FavoritePlace.Icon.HOME.name || dbValue == FavoritePlace.Icon.WORK.name) {
            // dbValue is known to be non-null here because it equalled one of the two constant
            // names.
            enumValueOf(dbValue)
        } else {
            // Any other stored value falls back to STAR
            FavoritePlace.Icon.STAR
        }
    }

    @TypeConverter
    @JvmStatic
    fun toString(icon: FavoritePlace.Icon?): String {
        // A null icon is written as STAR, which matches the fallback used on read.
        return icon?.name ?: FavoritePlace.Icon.STAR.name
    }
}
