/*
 * Maps a profile key to an optional name, synchronously.
 */
package com.calberio.feature.interop.maaspro

import com.calberio.core.utilities.option.Option

interface GetMaasProProfileName {
    operator fun invoke(profileKey: String): Option<String>
}
