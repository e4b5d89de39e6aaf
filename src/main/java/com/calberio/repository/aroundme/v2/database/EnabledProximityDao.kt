/*
 * Stores map styles, map layers, map filters and operator layers in Room tables, each row carrying
 * an enabled flag. Inserts replace rows on a key conflict, and each NOT IN delete removes every
 * row whose key is absent from the given array. Filter rows are keyed by category, with optional
 * type, mode and operator; most filter updates and deletes let a null column match any value
 * passed in. Reads are exposed as Flows: getSublevel turns one category's filter rows into
 * SublevelOptions, and ensureDefaultLayersAndStyle enables the first style when no style is
 * enabled.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.aroundme.v2.SublevelOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The non-suspend queries and writes block the calling thread; ensureDefaultLayersAndStyle is the
 * one place that moves its work onto Dispatchers.IO itself.
 */
@Dao
interface EnabledProximityDao {
    //insertions
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMapStyles(styles: Array<out DbMapStyles>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMapLayers(layers: Array<out DbMapLayers>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMapFilter(filters: Array<out DbMapFilters>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOperatorLayer(layers: Array<out DbOperatorLayers>)

    //deletion
    @Query("DELETE FROM map_styles where style NOT IN (:styles)")
    fun deleteMapStyles(styles: Array<String>)

    @Query("DELETE FROM map_category where layer NOT IN (:layers)")
    fun deleteMapLayers(layers: Array<String>)

    /**
     * The "type is null" clause means a row stored with no type is also deleted by any typed
     * delete for its category and mode.
     */
    @Query("DELETE FROM ${DbMapFilters.TABLE_NAME} where category = :category and (type = :type or type is null) and mode = :mode")
    fun deleteMapFilterMode(category: String, type: String, mode: String)

    @Query("DELETE FROM ${DbMapFilters.TABLE_NAME} where category = :category and (type = :type or type is null) and operator = :operator")
    fun deleteMapFilterOp(category: String, type: String, operator: String)

    /**
     * Here the type must match exactly, so rows with a null type in the category are kept.
     */
    @Query("DELETE FROM ${DbMapFilters.TABLE_NAME} where category = :category and type = :type")
    fun deleteMapFilter(category: String, type: String)

    @Query("DELETE FROM ${DbMapFilters.TABLE_NAME} where category = :category")
    fun deleteMapFilter(category: String)

    @Query("DELETE FROM ${DbMapFilters.TABLE_NAME} where category=:category and (type = :type or type is null) and mode=:mode and operator=:operator")
    fun deleteMapFilterModeAndOp(category: String, type: String, mode: String, operator: String)

    @Query("DELETE FROM ${DbOperatorLayers.TABLE_NAME} where operatorId NOT IN (:operatorIds)")
    fun deleteOperatorLayers(operatorIds: Array<String>)

    @Query("DELETE FROM operator_layers where operatorId = :operatorId")
    fun deleteOperatorLayer(operatorId: String)

    // Picks the delete query matching which of type, mode and operator are set
    fun deleteMapFilter(filters: Array<DbMapFilters>) {
        for (filter in filters) {
            // Each branch deletes with a query that binds only the fields that are set; a row with
            // mode or operator but no type binds an empty type, matching rows whose type is null.
            if (filter.type == null && filter.mode == null && filter.operator == null) {
                deleteMapFilter(filter.category)
            } else if (filter.mode == null && filter.operator == null) {
                // The non-null assertion holds because the first branch has already taken the case
                // where all three fields are null. For example, type "X" with no mode or operator
                // lands here and deletes only the rows typed "X".
                deleteMapFilter(filter.category, filter.type!!)
            } else if (filter.operator == null && filter.mode != null) {
                deleteMapFilterMode(filter.category, filter.type.orEmpty(), filter.mode!!)
            } else if (filter.mode == null && filter.operator != null) {
                deleteMapFilterOp(filter.category, filter.type.orEmpty(), filter.operator!!)
            } else {
                deleteMapFilterModeAndOp(
                    filter.category,
                    filter.type.orEmpty(),
                    filter.mode!!,
                    filter.operator!!
                )
            }
        }
    }

    //state setters
    @Query("UPDATE map_styles SET enabled=:enabled WHERE style=:style")
    fun setStyleState(style: String, enabled: Boolean)

    @Query("UPDATE map_category SET enabled=:enabled WHERE layer=:layer")
    fun setLayerState(layer: String, enabled: Boolean)

    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:enabled WHERE category=:category")
    fun setFilterState(category: String, enabled: Boolean)

    /**
     * Binding a null type makes "type = NULL" unknown in SQL, so only rows whose type is null are
     * updated; the same applies to mode.
     */
    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:state WHERE category=:category AND (type = :type or type IS NULL) and (mode=:mode or mode IS NULL)")
    fun setMapFilterStateWithType(category: String, type: String?, mode: String?, state: Boolean)

    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:state WHERE category=:category AND (type = :type or type IS NULL)")
    fun setMapFilterStateWithType(category: String, type: String?, state: Boolean)

    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:enabled WHERE category=:category AND (type = :type or type IS NULL) and (operator=:operatorName or operator IS NULL)")
    fun setMapFilterStateWithOperator(
        category: String,
        type: String?,
        operatorName: String?,
        enabled: Boolean
    )

    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:state WHERE category = :category")
    fun setMapFilterStateWithCategory(category: String, state: Boolean)

    @Query("UPDATE ${DbMapFilters.TABLE_NAME} SET enabled=:state WHERE category=:category AND (type = :type OR type IS NULL) AND (mode=:mode OR mode IS NULL) AND (operator=:operator OR operator IS NULL)")
    fun setMapFilterState(
        category: String,
        type: String?,
        mode: String?,
        operator: String?,
        state: Boolean
    )


    @Query("UPDATE ${DbOperatorLayers.TABLE_NAME} SET enabled=:enabled WHERE operatorId=:operatorId")
    fun setOperatorLayerState(operatorId: String, enabled: Boolean)

    //queries
    @Query("SELECT * FROM map_styles ORDER BY enabled*-1 ASC")
    fun getMapStyles(): Flow<List<DbMapStyles>>

    @Query("SELECT * FROM map_category ORDER BY enabled*-1 ASC")
    fun getMapLayers(): Flow<List<DbMapLayers>>

    @Query("SELECT * FROM map_filters")
    fun getMapFilters(): Flow<List<DbMapFilters>>

    @Query("SELECT * FROM map_filters WHERE category=:name")
    fun getMapFilter(name: String): Flow<List<DbMapFilters>>

    @Query("SELECT * FROM ${DbOperatorLayers.TABLE_NAME} ORDER BY enabled*-1 ASC")
    fun getOperatorLayers(): Flow<List<DbOperatorLayers>>

    fun getSublevel(
        name: String,
        operatorMap: Map<String, AppNetwork.Operator>
    ): Flow<List<SublevelOptions>> {
        // Maps every stored filter of the category to its sublevel options
        val category = ProximityFilters.Category.valueOf(name)
        return getMapFilter(name)
            .map {
                it.map { filters ->
                    val mode = Modes.fromEnumNullable(filters.mode)
                    // state is computed over the whole emitted list, so every option gets true
                    // only when all rows of the category are enabled; an empty list yields no
                    // options.
                    val state = it.all { filter ->
                        filter.enabled
                    }
                    // This value is the row's own enabled flag, whereas state above covers the
                    // whole category.
                    val nullableType = filters.enabled
                    // This is null when the row has no type, and listOfNotNull then passes an
                    // empty list. The mode and operator maps are empty when the mode does not
                    // resolve or the operator is not a key of operatorMap.
                    val types =
                        filters.type?.let { type ->
                            ProximityFilters.Type.from(
                                type,
                                mode?.let { mapOf(it to filters.enabled) }
                                    ?: emptyMap(),
                                operatorMap[filters.operator]?.let { mapOf(it to filters.enabled) }
                                    ?: emptyMap(),
                                false,
                                true
                            )
                        }
                    SublevelOptions(
                        category,
                        state,
                        mode,
                        filters.operator,
                        listOfNotNull(types),
                        nullableType
                    )
                }
            }
    }

    suspend fun ensureDefaultLayersAndStyle() {
        withContext(Dispatchers.IO) {
            // firstOrNull reads only the current table contents and then stops collecting; the
            // fallback applies only if the Flow completes without emitting.
            val list = getMapStyles().firstOrNull() ?: emptyList()
            // An empty table changes nothing. Because disabled rows sort after enabled ones, when
            // none are enabled the first row is simply the first one returned by the query.
            if (list.none { it.enabled }) {
                list.firstOrNull()?.let { setStyleState(it.style, true) }
            }
        }
    }
}
