@file:JvmName("AroundMeOptionsViewModelKt")

package com.calberio.homearoundme.ui.aroundme.v2

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Emits only the values of data responses, dropping loading and error states. */
fun <T> Flow<StoreResponse<T>>.keepOnlyData(): Flow<T> = flow {
    // Loading and error responses are silently skipped, so collectors never learn about failures.
    collect {
        if (it is StoreResponse.Data<T>) {
            emit(it.value)
        }
    }
}
