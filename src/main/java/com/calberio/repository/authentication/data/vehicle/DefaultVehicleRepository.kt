/*
 * Applies each vehicle change to the remote source first and mirrors it locally only when that
 * call succeeds. A Result.Error from the remote source is returned as-is and leaves local storage
 * untouched, so local data never runs ahead of the server.
 */
package com.calberio.repository.authentication.data.vehicle

import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.user.Vehicle
import com.calberio.repository.authentication.data.UserLocalDataSource
import com.calberio.repository.authentication.extension.toVehicleEntity
import com.calberio.webservice.ridesharing.user.toVehicleRequest

class DefaultVehicleRepository(
    private val remote: VehicleRemoteDataSource,
    private val local: UserLocalDataSource
) : VehicleRepository {

    override suspend fun addVehicle(vehicle: Vehicle): Result<Unit> {
        val request = vehicle.toVehicleRequest()
        return when (val result = remote.addVehicle(request)) {
            is Result.Success -> {
                // The local record is built from the remote response, not the input vehicle, so
                // local storage holds what the server returned.
                val entity = result.data.toVehicleEntity()
                local.writeRideSharingVehicle(entity)
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    override suspend fun updateVehicle(id: Long, vehicle: Vehicle): Result<Unit> {
        val request = vehicle.toVehicleRequest()
        // The id selects the remote record; the local write below uses only the response.
        return when (val result = remote.updateVehicle(id, request)) {
            is Result.Success -> {
                val entity = result.data.toVehicleEntity()
                local.writeRideSharingVehicle(entity)
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    override suspend fun deleteVehicle(id: Long): Result<Unit> {
        return when (val result = remote.deleteVehicle(id)) {
            is Result.Success -> {
                // Removed by the same id only after the remote delete succeeds.
                local.deleteRideSharingVehicle(id)
                Result.Success(result.data)
            }
            is Result.Error -> result
        }
    }
}
