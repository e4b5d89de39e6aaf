/*
 * Looks up a FavoritesManager in the default Koin scope of the given component, passing along the
 * optional qualifier and parameters. Each call looks it up again, so whether instances are shared
 * depends on how Koin declares them.
 */
package com.`is`.android.views.schedules

import android.content.ComponentCallbacks

import com.`is`.android.domain.favorites.FavoritesManager

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SchedulesTabFragmentFavoritesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FavoritesManager {
    override fun invoke(): FavoritesManager =
        callbacks.getDefaultScope().get(FavoritesManager::class, qualifier, parameters)
}
