/*
 * Builds the bottom bar from locally stored menu item responses, turning each one into a
 * RocketSpacing or a Default item. A Default item gets its target from the handler and its
 * visibility from the features linked to its identifier. A response that fails any check is logged
 * and dropped without failing the rest of the list. The cap of five is applied after mapping, so
 * dropped entries do not count toward it.
 */
package com.calberio.menu.bottommenu.domain

import android.content.Context

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.data.model.BottomMenuItem
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.menu.menu.domain.getTarget
import com.calberio.menu.menu.domain.linkedFeatures
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.OverrideType
import com.calberio.repository.bottommenu.BottomMenuItemsResponse
import com.calberio.repository.bottommenu.BottomMenuLocalDataSource
import com.`is`.android.sharedextensions.getIdentifier

class GetBottomBarUseCase(
    private val context: Context,
    private val handler: MenuItemHandler,
    private val dataSource: BottomMenuLocalDataSource,
    private val networkManager: AppNetworkManager
) {
    operator fun invoke(): List<BottomMenuItem> {
        // Index is the position in the raw response list, so ids keep gaps where entries were
        // dropped, e.g. "Card-0", "Card-2". A null response or null items list yields an empty
        // bar.
        return dataSource.getMenuItems()?.items.orEmpty().mapIndexedNotNull { index, itemResponse ->
            try {
                // A null id (via !!) or a name that is not a MenuIdentifier throws here and is
                // caught below.
                val menuIdentifier = MenuIdentifier.valueOf(itemResponse.id!!).apply {
                    checkSpecificType()
                }

                if (menuIdentifier == MenuIdentifier.ROCKET) {
                    BottomMenuItem.RocketSpacing("Spacing-$index")
                } else {
                    val overrideType = itemResponse.getOverrideType()
                    val target = menuIdentifier.getTarget(
                        context = context,
                        menuVersion = 1,
                        handler = handler,
                        overrideType = overrideType
                    )
                    // A null target also meets this condition, so only targets with a fragment or
                    // a fragment redirector become Default items.
                    if (target?.fragmentNavigation?.fragment == null && target?.fragmentRedirector == null) {
                        error("Menu Item should have a fragment as a destination")
                    }

                    BottomMenuItem.Default(
                        id = "Card-$index",
                        menuIdentifier = menuIdentifier,
                        target = target,
                        isVisible = canBeShowed(menuIdentifier.linkedFeatures()),
                        overrideType = overrideType
                    )
                }
            } catch (e: Exception) {
                // Returning null makes mapIndexedNotNull skip this entry.
                Timber.parser(BottomMenuItemsResponse.ItemResponse::class.simpleName.orEmpty(), itemResponse, e)
                null
            }
        }.let { items ->
            if (items.size > 5) {
                // Extra items are only warned about; the first five in response order are kept.
                Timber.w(IllegalStateException("BottomSheet cannot contain more than 5 items, have ${items.size}"))
            }
            items.take(5)
        }
    }

    // Identifiers ending with a number are reserved for the application with that network id
    private fun MenuIdentifier.checkSpecificType() {
        // For example, a name ending in "_3" passes only when networkManager.id is 3; a last
        // segment that is not an integer, as in "ROCKET", skips the check.
        this.name.split('_')
            .last()
            .toIntOrNull()
            ?.let {
                check(it == networkManager.id) { "Application ${networkManager.id} cannot handle menu items of $it" }
            }
    }

    private fun BottomMenuItemsResponse.ItemResponse.getOverrideType(): OverrideType? {
        // A non-null webUrlRes always wins and appUrlRes is read only when it is null; a resource
        // name that getIdentifier cannot resolve throws through !! and drops the item in invoke.
        return webUrlRes?.let {
            context.getString(context.getIdentifier(it)!!)
        }?.let {
            OverrideType(webUrl = it)
        } ?: appUrlRes?.let {
            context.getString(context.getIdentifier(it)!!)
        }?.let {
            OverrideType(appUrl = it)
        }
    }

    /**
     * Authentication features never hide an item, and a null or empty feature list leaves it
     * visible because all() on no elements is true.
     */
    private fun canBeShowed(features: List<Feature.FeatureInfo>?): Boolean = features.orEmpty()
        .asSequence()
        .all { feature ->
            feature is Feature.Authentication || hasFeature(context, feature, false)
        }
}
