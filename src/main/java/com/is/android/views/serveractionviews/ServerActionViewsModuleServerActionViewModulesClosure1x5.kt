/*
 * Koin definition callback that builds a new IdfmActionRepository on each call, using neither the
 * scope nor the definition parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.instantbase.actions.IdfmActionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x5 : Function2<Scope, DefinitionParameters, IdfmActionRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): IdfmActionRepository = IdfmActionRepository()
}
