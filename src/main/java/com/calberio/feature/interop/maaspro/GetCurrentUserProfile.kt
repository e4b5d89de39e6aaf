/*
 * Synchronous invocation that returns the current profile string as an Option.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option

interface GetCurrentUserProfile {
    operator fun invoke(): Option<String>
}
