/*
 * Reads and writes four settings tables, map_styles, map_category, map_filters and
 * operator_layers, through Room's SQLite layer. Writes go through one of four insert adapters, a
 * shared statement compiled once per query string, or a statement built per call for a NOT IN
 * list. Each write runs in its own transaction, which rolls back unless it reaches
 * setTransactionSuccessful. The getters return Flows that re-run their SELECT whenever Room sees a
 * write to the table they name, so every write here reaches collectors as a fresh list. The
 * private __read helpers turn one cursor row into one entity for those Flows.
 */
package com.calberio.repository.aroundme.v2.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room data-access implementation, written by hand in the shape Room 2.6.1's code generator gives
 * it (the annotation processor does not run in this build). The SQL is the one of the annotations
 * of EnabledProximityDao; keep both in step.
 */
class EnabledProximityDao_Impl(__db: RoomDatabase) : EnabledProximityDao {
    /**
     * The one database that every adapter, statement and Flow below is bound to; transactions and
     * table invalidation all go through it.
     */
    private val __db: RoomDatabase
    /**
     * Each insert adapter holds one INSERT OR REPLACE and binds every entity of an array into it
     * in turn.
     */
    private val __insertionAdapterOfDbMapStylesReplace: EntityInsertionAdapter<DbMapStyles>
    private val __insertionAdapterOfDbMapLayersReplace: EntityInsertionAdapter<DbMapLayers>
    private val __insertionAdapterOfDbMapFiltersReplace: EntityInsertionAdapter<DbMapFilters>
    private val __insertionAdapterOfDbOperatorLayersReplace: EntityInsertionAdapter<DbOperatorLayers>
    /**
     * A shared statement compiles its SQL on first acquire and hands the same statement back while
     * it is free; every acquire must be paired with a release, which each method does in a finally
     * block.
     */
    private val __preparedStmtOfDeleteMapFilterMode: SharedSQLiteStatement
    private val __preparedStmtOfDeleteMapFilterOp: SharedSQLiteStatement
    private val __preparedStmtOfDeleteMapFilter: SharedSQLiteStatement
    /**
     * The _1 suffix only separates the second statement of an overloaded method; this one deletes
     * by category alone.
     */
    private val __preparedStmtOfDeleteMapFilter_1: SharedSQLiteStatement
    private val __preparedStmtOfDeleteMapFilterModeAndOp: SharedSQLiteStatement
    private val __preparedStmtOfDeleteOperatorLayer: SharedSQLiteStatement
    private val __preparedStmtOfSetStyleState: SharedSQLiteStatement
    private val __preparedStmtOfSetLayerState: SharedSQLiteStatement
    private val __preparedStmtOfSetFilterState: SharedSQLiteStatement
    /**
     * Backs the two setMapFilterStateWithType overloads: this one also matches mode, and the _1
     * one below does not.
     */
    private val __preparedStmtOfSetMapFilterStateWithType: SharedSQLiteStatement
    private val __preparedStmtOfSetMapFilterStateWithType_1: SharedSQLiteStatement
    private val __preparedStmtOfSetMapFilterStateWithOperator: SharedSQLiteStatement
    private val __preparedStmtOfSetMapFilterStateWithCategory: SharedSQLiteStatement
    private val __preparedStmtOfSetMapFilterState: SharedSQLiteStatement
    private val __preparedStmtOfSetOperatorLayerState: SharedSQLiteStatement

    /**
     * Builds every adapter and statement up front; none of them touch the database here, because
     * each compiles its SQL only on first acquire.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfDbMapStylesReplace = object : EntityInsertionAdapter<DbMapStyles>(__db) {
            // A row that clashes with the new one on a unique or primary key is replaced instead
            // of failing the insert, so writing a style again overwrites its enabled flag and
            // category.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `map_styles` (`style`,`enabled`,`category`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DbMapStyles) {
                statement.bindString(1, entity.style)
                // Booleans are stored as integers, true as 1 and false as 0; the readers turn any
                // non-zero value back into true.
                statement.bindLong(2, if (entity.enabled) 1L else 0L)
                statement.bindString(3, entity.category)
            }
        }
        this.__insertionAdapterOfDbMapLayersReplace = object : EntityInsertionAdapter<DbMapLayers>(__db) {
            // Layers live in the table map_category, and the layer SELECT, DELETE and UPDATE
            // statements all use that same table name.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `map_category` (`layer`,`enabled`,`category`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DbMapLayers) {
                statement.bindString(1, entity.layer)
                statement.bindLong(2, if (entity.enabled) 1L else 0L)
                statement.bindString(3, entity.category)
            }
        }
        this.__insertionAdapterOfDbMapFiltersReplace = object : EntityInsertionAdapter<DbMapFilters>(__db) {
            // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets whatever
            // id the table assigns. Any other id is written as given, and OR REPLACE overwrites a
            // stored row that clashes on that key.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `map_filters` (`id`,`category`,`type`,`mode`,`operator`,`displayable`,`enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DbMapFilters) {
                // The id is bound as a long here; the nullif in the SQL, not this line, handles
                // the 0 case.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.category)
                val _tmp3 = entity.type
                // type, mode and operator may be null and are then bound as SQL NULL. The (x = ?
                // or x IS NULL) tests in the statements below then make a NULL column match every
                // value given for it.
                if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
                val _tmp4 = entity.mode
                if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
                val _tmp5 = entity.operator
                if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
                statement.bindLong(6, if (entity.displayable) 1L else 0L)
                statement.bindLong(7, if (entity.enabled) 1L else 0L)
            }
        }
        this.__insertionAdapterOfDbOperatorLayersReplace = object : EntityInsertionAdapter<DbOperatorLayers>(__db) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `operator_layers` (`operatorId`,`enabled`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DbOperatorLayers) {
                // operatorId is the only value besides the flag, so OR REPLACE leaves at most one
                // row for each operatorId the table keys on.
                statement.bindString(1, entity.operatorId)
                statement.bindLong(2, if (entity.enabled) 1L else 0L)
            }
        }
        this.__preparedStmtOfDeleteMapFilterMode = object : SharedSQLiteStatement(__db) {
            // A row matches when its type equals the given one or it has no type. For category c,
            // type t and mode m, rows (c, t, m) and (c, NULL, m) are removed, but (c, u, m) stays.
            override fun createQuery(): String = "DELETE FROM map_filters where category = ? and (type = ? or type is null) and mode = ?"
        }
        this.__preparedStmtOfDeleteMapFilterOp = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM map_filters where category = ? and (type = ? or type is null) and operator = ?"
        }
        this.__preparedStmtOfDeleteMapFilter = object : SharedSQLiteStatement(__db) {
            // Here type must match exactly. Rows with a NULL type are kept, because NULL = ? is
            // never true.
            override fun createQuery(): String = "DELETE FROM map_filters where category = ? and type = ?"
        }
        this.__preparedStmtOfDeleteMapFilter_1 = object : SharedSQLiteStatement(__db) {
            // Removes every filter of the category, whatever its type, mode or operator.
            override fun createQuery(): String = "DELETE FROM map_filters where category = ?"
        }
        this.__preparedStmtOfDeleteMapFilterModeAndOp = object : SharedSQLiteStatement(__db) {
            // mode and operator must both equal the arguments, so a row with a NULL mode or
            // operator is kept. A NULL type still matches.
            override fun createQuery(): String = "DELETE FROM map_filters where category=? and (type = ? or type is null) and mode=? and operator=?"
        }
        this.__preparedStmtOfDeleteOperatorLayer = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM operator_layers where operatorId = ?"
        }
        this.__preparedStmtOfSetStyleState = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE map_styles SET enabled=? WHERE style=?"
        }
        this.__preparedStmtOfSetLayerState = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE map_category SET enabled=? WHERE layer=?"
        }
        this.__preparedStmtOfSetFilterState = object : SharedSQLiteStatement(__db) {
            // Same SQL as the setMapFilterStateWithCategory statement, so setFilterState and that
            // method change the same rows.
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category=?"
        }
        this.__preparedStmtOfSetMapFilterStateWithType = object : SharedSQLiteStatement(__db) {
            // A NULL bound for type or mode never satisfies = ?, so only rows where that column is
            // itself NULL match. With type NULL and mode m, this updates rows with no type whose
            // mode is m or NULL.
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category=? AND (type = ? or type IS NULL) and (mode=? or mode IS NULL)"
        }
        this.__preparedStmtOfSetMapFilterStateWithType_1 = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category=? AND (type = ? or type IS NULL)"
        }
        this.__preparedStmtOfSetMapFilterStateWithOperator = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category=? AND (type = ? or type IS NULL) and (operator=? or operator IS NULL)"
        }
        this.__preparedStmtOfSetMapFilterStateWithCategory = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category = ?"
        }
        this.__preparedStmtOfSetMapFilterState = object : SharedSQLiteStatement(__db) {
            // The widest match. For (c, t, NULL, o), rows (c, t, NULL, o) and (c, NULL, NULL,
            // NULL) are updated, but (c, t, m, o) is not, because its mode is neither NULL nor
            // equal to a NULL argument.
            override fun createQuery(): String = "UPDATE map_filters SET enabled=? WHERE category=? AND (type = ? OR type IS NULL) AND (mode=? OR mode IS NULL) AND (operator=? OR operator IS NULL)"
        }
        this.__preparedStmtOfSetOperatorLayerState = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE operator_layers SET enabled=? WHERE operatorId=?"
        }
    }

    /**
     * Writes the whole array in one transaction: if any row throws, endTransaction rolls back the
     * rows already written. An empty array writes nothing.
     */
    override fun insertMapStyles(styles: Array<out DbMapStyles>): Unit {
        // Throws when called from a coroutine context inherited from a suspending Room transaction
        // but off that transaction's thread; every blocking method below starts with this check.
        __db.assertNotSuspendingTransaction()
        // If the caller already holds a transaction, this one nests inside it and is committed
        // only together with the outer one.
        __db.beginTransaction()
        try {
            __insertionAdapterOfDbMapStylesReplace.insert(styles)
            // Reached only when insert returned without throwing; without this call,
            // endTransaction rolls everything back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun insertMapLayers(layers: Array<out DbMapLayers>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDbMapLayersReplace.insert(layers)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Filters with id 0 get new ids through the nullif in the INSERT, and those ids are not
     * returned to the caller; read them back through getMapFilters.
     */
    override fun insertMapFilter(filters: Array<out DbMapFilters>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDbMapFiltersReplace.insert(filters)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Same one-transaction rule as the other inserts, applied to operator_layers.
     */
    override fun insertOperatorLayer(layers: Array<out DbOperatorLayers>): Unit {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfDbOperatorLayersReplace.insert(layers)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Keeps only the named styles by deleting every row whose style is not in the array. For ["a",
     * "b"], the SQL ends in NOT IN (?,?) and every style except a and b is removed. SQLite accepts
     * an empty NOT IN (), which is true for every row, so an empty array deletes all styles.
     */
    override fun deleteMapStyles(styles: Array<String>): Unit {
        __db.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM map_styles where style NOT IN (")
        // Adds one comma-separated placeholder per element. The statement is built on each call
        // because its placeholder count depends on the array size, so it cannot be a shared
        // statement.
        appendPlaceholders(_stringBuilder, styles.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = __db.compileStatement(_sql)
        // SQLite parameters are 1-based, so binding starts at 1 and follows array order.
        var _argIndex = 1
        for (_item in styles) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        // Binding happens before the transaction opens, and only the execute runs inside it.
        __db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Same keep-list rule as deleteMapStyles, applied to the layer column of map_category; an
     * empty array removes every layer.
     */
    override fun deleteMapLayers(layers: Array<String>): Unit {
        __db.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM map_category where layer NOT IN (")
        appendPlaceholders(_stringBuilder, layers.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = __db.compileStatement(_sql)
        var _argIndex = 1
        for (_item in layers) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        __db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Binding happens before the try. The outer finally releases the shared statement even when
     * the execute or the transaction throws, so the next caller can reuse it.
     */
    override fun deleteMapFilterMode(category: String, type: String, mode: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteMapFilterMode.acquire()
        _stmt.bindString(1, category)
        _stmt.bindString(2, type)
        _stmt.bindString(3, mode)
        // Two try blocks keep the two duties apart: the inner one ends the transaction, and the
        // outer one returns the statement.
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteMapFilterMode.release(_stmt)
        }
    }

    /**
     * Same matching as deleteMapFilterMode, with operator in place of mode.
     */
    override fun deleteMapFilterOp(category: String, type: String, operator: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteMapFilterOp.acquire()
        _stmt.bindString(1, category)
        _stmt.bindString(2, type)
        _stmt.bindString(3, operator)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteMapFilterOp.release(_stmt)
        }
    }

    /**
     * With a type given, rows of the category whose type is NULL survive. The one-argument
     * overload below removes those as well.
     */
    override fun deleteMapFilter(category: String, type: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteMapFilter.acquire()
        _stmt.bindString(1, category)
        _stmt.bindString(2, type)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteMapFilter.release(_stmt)
        }
    }

    /**
     * Clears every filter of one category; a category with no rows deletes nothing and raises no
     * error.
     */
    override fun deleteMapFilter(category: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteMapFilter_1.acquire()
        _stmt.bindString(1, category)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteMapFilter_1.release(_stmt)
        }
    }

    /**
     * Removes only rows where both mode and operator are set and equal the arguments.
     */
    override fun deleteMapFilterModeAndOp(category: String, type: String, mode: String, operator: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteMapFilterModeAndOp.acquire()
        _stmt.bindString(1, category)
        _stmt.bindString(2, type)
        _stmt.bindString(3, mode)
        _stmt.bindString(4, operator)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteMapFilterModeAndOp.release(_stmt)
        }
    }

    /**
     * Keep-list delete for operator_layers: every operator not in the array is removed, and an
     * empty array removes them all.
     */
    override fun deleteOperatorLayers(operatorIds: Array<String>): Unit {
        __db.assertNotSuspendingTransaction()
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM operator_layers where operatorId NOT IN (")
        appendPlaceholders(_stringBuilder, operatorIds.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = __db.compileStatement(_sql)
        var _argIndex = 1
        for (_item in operatorIds) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        __db.beginTransaction()
        try {
            val _result = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Deletes the single operator row; an unknown id matches zero rows and is not an error.
     */
    override fun deleteOperatorLayer(operatorId: String): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteOperatorLayer.acquire()
        _stmt.bindString(1, operatorId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteOperatorLayer.release(_stmt)
        }
    }

    /**
     * Changes only the flag of an existing style. An unknown style updates zero rows, and no row
     * is created.
     */
    override fun setStyleState(style: String, enabled: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetStyleState.acquire()
        _stmt.bindLong(1, if (enabled) 1L else 0L)
        _stmt.bindString(2, style)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetStyleState.release(_stmt)
        }
    }

    /**
     * Flips the flag of one layer in map_category; an unknown layer changes nothing.
     */
    override fun setLayerState(layer: String, enabled: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetLayerState.acquire()
        _stmt.bindLong(1, if (enabled) 1L else 0L)
        _stmt.bindString(2, layer)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetLayerState.release(_stmt)
        }
    }

    /**
     * Sets the flag of every filter in the category, whatever its type, mode or operator.
     */
    override fun setFilterState(category: String, enabled: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetFilterState.acquire()
        _stmt.bindLong(1, if (enabled) 1L else 0L)
        _stmt.bindString(2, category)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetFilterState.release(_stmt)
        }
    }

    /**
     * type and mode are both optional. A null narrows the match to rows whose column is NULL, so
     * ("c", "t", null, true) enables rows (c, t, NULL) and (c, NULL, NULL) but not (c, t, "m").
     */
    override fun setMapFilterStateWithType(category: String, type: String?, mode: String?, state: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetMapFilterStateWithType.acquire()
        _stmt.bindLong(1, if (state) 1L else 0L)
        _stmt.bindString(2, category)
        if (type == null) _stmt.bindNull(3) else _stmt.bindString(3, type)
        if (mode == null) _stmt.bindNull(4) else _stmt.bindString(4, mode)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetMapFilterStateWithType.release(_stmt)
        }
    }

    /**
     * Ignores mode altogether. ("c", null, false) disables only the rows of c that have no type.
     */
    override fun setMapFilterStateWithType(category: String, type: String?, state: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetMapFilterStateWithType_1.acquire()
        _stmt.bindLong(1, if (state) 1L else 0L)
        _stmt.bindString(2, category)
        if (type == null) _stmt.bindNull(3) else _stmt.bindString(3, type)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetMapFilterStateWithType_1.release(_stmt)
        }
    }

    /**
     * operatorName is bound to the operator column. A null operatorName reaches only rows with a
     * NULL operator.
     */
    override fun setMapFilterStateWithOperator(category: String, type: String?, operatorName: String?, enabled: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetMapFilterStateWithOperator.acquire()
        _stmt.bindLong(1, if (enabled) 1L else 0L)
        _stmt.bindString(2, category)
        if (type == null) _stmt.bindNull(3) else _stmt.bindString(3, type)
        if (operatorName == null) _stmt.bindNull(4) else _stmt.bindString(4, operatorName)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetMapFilterStateWithOperator.release(_stmt)
        }
    }

    /**
     * Same effect as setFilterState; both bind the flag and then the category.
     */
    override fun setMapFilterStateWithCategory(category: String, state: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetMapFilterStateWithCategory.acquire()
        _stmt.bindLong(1, if (state) 1L else 0L)
        _stmt.bindString(2, category)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetMapFilterStateWithCategory.release(_stmt)
        }
    }

    /**
     * Binds all five parameters in SQL order. e.g. ("c", "t", "m", null, true) enables rows with
     * type t or NULL, mode m or NULL, and a NULL operator.
     */
    override fun setMapFilterState(category: String, type: String?, mode: String?, operator: String?, state: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetMapFilterState.acquire()
        _stmt.bindLong(1, if (state) 1L else 0L)
        _stmt.bindString(2, category)
        if (type == null) _stmt.bindNull(3) else _stmt.bindString(3, type)
        if (mode == null) _stmt.bindNull(4) else _stmt.bindString(4, mode)
        if (operator == null) _stmt.bindNull(5) else _stmt.bindString(5, operator)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetMapFilterState.release(_stmt)
        }
    }

    /**
     * Updates an existing operator row only, so insertOperatorLayer has to have created it first.
     */
    override fun setOperatorLayerState(operatorId: String, enabled: Boolean): Unit {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfSetOperatorLayerState.acquire()
        _stmt.bindLong(1, if (enabled) 1L else 0L)
        _stmt.bindString(2, operatorId)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfSetOperatorLayerState.release(_stmt)
        }
    }

    /**
     * The Flow emits once when collected and again after each committed write to map_styles,
     * running call on Room's query executor each time.
     */
    override fun getMapStyles(): Flow<List<DbMapStyles>> {
        // enabled*-1 maps 1 to -1 and 0 to 0, so ascending order puts enabled styles first. Order
        // among rows with the same flag is not fixed by the query.
        val _sql = "SELECT * FROM map_styles ORDER BY enabled*-1 ASC"
        // Takes a pooled query with zero arguments. It is kept for the Flow's whole life, because
        // every re-run reuses it.
        val _statement = acquire(_sql, 0)
        // false means call runs without a wrapping transaction. The table list alone decides when
        // the query re-runs, so it must name every table the SQL reads.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("map_styles"), object : Callable<List<DbMapStyles>> {
            override fun call(): List<DbMapStyles> {
                // Queries with no copy of the cursor and no cancellation signal, so rows are read
                // straight from the database cursor.
                val _cursor = query(__db, _statement, false, null)
                try {
                    // Sizes the list to the row count so it does not grow while rows are added.
                    val _result = ArrayList<DbMapStyles>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readDbMapStyles(_cursor))
                    }
                    return _result
                } finally {
                    // Closes the cursor after every run, including when reading a row throws.
                    _cursor.close()
                }
            }

            // The statement is shared by all runs of call, so it cannot be released after one
            // query. It goes back to the pool only when this Callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override fun getMapLayers(): Flow<List<DbMapLayers>> {
        // Same enabled-first order as getMapStyles, read from map_category and re-run on writes to
        // that table.
        val _sql = "SELECT * FROM map_category ORDER BY enabled*-1 ASC"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("map_category"), object : Callable<List<DbMapLayers>> {
            override fun call(): List<DbMapLayers> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<DbMapLayers>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readDbMapLayers(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * No ORDER BY, so rows come in whatever order SQLite returns.
     */
    override fun getMapFilters(): Flow<List<DbMapFilters>> {
        val _sql = "SELECT * FROM map_filters"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("map_filters"), object : Callable<List<DbMapFilters>> {
            override fun call(): List<DbMapFilters> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<DbMapFilters>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readDbMapFilters(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * The name is bound once when the Flow is built, so every re-run reads the same category.
     * Writes to other categories still trigger a re-run, because invalidation works per table.
     */
    override fun getMapFilter(name: String): Flow<List<DbMapFilters>> {
        val _sql = "SELECT * FROM map_filters WHERE category=?"
        val _statement = acquire(_sql, 1)
        _statement.bindString(1, name)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("map_filters"), object : Callable<List<DbMapFilters>> {
            override fun call(): List<DbMapFilters> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<DbMapFilters>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readDbMapFilters(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Enabled operators come first, and the query re-runs on writes to operator_layers.
     */
    override fun getOperatorLayers(): Flow<List<DbOperatorLayers>> {
        val _sql = "SELECT * FROM operator_layers ORDER BY enabled*-1 ASC"
        val _statement = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("operator_layers"), object : Callable<List<DbOperatorLayers>> {
            override fun call(): List<DbOperatorLayers> {
                val _cursor = query(__db, _statement, false, null)
                try {
                    val _result = ArrayList<DbOperatorLayers>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__readDbOperatorLayers(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Looks each column up by name for every row, so the column order of SELECT * does not matter.
     * A missing column throws IllegalArgumentException.
     */
    private fun __readDbMapStyles(_cursor: Cursor): DbMapStyles {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "style")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "enabled")
        // Any non-zero integer reads as true.
        val _tmp2 = _cursor.getInt(_cursorIndexOf2) != 0
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "category")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        return DbMapStyles(style = _tmp1, enabled = _tmp2, category = _tmp3)
    }

    /**
     * Maps the layer column to the entity's layer field; the table is map_category, but the entity
     * type is DbMapLayers.
     */
    private fun __readDbMapLayers(_cursor: Cursor): DbMapLayers {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "layer")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "enabled")
        val _tmp2 = _cursor.getInt(_cursorIndexOf2) != 0
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "category")
        val _tmp3 = _cursor.getString(_cursorIndexOf3)
        return DbMapLayers(layer = _tmp1, enabled = _tmp2, category = _tmp3)
    }

    private fun __readDbMapFilters(_cursor: Cursor): DbMapFilters {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "id")
        // The id is read as an Int, matching the entity field that the insert binds with toLong.
        val _tmp1 = _cursor.getInt(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "category")
        val _tmp2 = _cursor.getString(_cursorIndexOf2)
        val _cursorIndexOf3 = getColumnIndexOrThrow(_cursor, "type")
        // The nullable columns are checked with isNull so that SQL NULL becomes Kotlin null. The
        // non-null category is read without the check.
        val _tmp3 = if (_cursor.isNull(_cursorIndexOf3)) null else _cursor.getString(_cursorIndexOf3)
        val _cursorIndexOf4 = getColumnIndexOrThrow(_cursor, "mode")
        val _tmp4 = if (_cursor.isNull(_cursorIndexOf4)) null else _cursor.getString(_cursorIndexOf4)
        val _cursorIndexOf5 = getColumnIndexOrThrow(_cursor, "operator")
        val _tmp5 = if (_cursor.isNull(_cursorIndexOf5)) null else _cursor.getString(_cursorIndexOf5)
        val _cursorIndexOf6 = getColumnIndexOrThrow(_cursor, "displayable")
        val _tmp6 = _cursor.getInt(_cursorIndexOf6) != 0
        val _cursorIndexOf7 = getColumnIndexOrThrow(_cursor, "enabled")
        val _tmp7 = _cursor.getInt(_cursorIndexOf7) != 0
        return DbMapFilters(id = _tmp1, category = _tmp2, type = _tmp3, mode = _tmp4, operator = _tmp5, displayable = _tmp6, enabled = _tmp7)
    }

    /**
     * Two columns only: the id string and its flag.
     */
    private fun __readDbOperatorLayers(_cursor: Cursor): DbOperatorLayers {
        val _cursorIndexOf1 = getColumnIndexOrThrow(_cursor, "operatorId")
        val _tmp1 = _cursor.getString(_cursorIndexOf1)
        val _cursorIndexOf2 = getColumnIndexOrThrow(_cursor, "enabled")
        val _tmp2 = _cursor.getInt(_cursorIndexOf2) != 0
        return DbOperatorLayers(operatorId = _tmp1, enabled = _tmp2)
    }

    companion object {
        /**
         * Reports that this DAO needs no type converters, since every column maps to String, Int
         * or Boolean directly.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
