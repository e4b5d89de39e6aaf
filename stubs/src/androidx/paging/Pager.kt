// Stand-in for androidx.paging (paging-common), which is not served here: a Pager that loads a
// PagingSource page by page as its PagingData is collected.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map as mapFlow

class PagingConfig(val pageSize: Int, val enablePlaceholders: Boolean = true)

/**
 * A paged list: its pages are loaded one after the other while [pages] is collected, so a slow
 * collector slows the loading down.
 */
class PagingData<T : Any> internal constructor(internal val pages: Flow<List<T>>)

/** The same paged list with every item passed through [transform]. */
fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(pages.mapFlow { page -> page.map { transform(it) } })

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /**
     * Emits one PagingData per collection, read from a new source: it loads from [initialKey]
     * until a page has no next key, and a failed load ends it with the load's error.
     */
    val flow: Flow<PagingData<Value>> = flow {
        val source = pagingSourceFactory()
        emit(PagingData(flow {
            var key = initialKey
            while (true) {
                // Pages load in turn as the collector takes them, not on access hints; an Error is
                // thrown here, where the library reports an error load state instead.
                when (val result = source.load(PagingSource.LoadParams(key, config.pageSize))) {
                    is PagingSource.LoadResult.Page -> {
                        emit(result.data)
                        key = result.nextKey ?: break
                    }
                    is PagingSource.LoadResult.Error -> throw result.throwable
                }
            }
        }))
    }
}
