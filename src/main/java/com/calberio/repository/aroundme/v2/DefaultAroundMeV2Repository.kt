/*
 * Exposes the around me map options and map filters as Store instances and forwards every state
 * change straight to the local datasource. Map options come from the remote datasource, or from
 * the locally bundled options when the remote call returns an error. The result is converted to an
 * Option and written to the local datasource, and readers observe the local datasource's flow. Map
 * filters are only read locally, because their fetcher always yields none and their writer ignores
 * its input.
 */
package com.calberio.repository.aroundme.v2

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.toOption
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO

class DefaultAroundMeV2Repository(
  private val local: LocalAroundMeV2Datasource,
  private val remote: RemoteAroundMeV2Datasource
) : AroundMeV2Repository {

  //<editor-fold desc="Map Options">
  private val mapOptionsFetcher = Fetcher.of { _: Unit ->
    // On a network error, fall back on the locally bundled options.
    when (val result = remote.fetchAroundMeConfiguration()) {
      is Result.Error   -> local.loadLocalAroundMeOptions()
      is Result.Success -> result
    }.toOption()
  }

  /**
   * The writer inserts only a Some value through local.insert and returns None unchanged.
   * MapOptions therefore reach callers only through currentMapOptionsFlow, not directly from the
   * fetcher.
   */
  private val mapOptionsSourceOfTruth: SourceOfTruth<Unit, Option<AroundMeProximityOptionsDTO>, MapOptions> =
    SourceOfTruth.of(
      reader = { _: Unit -> local.currentMapOptionsFlow },
      writer = { _: Unit, mapOptionsDto ->
        when (mapOptionsDto) {
          is Option.None -> Option.None
          is Option.Some -> Option.Some(local.insert(mapOptionsDto.data))
        }
      }
    )

  /**
   * The key is Unit, so all callers share a single cached map options entry.
   */
  override val mapOptions: Store<Unit, MapOptions> =
    StoreBuilder.from(fetcher = mapOptionsFetcher, sourceOfTruth = mapOptionsSourceOfTruth)
      .build()
  //</editor-fold>

  //<editor-fold desc="Map Filters">
  override val rawSubLevel: Store<String, @JvmSuppressWildcards List<DbMapFilters>> =
    StoreBuilder.from(
      fetcher = Fetcher.of { _: String -> none<Unit>() },
      sourceOfTruth = SourceOfTruth.of(
        reader = { key: String -> local.getMapFilter(key) },
        writer = { _, _ -> }
      )
    )
      .build()
  //</editor-fold>

  override suspend fun setOperatorLayerState(operatorId: String, state: Boolean) {
    // Operator layer state is written to the local datasource only; nothing is sent to the remote
    // datasource.
    local.setOperatorLayerState(operatorId, state)
  }

  override suspend fun setMapStyleState(styleName: String?, state: Boolean) {
    // A null style name returns early and writes nothing.
    local.setMapStyleState(styleName ?: return, state)
  }

  override suspend fun setMapLayerState(layerName: String?, state: Boolean) {
    // A null layer name returns early and writes nothing.
    local.setMapLayerState(layerName ?: return, state)
  }

  override suspend fun setMapFilterState(categoryName: String, state: Boolean) {
    local.setMapFilterState(categoryName, state)
  }

  override suspend fun setMapFilterState(filter: DbMapFilters, state: Boolean) {
    local.setMapFilterState(filter, state)
  }
}
