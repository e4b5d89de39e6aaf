/*
 * Supplies a GetBrandServiceZonesUseCase to Koin, backed by the ZonesRepository resolved from the
 * scope; definition parameters are unused.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.repository.core.zones.data.ZonesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetBrandServiceZonesUseCase] using [ZonesRepository] */
internal object HomeModuleHomeAroundMeModuleClosure1x18 : (Scope, DefinitionParameters) -> GetBrandServiceZonesUseCase {
    /**
     * The expression body infers the return type from the constructor, which matches the declared
     * function type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetBrandServiceZonesUseCase(
        repository = scope.get<ZonesRepository>()
    )
}
