/*
 * Creates a new BottomSheetMenuViewModel with no dependencies and ignores the scope and
 * parameters; Koin's viewModel registration decides how long it lives.
 */
package com.calberio.core.koin

import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BottomSheetMenuViewModelDefinition :
    Function2<Scope, DefinitionParameters, BottomSheetMenuViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BottomSheetMenuViewModel {
        return BottomSheetMenuViewModel()
    }
}
