package com.calberio.repository.authentication.data

import androidx.room.TypeConverters
import com.calberio.repository.core.util.database.StringListConverter

/**
 * The converters of the authentication database's value columns: the user's transit pass ids are
 * stored as one text.
 */
@TypeConverters(StringListConverter::class)
@Target(AnnotationTarget.CLASS)
annotation class DbTypeConverters
