/*
 * Logs any Result.Error it is invoked with at debug level, doing nothing else.
 */
package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber

internal class SearchViewModelTrackItemSelectionClosure1x2 : suspend (Result.Error) -> Unit {
  override suspend fun invoke(error: Result.Error) {
    Timber.d("Sdk Tracker", error)
  }
}
