/*
 * Koin definition that builds a new ViaViewModel on each call with no arguments, ignoring both the
 * scope and the parameters.
 */
package com.calberio.route.koin

import com.calberio.route.ui.via.ViaViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The via duration screen's view model needs nothing from the scope.
 */
object ViaViewModelFactory : Function2<Scope, DefinitionParameters, ViaViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViaViewModel = ViaViewModel()
}
