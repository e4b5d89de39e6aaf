/*
 * Internal menu builder annotated as main-thread only: stateFlow supplies MaasProState values that
 * a caller can pass to menuBuilder, which turns one menu response item into a list of MenuItems
 * for a target, while the header is built by suspending.
 */
package com.calberio.feature.interop.maaspro

import android.content.Context
import androidx.annotation.MainThread
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.calberio.repository.menu.MenuItemsResponse
import kotlinx.coroutines.flow.Flow

internal interface MaasProMenuItemBuilder {
    @MainThread
    suspend fun header(context: Context): MenuItem.Header

    @MainThread
    fun menuBuilder(
        item: MenuItemsResponse.ItemResponse,
        context: Context,
        maasProState: MaasProState,
        menuTarget: MenuTarget
    ): List<MenuItem>

    /** provide an update on [MaasProState] */
    @MainThread
    fun stateFlow(): Flow<MaasProState>

    /**
     * No-argument hook with no result.
     */
    @MainThread
    fun onMenuShown()
}
