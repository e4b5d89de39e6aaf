/*
 * Builds an action error handler repository from the network manager, the MaaS repository and the
 * registered error handlers, for use as a Koin definition body.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.data.actions.ActionErrorHandler
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.actions.ActionErrorHandlerRepository
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x1 : (Scope, DefinitionParameters) -> ActionErrorHandlerRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActionErrorHandlerRepository {
        // getAll gathers every ActionErrorHandler definition in the scope, so a newly registered
        // handler is included with no change here. If none is registered, the list is empty.
        return ActionErrorHandlerRepository(
            scope.get<AppNetworkManager>(),
            scope.get<MaasRepository>(),
            scope.getAll<ActionErrorHandler>()
        )
    }
}
