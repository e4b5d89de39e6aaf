/*
 * Applies a state to the dao call that matches which of type, mode and operator are set on a
 * DbMapFilters, from category level up to the fully specified filter. The dao is read from the
 * datasource on each invocation, and the coroutine scope argument is not used.
 */
package com.calberio.repository.aroundme.v2

import com.calberio.repository.aroundme.v2.database.DbMapFilters
import kotlinx.coroutines.CoroutineScope

/**
 * Translates a [DbMapFilters] into the dao call matching the fields that are set.
 */
internal class LocalAroundMeV2DatasourceSetMapFilterStateClosure4(
  private val filter: DbMapFilters,
  private val datasource: LocalAroundMeV2Datasource,
  private val state: Boolean
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val dao = datasource.dao
    // A filter with a null type but a non-null mode or operator matches no branch, so no dao call
    // is made.
    when {
      filter.type == null && filter.mode == null && filter.operator == null ->
        dao.setMapFilterStateWithCategory(category = filter.category, state = state)
      filter.type != null && filter.mode == null && filter.operator == null ->
        dao.setMapFilterStateWithType(
          category = filter.category,
          type = filter.type,
          state = state
        )
      // Type and mode without an operator reuse setMapFilterStateWithType and pass mode as an
      // extra argument.
      filter.type != null && filter.mode != null && filter.operator == null ->
        dao.setMapFilterStateWithType(
          category = filter.category,
          type = filter.type,
          mode = filter.mode,
          state = state
        )
      // Type and operator without a mode go through the operator variant, which takes the state as
      // enabled.
      filter.type != null && filter.mode == null && filter.operator != null ->
        dao.setMapFilterStateWithOperator(
          category = filter.category,
          type = filter.type,
          operatorName = filter.operator,
          enabled = state
        )
      filter.type != null && filter.mode != null && filter.operator != null ->
        dao.setMapFilterState(
          category = filter.category,
          type = filter.type,
          mode = filter.mode,
          operator = filter.operator,
          state = state
        )
    }
  }
}
