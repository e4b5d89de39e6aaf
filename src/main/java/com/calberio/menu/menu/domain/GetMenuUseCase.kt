package com.calberio.menu.menu.domain

import android.content.Context

import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType
import com.calberio.repository.menu.MenuItemsResponse
import com.calberio.repository.menu.MenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Builds the navigation menu as one flow: a header, a card group of primary items, then the
 * secondary items in their configured order.
 */
class GetMenuUseCase internal constructor(
    private val context: Context,
    private val handler: MenuItemHandler,
    private val dataSource: MenuLocalDataSource,
    private val networkManager: AppNetworkManager,
    private val user: GetUserUseCase?,
    private val getNotificationCount: GetUnreadNotificationCountUseCase?
) {

    operator fun invoke(menuVersion: Int): Flow<List<MenuItem>> {
        // When the local source has no configuration, a built-in list is used; its second list is
        // left to the response's default.
        val menuItemsResponse = dataSource.getMenuItems()
            ?: getDefaultItems()

        val primaryItems = menuItemsResponse.primaryItems.mapIndexedNotNull { index, itemResponse ->
            try {
                transform(itemResponse, menuVersion, index, Type.Card)
            } catch (e: Exception) {
                // A failing item is logged and dropped, so one bad entry never empties the whole
                // menu.
                Timber.i(e)
                null
            }
        }.let { flowOf(it) }
        val secondaryItems = menuItemsResponse.secondaryItems.mapIndexedNotNull { index, itemResponse ->
            try {
                transform(itemResponse, menuVersion, index, Type.Default)
            } catch (e: Exception) {
                Timber.i(e)
                null
            }
        }.let { flowOf(it) }
        // Without a user use case the flow emits null once, so the logged-out layout is used.
        val userItem = user?.invoke() ?: flowOf(null)

        return combine(primaryItems, secondaryItems, userItem) { primary, secondary, user ->
            val items = if (user == null) {
                listOf(
                    MenuItem.Header(),
                    MenuItem.CardGroup(items = primary)
                )
            } else {
                listOf(
                    MenuItem.Header(),
                    MenuItem.CardGroup(items = primary.map { item ->
                        if (item.id.contains("card_user_id")) {
                            // Looks for a network-specific constant such as LOGGED_USER_<id>; if
                            // no such constant exists, valueOf throws and the generic one is used.
                            val menuIdentifier = try {
                                MenuIdentifier.valueOf("${MenuIdentifier.LOGGED_USER.name}_${networkManager.id}")
                            } catch (e: Exception) {
                                MenuIdentifier.LOGGED_USER
                            }
                            MenuItem.UserCard(
                                id = item.id,
                                menuIdentifier = menuIdentifier,
                                target = menuIdentifier.getTarget(context, context.resources.getInteger(R.integer.menu_configuration_version), handler, null),
                                user = user,
                            )
                        } else if (item is MenuItem.Card && item.menuIdentifier == MenuIdentifier.RIDE_SHARING) {
                            // A missing use case or an error both show a count of zero instead of
                            // failing the menu.
                            val result = getNotificationCount?.invoke(false)
                            val count = when (result) {
                                null -> 0
                                is Result.Error -> 0
                                else -> (result as Result.Success).data ?: 0
                            }
                            item.copy(target = item.target.copy(notificationCount = count))
                        } else item
                    }
                    )
                )
            }
            // Secondary items always follow the header and card group, whether or not a user is
            // present.
            items + secondary
        }
    }

    private fun getDefaultItems(): MenuItemsResponse = MenuItemsResponse(
        buildList {
            // Ride sharing and the network plan appear only when the build enables them;
            // favorites, settings and contact are always present.
            if (BuildParameterResolver.hasRidesharing(context)) add(
                MenuItemsResponse.ItemResponse(
                    id = MenuIdentifier.RIDE_SHARING.name
                )
            )
            add(
                MenuItemsResponse.ItemResponse(
                    id = MenuIdentifier.FAVORITES.name
                )
            )
            if (BuildParameterResolver.hasNetworkPlan(context)) add(
                MenuItemsResponse.ItemResponse(
                    id = MenuIdentifier.PLAN.name
                )
            )
            add(
                MenuItemsResponse.ItemResponse(
                    id = MenuIdentifier.SETTINGS.name
                )
            )
            add(
                MenuItemsResponse.ItemResponse(
                    id = MenuIdentifier.CONTACT.name
                )
            )
        }
    )

    internal fun transform(
        item: MenuItemsResponse.ItemResponse,
        menuVersion: Int,
        index: Int,
        type: Type
    ): MenuItem? {
        // A null id or a name with no matching constant throws here, and the caller drops the
        // item.
        val menuIdentifier = MenuIdentifier.valueOf(item.id!!)

        // Items whose linked features are off are skipped and logged as a warning rather than
        // thrown.
        if (!canBeShowed(menuIdentifier.linkedFeatures())) {
            Timber.w(IllegalStateException("Feature missing for MenuItem : $menuIdentifier"))
            return null
        }
        checkSpecificType(menuIdentifier)

        // Any NOT_LOGGED_USER variant gets the fixed id card_user_id, which the combine step
        // matches to swap in the user card; others get ids like "Card-0".
        val id = if (menuIdentifier.name.contains(MenuIdentifier.NOT_LOGGED_USER.name)) "card_user_id" else "$type-$index"
        val overrideType = getOverrideType(item)
        return when (type) {
            Type.Card -> MenuItem.Card(id, menuIdentifier, menuIdentifier.getTarget(context, menuVersion, handler, overrideType), overrideType)
            Type.Default -> MenuItem.Default(id, menuIdentifier, menuIdentifier.getTarget(context, menuVersion, handler, overrideType), overrideType)
        }
    }

    private fun checkSpecificType(menuIdentifier: MenuIdentifier) {
        // A trailing number in the name ties the item to one network, e.g. PLAN_12 is accepted
        // only when networkManager.id is 12.
        val lastItem = menuIdentifier.name.split('_').last().toIntOrNull()
        if (lastItem != null && lastItem != networkManager.id) throw IllegalStateException("Application ${networkManager.id} cannot handle menu items of $lastItem")
    }

    private fun getOverrideType(item: MenuItemsResponse.ItemResponse): OverrideType? {
        // A web URL takes priority over an app deeplink; both are resource names resolved to
        // strings, and an unknown name throws.
        val webUrl = item.webUrlRes?.let { OverrideType(webUrl = context.getString(context.getIdentifier(it)!!)) }
        return webUrl ?: item.appUrlRes?.let { OverrideType(appUrl = context.getString(context.getIdentifier(it)!!)) }
    }

    /**
     * No feature list means the item is always shown; authentication features never hide an item.
     */
    private fun canBeShowed(features: List<Feature.FeatureInfo>?): Boolean {
        features ?: return true
        features.forEach { feature ->
            when (feature) {
                is Feature.Authentication -> return@forEach
                else -> {
                    val hasFeature = context.hasFeature(feature, false)
                    if (!hasFeature) return false
                }
            }
        }
        return true
    }

    enum class Type { Card, Default }
}
