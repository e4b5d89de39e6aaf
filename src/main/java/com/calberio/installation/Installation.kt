package com.calberio.installation

import com.calberio.commonservices.Task

/**
 * Contract for reading this installation's id and token.
 */
interface Installation {

    val installationId: Task<String>

    /**
     * Suspends until a token string is available.
     */
    suspend fun getToken(): String
}
