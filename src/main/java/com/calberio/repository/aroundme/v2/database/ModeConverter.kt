/*
 * Stores a Modes value as its constant's name text and turns that text back into the constant.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.TypeConverter
import com.calberio.model.core.data.transport.Modes

/**
 * Stores a mode by its constant name.
 */
class ModeConverter {
    @TypeConverter
    fun fromMode(mode: Modes): String = mode.name

    /**
     * Modes.valueOf throws for text that matches no constant's name.
     */
    @TypeConverter
    fun toMode(name: String): Modes = Modes.valueOf(name)
}
