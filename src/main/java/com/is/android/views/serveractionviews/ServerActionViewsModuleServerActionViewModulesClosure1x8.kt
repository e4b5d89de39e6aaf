/*
 * Koin definition callback that binds the ActionInterop interface to a new DefaultActionInterop,
 * so anything resolving ActionInterop through this definition receives that implementation.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.data.actions.ActionInterop
import com.calberio.instantbase.actions.DefaultActionInterop
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x8 : Function2<Scope, DefinitionParameters, ActionInterop> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ActionInterop = DefaultActionInterop()
}
