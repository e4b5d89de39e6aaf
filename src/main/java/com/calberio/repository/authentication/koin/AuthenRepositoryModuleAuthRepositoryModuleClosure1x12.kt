/*
 * Provides Koin with a VehicleRepository implemented by DefaultVehicleRepository, which combines a
 * remote and a local source from the scope.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.data.vehicle.DefaultVehicleRepository
import com.calberio.repository.authentication.data.vehicle.VehicleRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x12 : (Scope, DefinitionParameters) -> VehicleRepository {
    /**
     * Both sources resolve by parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleRepository =
        DefaultVehicleRepository(
            remote = scope.get(),
            local = scope.get()
        )
}
