/*
 * Supplies a FavoriteNextDepartureRepository from Koin, resolved lazily the first time favRepo is
 * read.
 */
package com.`is`.android.views.widget

import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoriteWidgetUpdateNextDeparturesRepoClosure: KoinComponent {
        val favRepo: FavoriteNextDepartureRepository by inject()

}
