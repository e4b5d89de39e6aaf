/*
 * Streams the current MaasUserProfile, wrapped in an Option, as a Flow.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option
import kotlinx.coroutines.flow.Flow

interface GetCurrentUserProfileFlow {
    operator fun invoke(): Flow<Option<MaasUserProfile>>
}
