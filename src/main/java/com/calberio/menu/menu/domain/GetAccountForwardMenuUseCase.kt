/*
 * Merges three flows into one menu list: the bundled groups, read when the flow is collected, the
 * user, and the MaaS Pro state, each replaced by a single null when its source is absent. Whenever
 * the user or the state emits, combine rebuilds the whole list, running every item through
 * GetMenuUseCase.transform again. reloadSops stands apart and only forwards to the MaaS Pro
 * builder.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.maaspro.MaasProMenuItemBuilder
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuItem
import com.calberio.repository.menu.MenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Builds the account menu (menu configuration version 2) from the groups of the bundled menu: a
 * header, the user, then each group under its category header as a card group. With MaaS Pro, the
 * header and the items come from its builder, following its state.
 */
class GetAccountForwardMenuUseCase internal constructor(
    private val menuLocalDataSource: MenuLocalDataSource,
    private val getUserUseCase: GetUserUseCase?,
    private val getMenuUseCase: GetMenuUseCase,
    private val maasProMenuItemBuilder: MaasProMenuItemBuilder?,
) {

    operator fun invoke(context: Context, menuVersion: Int): Flow<List<MenuItem>> {
        // A null menu answer gives no groups, leaving just the two headers.
        val groups = flow { emit(menuLocalDataSource.getV2MenuItems()?.items.orEmpty()) }
        val user = getUserUseCase?.invoke() ?: flowOf(null)
        val maasProState = maasProMenuItemBuilder?.stateFlow() ?: flowOf(null)

        // combine emits only once each flow has emitted at least once, so nothing is shown before
        // the first user and state values.
        return combine(groups, user, maasProState) { groups, user, state ->
            val header = maasProMenuItemBuilder?.header(context) ?: MenuItem.Header(appearAsToolbar = true)
            listOf(header, MenuItem.UserHeader(id = "user_header", user = user)) +
                groups.flatMapIndexed { groupIndex, group ->
                    val items = group.items.flatMapIndexed { index, itemResponse ->
                        // A failing item is logged and dropped, as in the default menu.
                        try {
                            val item = getMenuUseCase.transform(itemResponse, menuVersion, index, GetMenuUseCase.Type.Card)
                            // A typed item is swapped for the builder's list only when both the
                            // builder and its state exist; otherwise the item stays, and a null
                            // from transform is dropped.
                            if (item != null && state != null && maasProMenuItemBuilder != null && item is MenuItem.Typed) {
                                maasProMenuItemBuilder.menuBuilder(itemResponse, context, state, item.target)
                            } else {
                                listOfNotNull(item)
                            }
                        } catch (e: Exception) {
                            Timber.i(e)
                            emptyList()
                        }
                    }.map { item -> if (item is MenuItem.Card) item.copy(id = "$groupIndex-${item.id}") else item }
                    // A group whose items all failed or were dropped shows neither its header nor
                    // its card group.
                    if (items.isEmpty()) {
                        emptyList()
                    } else {
                        listOfNotNull(categoryHeader(context, groupIndex, group.groupId, group.messageTitle, group.messageDescription)) +
                            MenuItem.CardGroup(id = "group-$groupIndex", items = items)
                    }
                }
        }
    }

    /**
     * Asks MaaS Pro to load the user's sources of payment again, when the menu is shown.
     */
    fun reloadSops() {
        maasProMenuItemBuilder?.onMenuShown()
    }

    /**
     * The group's header, titled after its MenuHeaders name; its message, when it has one, is
     * shown from the info button. An unknown group has no header.
     */
    private fun categoryHeader(
        context: Context,
        index: Int,
        groupId: String?,
        messageTitle: String?,
        messageDescription: String?
    ): MenuItem.CategoryHeader? {
        // valueOf throws for a name outside MenuHeaders, and runCatching turns that into null.
        val header = groupId?.let { runCatching { MenuHeaders.valueOf(it) }.getOrNull() } ?: return null
        // The message texts are resource names turned into ids; the info icon is set whenever
        // either lookup gives a non-null value.
        val onClickTitle = messageTitle?.let { context.getIdentifier(it) }
        val onClickDescription = messageDescription?.let { context.getIdentifier(it) }
        return MenuItem.CategoryHeader(
            id = "header-$index",
            title = StringResource(header.titleResource),
            icon = if (onClickTitle != null || onClickDescription != null) R.drawable.ic_icon_infos else null,
            onClickTitle = onClickTitle,
            onClickDescription = onClickDescription
        )
    }
}
