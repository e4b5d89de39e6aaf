/*
 * Koin definition callback that assembles a ServerActionRepository from the SDKTagManager and five
 * action repositories, all resolved from the same scope; the definition parameters go unused.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.instantbase.actions.CoreActionRepository
import com.calberio.instantbase.actions.IdfmActionRepository
import com.calberio.instantbase.actions.MaasActionRepository
import com.calberio.instantbase.actions.MaasProActionRepository
import com.calberio.instantbase.actions.RideSharingActionRepository
import com.calberio.instantbase.actions.ServerActionRepository
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x7 : Function2<Scope, DefinitionParameters, ServerActionRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ServerActionRepository {
        // Each scope.get throws when its type has no definition, unlike the getOrNull used for
        // GetDocumentsUseCase, so all six dependencies must be registered; arguments are
        // positional and follow the constructor's order.
        return ServerActionRepository(
            scope.get<SDKTagManager>(),
            scope.get<MaasActionRepository>(),
            scope.get<CoreActionRepository>(),
            scope.get<RideSharingActionRepository>(),
            scope.get<IdfmActionRepository>(),
            scope.get<MaasProActionRepository>()
        )
    }
}
