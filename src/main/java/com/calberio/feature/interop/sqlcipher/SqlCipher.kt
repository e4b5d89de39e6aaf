/*
 * Contract for applying encryption to a Room database builder, given a context, a database name
 * and a passphrase.
 */
package com.calberio.feature.interop.sqlcipher

import android.content.Context
import androidx.room.RoomDatabase

interface SqlCipher {
    fun <T: RoomDatabase> encrypt(builder: RoomDatabase.Builder<T>, context: Context, dbName: String, pass: String)
}
