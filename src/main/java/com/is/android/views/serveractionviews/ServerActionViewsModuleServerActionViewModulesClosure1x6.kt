/*
 * Koin definition callback that builds a MaasProActionRepository around the GetDocumentsUseCase
 * found in the calling scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.feature.interop.payment.GetDocumentsUseCase
import com.calberio.instantbase.actions.MaasProActionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x6 : Function2<Scope, DefinitionParameters, MaasProActionRepository> {
    /**
     * getOrNull yields null rather than throwing when no GetDocumentsUseCase is registered, so the
     * repository is built even without one.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MaasProActionRepository =
        MaasProActionRepository(scope.getOrNull<GetDocumentsUseCase>())
}
