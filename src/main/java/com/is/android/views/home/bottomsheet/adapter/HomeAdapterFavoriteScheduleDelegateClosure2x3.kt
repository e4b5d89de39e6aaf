/*
 * Bind callback for the favourite schedule row; payloads are ignored, so each bind redraws the
 * row. All drawing goes to the shared bindFavoriteNextDeparture. It receives the schedule, its
 * departures and the line's disruption category and criticity, plus the views it fills. Card
 * options are applied last.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import com.calberio.core.feature.home.applyOptionsToView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding
import com.`is`.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate

/**
 * Binds a favourite schedule with its next departures, as the favourites schedules tab does, with
 * the disruption of its line when known.
 */
internal class HomeAdapterFavoriteScheduleDelegateClosure2x3(
    private val holder: AdapterDelegateViewBindingViewHolder<FavoriteSchedule, HomeBottomSheetItemFavoriteScheduleBinding>,
    private val layoutInflater: LayoutInflater
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val item = holder.item
        with(holder.binding.lineDisruptionView) {
            // nextDeparture and line may still be null before their fetch ends. The nulls are
            // passed through unchanged, leaving their handling to the shared binder.
            FavoriteNextDeparturesV2GenericAdapterDelegate.bindFavoriteNextDeparture(
                item.favoriteSchedule,
                item.nextDeparture,
                item.line?.disruptions?.category,
                item.line?.disruptions?.criticity,
                modeIconView,
                lineInfoLayout,
                stopName,
                toLabel,
                toValue,
                realtimeLayout,
                favoriteStopArea,
                cityStopArea,
                showScheduleGroup,
                menu,
                layoutInflater
            )
        }
        // This is skipped when the item carries no card options.
        item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
    }
}
