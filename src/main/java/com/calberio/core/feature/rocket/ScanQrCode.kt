/*
 * QR-scan hub action, optionally tied to a TransportMode, with a non-null label resource.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.Keep

@Keep
class ScanQrCode(
    val transportMode: TransportMode?,
    override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
