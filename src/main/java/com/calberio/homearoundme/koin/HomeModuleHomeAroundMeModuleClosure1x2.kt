/*
 * Koin factory that wraps the category local data source in a CategoryRepository. It ignores the
 * definition parameters.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import com.calberio.homearoundme.data.category.CategoryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x2 : Function2<Scope, DefinitionParameters, CategoryRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CategoryRepository {
        // get throws if no CategoryLocalDataSource definition is reachable from this scope.
        return CategoryRepository(scope.get<CategoryLocalDataSource>())
    }
}
