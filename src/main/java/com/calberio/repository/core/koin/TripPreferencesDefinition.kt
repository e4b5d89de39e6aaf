/*
 * Provides TripPreferences as DefaultTripPreferences backed by the TransportDatabase resolved from
 * the Koin scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.trippreferences.DefaultTripPreferences
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TripPreferencesDefinition : Function2<Scope, DefinitionParameters, TripPreferences> {
    /**
     * The database is passed whole and by name, parameters are ignored, and the result is typed
     * only as the TripPreferences interface.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TripPreferences = DefaultTripPreferences(database = scope.get<TransportDatabase>())
}
