/*
 * Koin definition function that supplies a CodeValidationInterface by building a
 * CodeValidationImpl and ignoring both the scope and the parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CodeValidationInterface
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CodeValidationImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x1 : (Scope, DefinitionParameters) -> CodeValidationInterface {
    /**
     * Nothing is resolved or cached here, so each call of this function yields a new
     * CodeValidationImpl.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CodeValidationInterface = CodeValidationImpl()
}
