/*
 * Domain-level vehicle operations that take the model Vehicle, with each call reporting only
 * success or failure as Result<Unit>.
 */
package com.calberio.repository.authentication.data.vehicle

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.Vehicle

interface VehicleRepository {
    suspend fun addVehicle(vehicle: Vehicle): Result<Unit>
    suspend fun updateVehicle(id: Long, vehicle: Vehicle): Result<Unit>
    suspend fun deleteVehicle(id: Long): Result<Unit>
}
