/*
 * Exposes a Flow of Boolean values that callers collect to follow the user connection.
 */
package com.calberio.feature.interop.auth

import kotlinx.coroutines.flow.Flow

interface ListenToUserConnection {
    operator fun invoke(): Flow<Boolean>
}
