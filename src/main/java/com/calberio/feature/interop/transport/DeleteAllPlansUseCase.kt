/*
 * Suspending use case that deletes all plans and returns nothing.
 */
package com.calberio.feature.interop.transport

interface DeleteAllPlansUseCase {
    suspend operator fun invoke()
}
