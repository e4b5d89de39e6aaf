/*
 * Room generates these writes for each DAO subclass's entity type T. Inserts and updates use
 * REPLACE, so inserting an entity whose key already exists overwrites that row instead of failing.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAll(entities: List<T>)

    @Delete
    abstract fun delete(entity: T)

    /**
     * Each entity in the list is deleted by its primary key; an empty list changes nothing.
     */
    @Delete
    abstract fun deleteAll(entity: List<T>)
}
