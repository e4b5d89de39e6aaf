/*
 * Declares the insert, update and delete operations a data-access class supplies for one entity
 * type, and builds a replace-everything step from two of them.
 */
package com.is.android.favorites.repository.local.db.dao;

import java.util.List;

public abstract class BaseDao<T> {

    public abstract long insert(T data);

    public abstract void insertAll(List<T> data);

    public abstract void update(T data);

    public abstract void updateAll(List<T> data);

    public abstract void delete(T data);

    /**
     * Deletes all rows first, then inserts the list, so rows absent from the list do not survive;
     * an empty list leaves the table empty.
     */
    public void updateData(List<T> data) {
        deleteAll();
        insertAll(data);
    }

    public abstract int deleteAll();

}
