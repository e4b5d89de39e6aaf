/*
 * Lets Room store string-list columns as JSON text, with Gson converting in both directions.
 */
package com.`is`.android.data.local.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BasicsConverters {

    private val mGson: Gson = Gson()

    @TypeConverter
    fun stringToStringList(data: String?): ArrayList<String> {
        // A null column value becomes an empty list rather than null.
        if (data == null) {
            return arrayListOf()
        }
        // The TypeToken subclass keeps the generic element type that erasure would otherwise lose.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return mGson.fromJson(data, listType)
    }

    @TypeConverter
    fun StringListToString(someObjects: ArrayList<String>): String {
        return mGson.toJson(someObjects)

    }
}
