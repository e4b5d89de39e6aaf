package com.`is`.android.domain.home

import com.calberio.homearoundme.widgets.favorites.ui.FavoriteSchedulesWidget
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.views.MainCalbeRio
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Traitement d'un clic sur un horaire favori : envoie le tracking puis délègue à
 * onFavoriteScheduleClick en indiquant si des prochains départs sont disponibles.
 * Les erreurs de ce traitement sont ignorées.
 *
 * @param favorite l'horaire favori cliqué
 * @param nextDepartures le flux des prochains départs, dont seule la 1ere valeur est lue
 */
internal class GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x1(
    private val useCase: GetFavoriteSchedulesUseCase,
    private val favorite: IFavoriteSchedule<Any>,
    private val nextDepartures: Flow<FavoriteSchedulesWidget.NextDeparture>
) : suspend (NavigationFragment) -> Unit {

    /**
     * @param fragment le fragment depuis lequel le clic a eu lieu
     */
    override suspend fun invoke(fragment: NavigationFragment) {
        // Tracking runs outside runCatching, so an exception thrown by track is not swallowed and
        // onFavoriteScheduleClick never runs.
        useCase.sdkTagManager.track(GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x1x1(favorite))
        // Any failure below, such as the activity not being a MainCalbeRio or the flow
        // throwing, is swallowed and the click silently does nothing.
        kotlin.runCatching {
            // Only the first emitted value is read. The flag is true only for Data with at least
            // one item; an empty flow, another state or null items give false.
            useCase.onFavoriteScheduleClick(
                favorite,
                (nextDepartures.firstOrNull() as? FavoriteSchedulesWidget.NextDeparture.Data)?.items?.isNotEmpty() == true,
                fragment.requireActivity() as MainCalbeRio
            )
        }
    }
}
