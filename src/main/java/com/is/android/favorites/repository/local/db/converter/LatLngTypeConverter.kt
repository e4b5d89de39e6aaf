/*
 * Room converters that store a LatLng as JSON text, using a Gson instance taken from the Koin root
 * scope.
 */
package com.`is`.android.favorites.repository.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.calberio.maps.model.LatLng
import org.koin.core.context.GlobalContext

object LatLngTypeConverter {
    /**
     * The Gson instance is resolved on the first conversion, so Koin must already be started
     * before Room reads or writes a LatLng.
     */
    private val gson: Gson by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    @TypeConverter
    @JvmStatic
    fun toLatLnt(dbValue: String): LatLng {
        return gson.fromJson(dbValue, LatLng::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun toString(latLng: LatLng): String {
        return gson.toJson(latLng)
    }
}
