package com.calberio.repository.aroundme.v2

import com.dropbox.android.external.store4.Store
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.database.DbMapFilters

/**
 * Map options and filters are read from Room; only the map options also come from the network.
 */
interface AroundMeV2Repository {

  /**
   * Provides the [MapOptions] as a [Store <Unit, MapOptions>].
   *
   * It reads them from Room (see [LocalAroundMeV2Datasource]) and fetches them
   * from the network (see [RemoteAroundMeV2Datasource]), falling back on the
   * local options when the network call fails.
   */
  val mapOptions: Store<Unit, MapOptions>

  /**
   * Raw access to the [DbMapFilters] of a given key, read from Room.
   */
  val rawSubLevel: Store<String, @JvmSuppressWildcards List<DbMapFilters>>

  /**
   * Write the [state] to the operator layer [operatorId] in Room.
   */
  suspend fun setOperatorLayerState(operatorId: String, state: Boolean)

  /**
   * Write the [state] to the style [styleName] in Room.
   */
  suspend fun setMapStyleState(styleName: String?, state: Boolean)

  /**
   * Write the [state] to the layer [layerName] in Room.
   */
  suspend fun setMapLayerState(layerName: String?, state: Boolean)

  /**
   * Write the [state] to the category [categoryName] in Room.
   */
  suspend fun setMapFilterState(categoryName: String, state: Boolean)

  /**
   * Write the [state] to the map filter [filter] in Room.
   */
  suspend fun setMapFilterState(
    filter: DbMapFilters,
    state: Boolean
  )
}
