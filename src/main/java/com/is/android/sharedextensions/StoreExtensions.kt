/*
 * Helpers for Store4 response flows and for Stores keyed by Unit. The flow operators either run
 * side effects on chosen response kinds while passing every response on, map Data values while
 * leaving other states as they are, or reduce a response stream to plain values. These reducers
 * handle errors in different ways: they substitute a default, throw, or turn the error into a
 * fetcher Loading. The Store helpers pass Unit as the key, and skipMemory reads past the Loading
 * and NoNewData states to the first real result.
 */
package com.`is`.android.sharedextensions

import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The block runs only for Data, but every response, including Loading and Error, still goes
 * downstream unchanged.
 */
inline fun <T> Flow<StoreResponse<T>>.onEachData(crossinline block: suspend (value: T) -> Unit): Flow<StoreResponse<T>> {
    return onEach { if (it is StoreResponse.Data) block(it.value) }
}

/**
 * The origin lets callers tell cached data from fetched data. This block cannot suspend, unlike
 * the inline variants.
 */
fun <T> Flow<StoreResponse<T>>.onEachDataWithOrigin(block: (value: T, origin: ResponseOrigin) -> Unit): Flow<StoreResponse<T>> {
    return onEach { if (it is StoreResponse.Data) block(it.value, it.origin) }
}

/**
 * The block runs for Data, NoNewData and Error responses.
 */
inline fun <T> Flow<StoreResponse<T>>.onEachNotLoading(crossinline block: suspend (response: StoreResponse<T>) -> Unit): Flow<StoreResponse<T>> {
    return onEach { if (it !is StoreResponse.Loading) block(it) }
}

inline fun <T> Flow<StoreResponse<T>>.onLoading(crossinline block: suspend (response: StoreResponse<T>) -> Unit): Flow<StoreResponse<T>> {
    return onEach { if (it is StoreResponse.Loading) block(it) }
}

inline fun <T> Flow<StoreResponse<T>>.onError(crossinline block: suspend (response: StoreResponse<T>) -> Unit): Flow<StoreResponse<T>> {
    return onEach { if (it is StoreResponse.Error) block(it) }
}

/**
 * Only Data is rebuilt, and it keeps its origin. The other states carry no value, so they are
 * returned as they are.
 */
suspend inline fun <T, R> StoreResponse<T>.mapData(crossinline block: suspend (T) -> R): StoreResponse<R> {
    return when (this) {
        is StoreResponse.Loading -> this
        is StoreResponse.NoNewData -> this
        is StoreResponse.Error.Exception -> this
        is StoreResponse.Error.Message -> this
        is StoreResponse.Data -> StoreResponse.Data(block(this.value), origin)
    }
}

/**
 * Each response becomes a flow of zero or one items. For example, Loading, Data(5), Error with a
 * default of 0 emits 5, then 0.
 */
fun <T> Flow<StoreResponse<T>>.onlyEmitData(defaultOnError: T): Flow<T> {
    return flatMapMerge { data ->
        flow {
            // Loading and NoNewData emit nothing, and an Error becomes defaultOnError.
            when (data) {
                is StoreResponse.Data ->
                    emit(data.value)
                is StoreResponse.NoNewData -> { /* NOP */
                }
                is StoreResponse.Loading -> { /* NOP */
                }
                is StoreResponse.Error ->
                    emit(defaultOnError)
            }
        }
    }
}

/**
 * Unlike onlyEmitData, Loading and NoNewData also become defaultValue. Repeats collapse, so with a
 * default of 0, Loading, Loading, Data(3) emits 0, then 3.
 */
fun <T> Flow<StoreResponse<T>>.keepOnlyData(defaultValue: T): Flow<T> {
    return map { data ->
        when (data) {
            is StoreResponse.Data ->
                data.value
            else ->
                defaultValue
        }
    }.distinctUntilChanged()
}

fun <T> Flow<StoreResponse<T>>.waitForRemoteForever(): Flow<StoreResponse<T>> {
    return flow {
        var foundFreshData = false
        // foundFreshData is created once per collection, so a Fetcher Loading carries over to
        // later responses.
        emitAll(this@waitForRemoteForever.flatMapMerge { data ->
        flow {
            // Data from the Fetcher is dropped here until a Fetcher Loading has been seen;
            // cache and memory Data pass through.
            if (data is StoreResponse.Data && (foundFreshData || data.origin != ResponseOrigin.Fetcher)) {
                // For example, Data(Cache) passes, Data(Fetcher) before any Loading(Fetcher) is
                // dropped, and Data(Fetcher) after one passes. A Loading from any other origin
                // matches no branch and is dropped.
                emit(data)
            } else if (data is StoreResponse.NoNewData) {
                emit(data)
            } else if (data is StoreResponse.Loading && data.origin == ResponseOrigin.Fetcher) {
                // The flag never resets, so after this point later errors are caught and emit
                // nothing.
                foundFreshData = true
                emit(data)
            } else if (data is StoreResponse.Error) {
                // Throwing makes the catch below emit Loading(Fetcher) unless a Fetcher Loading
                // has already been seen.
                throw Throwable(
                    "Error loading data: " + (data as? StoreResponse.Error.Exception)?.error?.message
                        + " : " + (data as? StoreResponse.Error.Message)?.message
                )
            }
        }.catch {
            // An error turns into a loading state so collectors keep waiting for the fetcher
            if (!foundFreshData) emit(StoreResponse.Loading(origin = ResponseOrigin.Fetcher))
        }
        })
    }
}

/**
 * Loading and NoNewData are dropped. An Error ends collection with a Throwable.
 */
fun <T> Flow<StoreResponse<T>>.emitOnlyData(): Flow<T> {
    return flatMapMerge { data ->
        flow {
            if (data is StoreResponse.Data) {
                emit(data.value)
            } else if (data is StoreResponse.Error) {
                // Exactly one of the two message parts is filled. An exception whose message is
                // "timeout" gives "Error loading data: timeout : null".
                throw Throwable(
                    "Error loading data: " + (data as? StoreResponse.Error.Exception)?.error?.message +
                        " : " + (data as? StoreResponse.Error.Message)?.message
                )
            }
        }
    }
}

/**
 * Like fresh and clear below, this calls the key-taking Store4 operation with Unit.
 */
suspend fun <Output : Any> Store<Unit, Output>.get(): Output {
    return get(Unit)
}

/**
 * This skips the memory cache without forcing a refresh and takes the first Data or Error
 * response. If the stream ends before one arrives, first() throws NoSuchElementException.
 */
suspend fun <Key : Any, Output : Any> Store<Key, Output>.skipMemory(key: Key): Output {
    return stream(StoreRequest.skipMemory(key, refresh = false))
        .filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
        .first()
        .requireData()
}

suspend fun <Output : Any> Store<Unit, Output>.fresh(): Output {
    return fresh(Unit)
}

suspend fun <Output : Any> Store<Unit, Output>.clear() {
    return clear(Unit)
}

/**
 * The suspend mapData is applied to each response, so the block runs only for Data.
 */
fun <T, R> Flow<StoreResponse<T>>.mapData(block: suspend (T) -> R): Flow<StoreResponse<R>> {
    return map { it.mapData(block) }
}
