// Stand-in for androidx.paging (paging-common), which is not served here: the source of pages
// that a Pager loads.
package androidx.paging

/** Marks paging members whose shape may still change. */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPagingApi

/**
 * Loads the pages of a list, one key a page; [load] reports a failure as [LoadResult.Error]
 * instead of throwing.
 */
abstract class PagingSource<Key : Any, Value : Any> {

    /** The page to load: [key] is null for the first page. */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        /** A loaded page; a null [nextKey] ends the list. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    /**
     * Always called with a plain LoadParams here; in the library the params are Refresh, Append or
     * Prepend subclasses.
     */
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key to reload from when the list is refreshed at [state]. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}

/** Where the list stood when it was refreshed: [anchorPosition] is the index last shown. */
class PagingState<Key : Any, Value : Any>(val anchorPosition: Int?)
