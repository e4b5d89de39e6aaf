/*
 * Builds a GetAroundMeCategoriesUseCase for Koin by resolving a CategoryRepository from the scope.
 * The definition parameters passed in are ignored.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x3 : (Scope, DefinitionParameters) -> GetAroundMeCategoriesUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetAroundMeCategoriesUseCase {
        // There is one lookup per call, so each invocation gets whatever CategoryRepository the
        // scope returns at that moment.
        return GetAroundMeCategoriesUseCase(scope.get<CategoryRepository>())
    }
}
