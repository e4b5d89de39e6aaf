/*
 * Builds the bottom navigation bar from a lazily fetched list of menu entries and handles taps on
 * it. getBottomBarFragments clears the given Menu and adds one MenuItem per entry, pairing each
 * with a fragment resolved from Koin or created by reflection; entries that throw are logged and
 * left out. onItemClicked reads both bottomMenuItems and the Menu by the position it is given,
 * swaps icons, navigates and tracks the tap. Items linked to the Authentication feature are
 * blocked with a login dialog event while the connection flow started in init reports the user as
 * disconnected.
 */
package com.calberio.menu.bottommenu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.feature.interop.auth.ListenToUserConnection
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.data.model.BottomMenuItem
import com.calberio.menu.bottommenu.domain.GetBottomBarUseCase
import com.calberio.menu.menu.domain.guessXitiTags
import com.calberio.menu.menu.domain.linkedFeatures
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavController
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.Pair
import org.koin.core.Koin

internal class BottomMenuViewModel(
    dispatcherProvider: CoroutinesDispatcherProvider,
    listenToUserConnection: ListenToUserConnection?,
    val tagManager: SDKTagManager,
    private val getBottomMenuItems: GetBottomBarUseCase,
) : ViewModel() {
    /**
     * Stays false until the connection flow emits, and for good when listenToUserConnection is
     * null.
     */
    var isUserConnected: Boolean = false

    /**
     * Lazy, so the use case runs once, on first access from either method, and both methods then
     * read the same list.
     */
    val bottomMenuItems: List<BottomMenuItem> by lazy {
        getBottomMenuItems()
    }

    /**
     * Written with postValue, so it can be posted from any thread; each blocked tap posts a new
     * Event.
     */
    private val _showLoginDialog = MutableLiveData<Event<Unit>>()
    val showLoginDialog: LiveData<Event<Unit>>
        get() = _showLoginDialog

    init {
        // With a null listener nothing is collected; the collection is cancelled with
        // viewModelScope when the view model is cleared.
        listenToUserConnection?.invoke()
            ?.onEach {
                isUserConnected = it
            }?.flowOn(dispatcherProvider.io)
            ?.launchIn(viewModelScope)
    }

    fun getBottomBarFragments(
        koin: Koin,
        menu: Menu,
        context: Context,
    ): List<Pair<MenuItem, Fragment>> {
        // Clearing first keeps repeated calls from adding duplicate items.
        menu.clear()
        // The index is both the item order and the fallback item id: the third entry with a null
        // navigationId gets id 2 and order 2.
        return bottomMenuItems.mapIndexed { index, bottomBarEntry ->
            try {
                when (bottomBarEntry) {
                    is BottomMenuItem.Default -> {
                        // Any other resource kind throws, the catch below logs it and the entry is
                        // skipped.
                        val defaultIconRes: Int = when (val resource = bottomBarEntry.target.imageResId) {
                            is ImageResource.Image -> resource.base
                            is ImageResource.Selectable -> resource.default
                            else -> throw IllegalStateException("Menu Icon is mandatory")
                        }
                        // fragmentNavigation wins when both it and fragmentRedirector are set.
                        if (bottomBarEntry.target.fragmentNavigation != null) {
                            val fragment = bottomBarEntry.target.fragmentNavigation!!.fragment
                            val menuItem = menu.add(
                                Menu.NONE,
                                bottomBarEntry.target.navigationId ?: index,
                                index,
                                bottomBarEntry.target.title.getString(context),
                            )
                            menuItem.setIcon(defaultIconRes)
                            // Koin is tried first; otherwise the no-arg constructor is called, and
                            // a class without one throws and is caught.
                            Pair(menuItem, koin.getOrNull(fragment) ?: fragment.java.newInstance())
                        } else if (bottomBarEntry.target.fragmentRedirector != null) {
                            // A null class from the redirector fails on !! and is caught like any
                            // other error.
                            val fragment = getRawFragmentWithName(
                                bottomBarEntry.target.fragmentRedirector!!.invoke(context)!!.name,
                            ).kotlin
                            val menuItem = menu.add(
                                Menu.NONE,
                                bottomBarEntry.target.navigationId ?: index,
                                index,
                                bottomBarEntry.target.title.getString(context),
                            )
                            menuItem.setIcon(defaultIconRes)
                            Pair(menuItem, koin.getOrNull(fragment) ?: fragment.java.newInstance())
                        } else {
                            // An entry with neither target kind throws and is dropped.
                            error("")
                        }
                    }
                    is BottomMenuItem.RocketSpacing -> {
                        // A disabled placeholder with no title, paired with a GenericErrorFragment
                        // so every menu item still has a fragment.
                        val menuItem = menu.add(
                            Menu.NONE,
                            index,
                            index,
                            null,
                        )
                        menuItem.isEnabled = false
                        Pair(menuItem, GenericErrorFragment())
                    }
                }
            } catch (expected: Exception) {
                // Logged at info level, then mapped to null and removed by filterNotNull.
                Timber.i(expected)
                null
            }
        }.filterNotNull()
    }

    fun onItemClicked(
        itemIndex: Int,
        navController: NavController,
        menu: Menu,
    ): Boolean {
        // itemIndex must be within bottomMenuItems, or this throws IndexOutOfBoundsException.
        val bottomBarEntry = bottomMenuItems[itemIndex]
        // Returning false for spacers leaves them unselected.
        if (bottomBarEntry !is BottomMenuItem.Default) {
            return false
        }

        // Returning false keeps the tapped item unselected while the login dialog is shown.
        return if (bottomBarEntry.menuIdentifier.linkedFeatures().contains(Feature.Authentication) && !isUserConnected) {
            _showLoginDialog.postValue(Event(Unit))
            false
        } else {
            val target = bottomBarEntry.target

            (0 until menu.size()).forEach { index ->
                val icon = (bottomMenuItems[index] as? BottomMenuItem.Default)?.target?.imageResId?.base
                    ?: return@forEach

                // Every Default item goes back to its base icon, matched by position.
                menu.getItem(index).setIcon(icon)
            }

            // The tapped item then shows its selected icon: resId for Image, selected for
            // Selectable. The null branch cannot run because of this check.
            if (bottomBarEntry.target.imageResId != null) {
                val item: MenuItem = menu.getItem(itemIndex)
                val imageRes = bottomBarEntry.target.imageResId
                item.setIcon(
                    when (imageRes) {
                        is ImageResource.Image -> imageRes.resId
                        is ImageResource.Selectable -> imageRes.selected
                        null -> {
                            error("impossible")
                        }
                    },
                )
            }

            // Both navigations run when the target has both.
            target.fragmentNavigation?.let { fragmentNavigation ->
                navController.navigate(
                    fragmentNavigation.fragment,
                    fragmentNavigation.bundle,
                )
            }

            target.fragmentRedirector?.let { fragmentRedirector ->
                navController.navigateToFeatureFragment(fragmentRedirector)
            }

            // CONTACT targets are never tracked; others with a non-null tag go to mixpanel with
            // tagProperties, xiti and batch.
            if (target.action != MenuTarget.Action.CONTACT) {
                target.tag?.let { tag ->
                    tagManager.track {
                        mixpanel(tag) { extras = target.tagProperties }
                        xiti {
                            target.guessXitiTags(this)
                        }
                        batch(tag)
                    }
                }
            }
            // true tells the caller the tap was handled and the item can be selected.
            true
        }
    }
}
