/*
 * Suspending action that deletes all profiles and returns no Result.
 */
package com.calberio.feature.interop.bilettique.repository

interface DeleteAllProfiles {
    suspend operator fun invoke()
}
