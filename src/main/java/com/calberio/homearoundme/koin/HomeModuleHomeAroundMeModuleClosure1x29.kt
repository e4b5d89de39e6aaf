/*
 * Builds the BottomSheetSettingsViewModel for Koin from two use cases and a dispatcher provider,
 * all looked up in the scope. The two use cases are the types built by the get-cards and
 * update-card factories, so both must be resolvable for this to succeed.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x29 : (Scope, DefinitionParameters) -> BottomSheetSettingsViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BottomSheetSettingsViewModel {
        // The read use case comes first, then the update use case, then the dispatcher provider,
        // matching constructor order.
        return BottomSheetSettingsViewModel(
            scope.get<GetHomeSettingsCardsUseCase>(),
            scope.get<UpdateHomeSettingsCardUseCase>(),
            scope.get<CoroutinesDispatcherProvider>(),
        )
    }
}
