package com.calberio.repository.authentication.data

import androidx.room.TypeConverters

/**
 * The converters of the authentication database's enum columns; its entities hold none.
 */
@TypeConverters
@Target(AnnotationTarget.CLASS)
annotation class DbEnumConverters
