/*
 * Builds the adapter for the search result list. Each SearchItem subtype gets its own view-binding
 * delegate, and AsyncListDifferDelegationAdapter picks the delegate whose type matches each row's
 * item. SearchItemDiff drives the diff computed when a new list is submitted. Click callbacks
 * passed to searchAdapter are attached once per view holder, and they read the holder's current
 * item only when fired.
 */
package com.calberio.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemHeaderBinding
import com.calberio.search.databinding.SearchItemNoResultsBinding
import com.calberio.search.databinding.SearchItemPlaceBinding
import com.calberio.search.databinding.SearchItemSearchMapBinding
import com.calberio.search.databinding.SearchItemUserPositionBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal val userPositionDelegate: (LayoutInflater, ViewGroup) -> SearchItemUserPositionBinding =
    { inflater, parent -> SearchItemUserPositionBinding.inflate(inflater, parent, false) }

internal fun searchAdapter(
    context: Context,
    onClick: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit,
): AsyncListDifferDelegationAdapter<SearchItem> {
    // Each delegate here handles only its own SearchItem subtype, and the order of these delegates
    // fixes their view type numbers. Only the place rows receive context and the two menu
    // callbacks.
    return AsyncListDifferDelegationAdapter(
        SearchItemDiff(),
        userPositionDelegate(onClick),
        searchMapDelegate(onClick),
        headerDelegate(),
        noResultDelegate(),
        placeDelegate(context, onClick, onRecentItemMenuClick, onDeleteFavoriteItemMenuClick),
    )
}

/**
 * A tap anywhere on the user-position row reports that item. There is no bind block, since this
 * row shows no item data.
 */
fun userPositionDelegate(onClickListener: (SearchItem) -> Unit) =
    adapterDelegateViewBinding<SearchItem.UserPosition, SearchItem, SearchItemUserPositionBinding>(
        { layoutInflater, root -> SearchItemUserPositionBinding.inflate(layoutInflater, root, false) },
        block = {
            binding.rootView.setOnClickListener {
                // item is read at click time, so a recycled holder reports the item bound to it
                // last, not the one it was created with.
                onClickListener(item)
            }
        }
    )

/**
 * Works the same as the user-position row: a whole-row tap with no per-item content.
 */
fun searchMapDelegate(onClickListener: (SearchItem) -> Unit) =
    adapterDelegateViewBinding<SearchItem.SearchMap, SearchItem, SearchItemSearchMapBinding>(
        { layoutInflater, root -> SearchItemSearchMapBinding.inflate(layoutInflater, root, false) },
        block = {
            binding.rootView.setOnClickListener {
                onClickListener(item)
            }
        }
    )

fun headerDelegate() =
    adapterDelegateViewBinding<SearchItem.Header, SearchItem, SearchItemHeaderBinding>(
        { layoutInflater, root -> SearchItemHeaderBinding.inflate(layoutInflater, root, false) },
        block = {
            bind {
                // This runs on every bind, so a recycled header row shows the new item's title and
                // never keeps a stale one.
                binding.title.setText(item.title)
            }
        }
    )

/**
 * This row has no listeners and no bind step, so its content comes only from its layout.
 */
fun noResultDelegate() =
    adapterDelegateViewBinding<SearchItem.NoResult, SearchItem, SearchItemNoResultsBinding>(
        { layoutInflater, root -> SearchItemNoResultsBinding.inflate(layoutInflater, root, false) },
        block = {}
    )

fun placeDelegate(
    context: Context,
    onClickListener: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit,
) = adapterDelegateViewBinding<SearchItem.Place, SearchItem, SearchItemPlaceBinding>(
    { layoutInflater, root -> SearchItemPlaceBinding.inflate(layoutInflater, root, false) },
    block = {
        binding.rootView.setOnClickListener {
            onClickListener(item)
        }
        binding.more.setOnClickListener {
            // The menu button acts by the place's context. A Recent place always fires
            // onRecentItemMenuClick. A Favorite fires the delete callback only when canBeDeleted
            // is true. Any other context does nothing.
            when (item.context) {
                is SearchItem.Place.Context.Recent -> onRecentItemMenuClick(item)
                is SearchItem.Place.Context.Favorite -> if (item.canBeDeleted) onDeleteFavoriteItemMenuClick(
                    item
                )
                else -> Unit
            }
        }

        bind {
            // Filling the place row on each bind is handed to
            // SearchAdapterPlaceDelegateClosure2x3. It is built from this delegate scope and
            // context, then invoked with the payloads passed to bind.
            SearchAdapterPlaceDelegateClosure2x3(this, context).invoke(it)
        }
    }
)
