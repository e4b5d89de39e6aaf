/*
 * Room converter storing string lists as one pipe-joined column.
 */
package com.calberio.repository.core.util.database

import androidx.room.TypeConverter

/**
 * Both directions share the pipe separator, so change them together.
 */
class StringListConverter {
    @TypeConverter
    fun toStringList(strings: String): List<String> {
        return strings.split('|')
    }

    @TypeConverter
    fun toString(list: List<String>): String {
        return list.joinToString("|")
    }
}
