package com.calberio.installation

import com.calberio.commonservices.Task

/**
 * Contract for reading this installation's id and token.
 */
interface Installation {

    val installationId: Task<String>

    /**
     * Suspends until the token request ends; null when it was cancelled or failed.
     */
    suspend fun getToken(): String?
}
