/*
 * Stores the around-me map settings (filters, info layers, styles and operator zones) in four
 * local tables and exposes them as one reactive MapOptions model. The combined flow turns stored
 * string codes into enum values and drops rows whose codes fail to parse. The setters flip single
 * toggles on the IO dispatcher. insert reconciles an options DTO against the stored rows inside
 * one transaction, then calls ensureDefaultLayersAndStyle. loadLocalAroundMeOptions reads a
 * bundled JSON asset into the same DTO type that insert takes.
 */
package com.calberio.repository.aroundme.v2

import android.content.res.AssetManager
import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.feature.homearoundme.v2.LayerCategory
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapLayerOptions
import com.calberio.model.feature.homearoundme.v2.MapOperatorOptions
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.model.feature.homearoundme.v2.MapStyleCategory
import com.calberio.model.feature.homearoundme.v2.MapStyleOptions
import com.calberio.repository.aroundme.v2.database.AroundMeDatabase
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.aroundme.v2.database.DbMapLayers
import com.calberio.repository.aroundme.v2.database.DbMapStyles
import com.calberio.repository.aroundme.v2.database.DbOperatorLayers
import com.calberio.repository.aroundme.v2.database.EnabledProximityDao
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LocalAroundMeV2Datasource(
    private val database: AroundMeDatabase,
    private val appNetworkManager: AppNetworkManager,
    private val assetManager: AssetManager
) {
    /**
     * Obtained once at construction and shared by every read and write below.
     */
    internal val dao: EnabledProximityDao = database.enabledProximityDao()

    /**
     * combine emits only after all four DAO flows have emitted once, then rebuilds the whole model
     * whenever any table emits. The brand map is read from appNetworkManager.network at each
     * emission, so a brand change alone does not trigger a rebuild. Filter operators missing from
     * that map are left out of the operators map.
     */
    val currentMapOptionsFlow: Flow<MapOptions>
        get() = combine(
            dao.getMapFilters(),
            dao.getMapStyles(),
            dao.getMapLayers(),
            dao.getOperatorLayers(),
        ) { filters, styles, layers, operators ->
            val dynamicBrands = appNetworkManager.network.brands

            // groupBy keeps categories in first-seen row order, so the UI order follows the table
            // order.
            MapOptions(
                layers = layers
                    .groupBy { it.category }
                    .map { (category, mapLayers) ->
                        LayerCategory(
                            category = category,
                            types = mapLayers.mapNotNull { layer ->
                                runCatching {
                                    // A layer code with no matching MapLayer constant is still
                                    // exposed with mapLayer = null, with operator keeping the raw
                                    // value. Unknown styles, by contrast, are dropped.
                                    val mapLayer = runCatching { MapLayer.valueOf(layer.layer) }.getOrNull()
                                    MapLayerOptions(
                                        layer = mapLayer,
                                        operator = if (mapLayer != null) null else layer.layer,
                                        enabled = layer.enabled
                                    )
                                }.getOrNull()
                            }
                        )
                    }.toList(),

                filters = filters
                    .groupBy { it.category }
                    .mapNotNull { (category, mapFilters) ->
                        val types = mapFilters
                            .groupBy { it.type }
                            .mapNotNull { (type, data) ->
                                ProximityFilters.Type.from(
                                    value = type ?: return@mapNotNull null,
                                    modes = data.mapNotNull { filter ->
                                        Modes.fromEnumNullable(filter.mode)?.let { mode ->
                                            mode to filter.enabled
                                        }
                                    }.toMap(),
                                    operators = data.mapNotNull { filter ->
                                        dynamicBrands[filter.operator]?.let { operator ->
                                            operator to filter.enabled
                                        }
                                    }.toMap(),
                                    filterable = data.any { it.displayable },
                                    enabled = data.any { it.enabled }
                                )
                            }
                        // groupBy never yields an empty group, so the else branch means every row
                        // is disabled. For example, rows with enabled true, false and true give
                        // PartiallyDisabled.
                        val state = when {
                            mapFilters.all { it.enabled } -> MapFilter.FilterState.Enabled
                            mapFilters.any { it.enabled } -> MapFilter.FilterState.PartiallyDisabled
                            else -> MapFilter.FilterState.Disabled
                        }
                        // An unknown category string makes valueOf throw, and the whole group is
                        // dropped. Placeholder rows with a null type were already skipped above,
                        // so a category that holds only its placeholder row still appears, with an
                        // empty types list.
                        runCatching {
                            MapFilter(
                                filters = ProximityFilters(
                                    category = ProximityFilters.Category.valueOf(category),
                                    types = types
                                ),
                                state = state
                            )
                        }.getOrNull()
                    },

                styles = styles
                    .groupBy { it.category }
                    .map { (category, mapStyles) ->
                        MapStyleCategory(
                            category = category,
                            styles = mapStyles.mapNotNull { style ->
                                runCatching {
                                    // An unknown style code throws here and only that row is
                                    // dropped. The category is kept even when all of its styles
                                    // are dropped.
                                    MapStyleOptions(
                                        style = MapStyle.valueOf(style.style),
                                        enabled = style.enabled
                                    )
                                }.getOrNull()
                            }.toList()
                        )
                    },

                operatorLayers = operators
                    .map { MapOperatorOptions(it.operatorId, it.enabled) }
                    .toList(),
            )
        }

    /**
     * Runs on Dispatchers.IO so callers may call it from the main thread; the result is whatever
     * the DAO call returns. The three setters below follow the same pattern.
     */
    suspend fun setMapFilterState(
        categoryName: String,
        state: Boolean
    ) = withContext(Dispatchers.IO) {
        dao.setFilterState(categoryName, state)
    }

    suspend fun setMapLayerState(
        layerName: String,
        state: Boolean
    ) = withContext(Dispatchers.IO) {
        dao.setLayerState(layerName, state)
    }

    suspend fun setMapStyleState(
        styleName: String,
        state: Boolean
    ) = withContext(Dispatchers.IO) {
        dao.setStyleState(styleName, state)
    }

    suspend fun setOperatorLayerState(
        operatorId: String,
        state: Boolean,
    ) = withContext(Dispatchers.IO) {
        dao.setOperatorLayerState(operatorId, state)
    }

    /**
     * Synchronous, so the caller chooses the thread. Both an empty asset and unparsable JSON come
     * back as Result.error rather than as an exception.
     */
    internal fun loadLocalAroundMeOptions(): Result<AroundMeProximityOptionsDTO> {
        val gson = Gson()
        Timber.d("Loading local around_me_options.json.")
        // use closes the stream even though the result is returned from inside the block.
        assetManager.open("json/around_me_options.json").use { inputStream ->
            val size = inputStream.available()
            // The buffer is sized by available() and filled by a single read call.
            val buffer = ByteArray(size)
            return if (inputStream.read(buffer) > 0) {
                val json = String(buffer, Charset.forName("UTF-8"))
                runCatching { gson.fromJson(json, AroundMeProximityOptionsDTO::class.java) }
                    .onFailure {
                        // The parse failure is only logged, and it turns into the "No data" error
                        // below.
                        Timber.i(it)
                    }
                    .getOrNull()?.let {
                        // Gson can return null, for example for empty JSON content, and that case
                        // also falls through to the error.
                        Result.success(it)
                    }
                    ?: Result.error(Exception("No data"))
            } else {
                Result.error(Exception("No data"))
            }
        }
    }

    /**
     * Only the upstream DAO flow runs on IO; the collector keeps its own context.
     */
    fun getMapFilter(name: String) = dao.getMapFilter(name).flowOn(Dispatchers.IO)

    /**
     * Runs the LocalAroundMeV2DatasourceSetMapFilterStateClosure4 block on Dispatchers.IO, passing
     * it the filter row, this datasource and the new state.
     */
    suspend fun setMapFilterState(filter: DbMapFilters, state: Boolean) =
        withContext(Dispatchers.IO, LocalAroundMeV2DatasourceSetMapFilterStateClosure4(filter, this, state))

    suspend fun insert(options: AroundMeProximityOptionsDTO) = withContext(Dispatchers.IO) {
        // Stored rows are normalised (enabled = true, id = 0) so they compare equal to freshly built ones
        val oldData = dao.getMapLayers().firstOrNull()?.map { it.copy(enabled = true) }.orEmpty()
        val oldDataStyle = dao.getMapStyles().firstOrNull()?.map { it.copy(enabled = true) }.orEmpty()
        // Ids are zeroed as well, so the set differences below ignore database ids. Because
        // enabled is also normalised, a row the user disabled still compares equal to its rebuilt
        // copy. It is then neither deleted nor reinserted, and it keeps its stored state.
        val oldDataFilter = dao.getMapFilters().firstOrNull()?.map { it.copy(id = 0, enabled = true) }.orEmpty()
        val oldDataOperator = dao.getOperatorLayers().firstOrNull()?.map { it.copy(enabled = true) }.orEmpty()

        // Builds one row per mode and operator pair for each type. For example, modes [A, B] with
        // operators [X] give (A, X) and (B, X).
        val data = options.mapFilters.flatMap { category ->
            buildList {
                category.types.forEach { type ->
                    val modesAndOperators =
                        when {
                            type.modes.isNotEmpty() && type.operators.isNotEmpty() -> {
                                type.modes.flatMap { mode ->
                                    type.operators.map { operator ->
                                        mode to operator
                                    }
                                }
                            }

                            type.modes.isNotEmpty() -> {
                                type.modes.map {
                                    it to null
                                }
                            }

                            type.operators.isNotEmpty() -> {
                                type.operators.map {
                                    null to it
                                }
                            }

                            else -> emptyList()
                        }

                    // A type with neither modes nor operators still yields one row with mode and
                    // operator both null.
                    addAll(
                        modesAndOperators.ifEmpty { listOf(null to null) }.map { (mode, operator) ->
                            DbMapFilters(
                                id = 0,
                                category = category.category!!,
                                type = type.type,
                                mode = mode,
                                operator = operator,
                                displayable = type.display,
                                enabled = true,
                            )
                        },
                    )
                }
            }.ifEmpty {
                // A category with no types is stored as a single placeholder row with a null type,
                // so the category is not lost.
                listOf(
                    DbMapFilters(
                        id = 0,
                        category = category.category!!,
                        type = null,
                        mode = null,
                        operator = null,
                        displayable = false,
                        enabled = true,
                    ),
                )
            }
        }

        // Set difference relies on DbMapFilters equality. For example, stored {a, b} and new {b,
        // c} give insert {c} and delete {a}.
        val newDataInsert = data.subtract(oldDataFilter.toSet())
        val newDataDelete = oldDataFilter.subtract(data.toSet())

        // Only INFO entries become layers, keyed by (type, category). Duplicate pairs collapse in
        // subtract.
        val newDataLayers = options.mapLayers.filter {
            it.category == "INFO"
        }.flatMap { layer ->
            layer.types.map { it to layer.category!! }
        }

        val oldDataLayers = oldData.map { it.layer to it.category }

        val newDataInsertLayers = newDataLayers.subtract(oldDataLayers.toSet())
        val newDataDeleteLayers = oldDataLayers.subtract(newDataLayers.toSet())

        // STYLE entries come from the same mapLayers list and are matched by (style, category).
        val newDataStyles = options.mapLayers.filter {
            it.category == "STYLE"
        }.flatMap { layer ->
            layer.types.map { it to layer.category!! }
        }

        val oldDataStyles = oldDataStyle.map { it.style to it.category }

        val newDataInsertStyles = newDataStyles.subtract(oldDataStyles.toSet())
        val newDataDeleteStyles = oldDataStyles.subtract(newDataStyles.toSet())

        // ZONE entries contribute only their operator ids, which are compared as plain strings.
        val newDataOperator = options.mapLayers.filter {
            it.category == "ZONE"
        }.flatMap { layer ->
            layer.operators
        }

        val oldDataOperators = oldDataOperator.map { it.operatorId }

        val newDataInsertOperators = newDataOperator.subtract(oldDataOperators.toSet())
        val newDataDeleteOperators = oldDataOperators.subtract(newDataOperator.toSet())

        // Deletes run before inserts, all in one transaction, so observers never see a
        // half-applied set. Newly added layers, styles and operator zones start disabled, while
        // new filter rows start enabled.
        database.runInTransaction {
            dao.deleteMapFilter(newDataDelete.toTypedArray())
            dao.insertMapFilter(newDataInsert.toTypedArray())

            // Deletion passes only the first element of each pair, the layer code; the same holds
            // for styles below.
            dao.deleteMapLayers(newDataDeleteLayers.map { it.first }.toTypedArray())
            dao.insertMapLayers(newDataInsertLayers.map { DbMapLayers(layer = it.first, enabled = false, category = it.second) }.toTypedArray())

            dao.deleteMapStyles(newDataDeleteStyles.map { it.first }.toTypedArray())
            dao.insertMapStyles(newDataInsertStyles.map { DbMapStyles(style = it.first, enabled = false, category = it.second) }.toTypedArray())

            dao.deleteOperatorLayers(newDataDeleteOperators.toTypedArray())
            dao.insertOperatorLayer(newDataInsertOperators.map { DbOperatorLayers(operatorId = it, enabled = false) }.toTypedArray())
        }

        // Runs after the transaction has committed and outside it.
        dao.ensureDefaultLayersAndStyle()
    }
}
