/*
 * Koin factory that builds a RideSharingActionRepository from three interop dependencies in the
 * scope: the user-journey use case, the trip parameter factory and the user manager.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.feature.interop.instantbase.ITripParameterFactory
import com.calberio.feature.interop.instantbase.IUserManager
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import com.calberio.instantbase.actions.RideSharingActionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x4 :
    (Scope, DefinitionParameters) -> RideSharingActionRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): RideSharingActionRepository {
        // Each value is bound by parameter name, and every lookup uses get, so the factory fails
        // if any of the three is not registered.
        return RideSharingActionRepository(
            rideSharingUser = scope.get<GetRideSharingUserJourneyUseCase>(),
            tripParameterFactory = scope.get<ITripParameterFactory>(),
            userManager = scope.get<IUserManager>()
        )
    }
}
