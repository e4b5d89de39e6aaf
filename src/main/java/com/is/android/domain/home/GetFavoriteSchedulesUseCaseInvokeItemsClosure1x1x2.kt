/*
 * Shows a bottom sheet menu for one favorite schedule, tracking the opening first; the menu's only
 * entry deletes that favorite through the use case's repository.
 */
package com.`is`.android.domain.home

import androidx.lifecycle.lifecycleScope
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

/**
 * Affiche le menu permettant la suppression d'un horaire favori
 *
 * @param favorite l'item concerné
 */
internal class GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x2(
    private val useCase: GetFavoriteSchedulesUseCase,
    private val favorite: IFavoriteSchedule<Any>
) : (NavigationFragment) -> Unit {

    /**
     * @param fragment le fragment sur lequel la bottom sheet est affichée
     */
    override fun invoke(fragment: NavigationFragment) {
        // The event is sent as soon as the menu is shown, whether or not the user then picks
        // delete.
        useCase.sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_MENU.value)
        }
        BottomSheetMenu.show(
            fragment.requireActivity(), mutableListOf(
                BottomSheetMenuItem(
                    icon = R.drawable.ic_delete_black_24dp,
                    label = R.string.delete,
                    interaction = {
                        fragment.lifecycleScope.launch {
                            // Runs in the fragment's lifecycleScope, so the deletion is cancelled
                            // if that scope ends first; only favoriteId identifies the schedule to
                            // remove.
                            useCase.favoriteRepository.deleteSchedule(favorite.favoriteId)
                        }
                    }
                )
            )
        )
    }
}
